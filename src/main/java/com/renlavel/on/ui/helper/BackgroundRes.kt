package com.renlavel.on.ui.helper

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize

/** A status bar background that a screen is opened with: a colour or a drawable resource. */
sealed class BackgroundRes : Parcelable {

    @Parcelize
    data class ColorId(@ColorRes val colorValue: Int) : BackgroundRes()

    @Parcelize
    data class DrawableId(@DrawableRes val resId: Int) : BackgroundRes()
}
