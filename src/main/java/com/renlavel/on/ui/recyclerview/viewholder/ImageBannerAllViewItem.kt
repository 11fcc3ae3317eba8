/*
 * Holds the texts, links and flags of one image banner entry; @Parcelize generates its Parcel code
 * from the constructor properties, and the five nullable ones default to null.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class ImageBannerAllViewItem (
    var moduleViewType: String,
    var randomType: String,

    var adMdulNo: String,
    var bannerMainTitle: String,
    var bannerSubTitle: String,
    var oputTgtCd: String,
    var imageUrl: String,
    var imageLinkUrl: String,
    var moduleId: String? = null,
    val adClickCallUrl: String? = null,
    val isVideoBanner: Boolean? = null,
    val moduleJsonData : String? = null,
    val contentAnalysisJsonData: String? = null

): Parcelable
