/*
 * Extensions on Context that launch an intent and only log if it fails, resolve color resources,
 * build a toast whose view is an inflated custom layout, and check sign-in state through the
 * application object.
 */
package com.renlavel.on.ext

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.LayoutGravityToastBinding

fun Context.startActivityOrNothing(intent: Intent) {
    // runCatching catches any exception from startActivity, not only a missing handler; the
    // warning logs just the intent's data URI, so an intent without data logs null.
    runCatching {
        startActivity(intent)
    }.getOrElse {
        Logger.w("Not found resolve activity for ${intent.data}")
    }
}

fun Context.getColorById(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun Context.getColorStateListById(@ColorRes color: Int): ColorStateList? {
    return ContextCompat.getColorStateList(this, color)
}

fun Context.createGravityToast(
    message: CharSequence,
    duration: Int = Toast.LENGTH_SHORT,
    gravity: Int = Gravity.CENTER,
    fontSize: Float? = null,
    fontColor: Int? = null,
    backgroundColor: Int? = null,
): Toast {
    // Any style argument left null keeps the value from the layout; the binding is inflated
    // without a parent because it becomes the toast's own view.
    val dataBind = LayoutGravityToastBinding.inflate(LayoutInflater.from(this), null, false)
    backgroundColor?.let {
        dataBind.root.setCardBackgroundColor(it)
    }
    fontSize?.let {
        dataBind.tvTitle.textSize = it
    }
    fontColor?.let {
        dataBind.tvTitle.setTextColor(it)
    }
    dataBind.tvTitle.text = message
    return Toast(this).apply {
        setGravity(
            gravity,
            0,
            if (gravity == (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)) (Resources.getSystem().displayMetrics.density * 24).toInt() else 0
        )
        setDuration(duration)
        setView(dataBind.root)
    }
}

/** A member is signed in; false while the app's session is not set up yet. */
fun Context.isLoginState(): Boolean {
    val app = applicationContext as? com.renlavel.on.application.LotteOnApplication ?: return false
    // A failing session lookup also yields false.
    return runCatching { app.userSession.isLoggedIn() }.getOrDefault(false)
}
