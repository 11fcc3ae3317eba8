package com.renlavel.on.main.dialog

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Title row shown in the mall popup.
 */
@Keep
@Parcelize
data class MainTitleItem(
    val name: String
) : MallPopupItem()
