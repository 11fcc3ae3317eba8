package com.renlavel.on.main.dialog

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Mall entry shown in the mall popup.
 */
@Keep
@Parcelize
data class MainMallItem(
    val name: String,
    val mallNo: String,
    val iconUrl: String,
    val webUrl: String?,
    val bgColor: String?,
    val textColor: String?
) : MallPopupItem()
