package com.renlavel.on.ui.extension

import android.view.View
import androidx.annotation.DrawableRes

/** Sets the background drawable resource; 0 clears it. */
fun View.setBackground(@DrawableRes resId: Int) = setBackgroundResource(resId)
