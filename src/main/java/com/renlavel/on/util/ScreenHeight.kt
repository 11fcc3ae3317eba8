package com.renlavel.on.util

import android.content.res.Resources

/** Height of the device screen in pixels. */
fun getScreenHeightToPx(): Int = Resources.getSystem().displayMetrics.heightPixels

/** Width of the device screen in dp. */
fun getScreenWidthToDp(): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (metrics.widthPixels / metrics.density).toInt()
}
