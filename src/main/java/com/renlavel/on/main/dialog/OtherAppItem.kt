package com.renlavel.on.main.dialog

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Entry in the mall popup that points to another app.
 *
 * @property packageName package used to look up the installed app.
 * @property schemeName scheme used to open the app.
 * @property targetUrl link passed along when opening the app.
 */
@Keep
@Parcelize
data class OtherAppItem(
    val name: String,
    val iconUrl: String,
    val packageName: String,
    val schemeName: String,
    val targetUrl: String
) : MallPopupItem()
