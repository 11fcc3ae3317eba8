/*
 * A parcelable key/value pair, where either side may be null, that logs itself as "key = value".
 */
package com.renlavel.on.mover.sub

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import app.logging.Log2
import app.logging.Logger
import tags.tag

@Parcelize
class PostParam(val key: String?, val value: String?) : Parcelable, Logger {
    override fun log() {
        Log2.logInfo(tag(), "$key = $value")
    }
}
