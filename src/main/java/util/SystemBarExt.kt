package util

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Makes the status bar transparent so the window background, set to [drawableRes], shows
 * behind it.
 */
fun setTransparentStatusBar(activity: Activity, window: Window, @DrawableRes drawableRes: Int) {
    window.statusBarColor = Color.TRANSPARENT
    ContextCompat.getDrawable(activity, drawableRes)?.let { window.setBackgroundDrawable(it) }
}

/**
 * Clears the navigation bar's colour and scrim so the page shows through it; its icons are dark
 * in the light theme and light in the dark theme.
 */
fun setEdgeToEdgeNavBar(activity: Activity, window: Window) {
    window.navigationBarColor = Color.TRANSPARENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        window.isNavigationBarContrastEnforced = false
    }
    val night = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = !night
}
