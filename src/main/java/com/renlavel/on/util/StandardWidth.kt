package com.renlavel.on.util

import android.content.Context

/** Width in dp of the screen the layouts are designed for. */
const val STANDARD_SCREEN_WIDTH_DP = 360

/**
 * True when this screen is as wide as the design (360dp, counted in whole dp): sizes in dp can
 * be used as they are; on other screens they are scaled to the screen width.
 */
@JvmName("isStandardWidthOf")
fun Context.isStandardWidth(): Boolean {
    val metrics = resources.displayMetrics
    return (metrics.widthPixels / metrics.density).toInt() == STANDARD_SCREEN_WIDTH_DP
}

fun isStandardWidth(context: Context): Boolean = context.isStandardWidth()
