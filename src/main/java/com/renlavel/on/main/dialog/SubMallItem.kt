/*
 * Holds one sub-mall entry's name, mall number, icon and web URLs as a parcelable MallPopupItem.
 */
package com.renlavel.on.main.dialog

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SubMallItem(
    val name: String,
    val mallNo: String,
    val iconUrl: String,
    val webUrl: String,
    val oputTgtCd: String? = null
) : MallPopupItem()
