/*
 * Wraps a list of ImageBannerAllViewItem into one Parcelable value.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class ImageBannerAllViewData(
    val dataItem: List<ImageBannerAllViewItem>
) : Parcelable
