/*
 * Converts dp to pixels using the context's display metrics.
 */
package com.renlavel.on.util

import android.content.Context
import android.util.TypedValue

/** dp as pixels on this context's screen. */
fun Context.convertDpToPx(dp: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

/**
 * Without this name, the plain function would clash with the extension's identical Java signature.
 */
@JvmName("convertDpToPxFor")
fun convertDpToPx(context: Context, dp: Number): Float = context.convertDpToPx(dp)
