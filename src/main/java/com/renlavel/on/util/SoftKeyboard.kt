package com.renlavel.on.util

import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard of the window the given token belongs to, and takes the focus off view. */
fun hideSoftKeyboard(view: View, context: Context, windowToken: IBinder?) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    view.clearFocus()
}
