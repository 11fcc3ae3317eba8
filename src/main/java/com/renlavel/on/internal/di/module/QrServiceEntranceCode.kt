/*
 * A parcelable data class holding five mutable string codes, which log() writes as one
 * comma-separated line tagged with the class's simple name.
 */
package com.renlavel.on.internal.di.module

import android.os.Parcelable

import androidx.annotation.Keep

import app.logging.Logger
import app.logging.Log2

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class QrServiceEntranceCode(
    var channelNo: String,
    var channelDetailNo: String,
    var channelId: String,
    var entShpNo: String,
    var supEntprzNo: String
) : Parcelable, Logger {
    /**
     * Prints each field as "name = value", so the output shows the values held at the moment of
     * the call.
     */
    override fun log() {
        Log2.log(QrServiceEntranceCode::class.java.simpleName,
            "channelNo = $channelNo" +
                    ", channelDetailNo = $channelDetailNo" +
                    ", channelId = $channelId" +
                    ", entShpNo = $entShpNo" +
                    ", supEntprzNo = $supEntprzNo"
        )
    }
}
