package com.renlavel.on.util

import android.content.Context
import android.content.res.Resources

/** Width of the device screen in pixels. */
fun getScreenWidthToPx(): Int = Resources.getSystem().displayMetrics.widthPixels

/**
 * A size given in dp on the 360dp design, in dp on this screen: it grows and shrinks with the
 * screen width, so 16 stays 16 on a 360dp-wide screen and becomes 18 on a 405dp-wide one.
 */
fun getSizeRelativeScreenWidthToDp(dp: Number): Float {
    val metrics = Resources.getSystem().displayMetrics
    return dp.toFloat() * (metrics.widthPixels / metrics.density) / STANDARD_SCREEN_WIDTH_DP
}

/** A size given in dp on the 360dp design, in pixels on this screen (scaled to its width). */
fun Context.getSizeRelativeScreenWidth(dp: Number): Float =
    getScreenWidthToPx() * convertDpToPx(dp) / convertDpToPx(STANDARD_SCREEN_WIDTH_DP)

@JvmName("getSizeRelativeScreenWidthFor")
fun getSizeRelativeScreenWidth(context: Context, dp: Number): Float = context.getSizeRelativeScreenWidth(dp)
