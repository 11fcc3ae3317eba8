package app.util

import android.app.Activity
import android.content.Context
import app.logging.Log2

/**
 * Shows a diagnostic text (login steps, script calls) as a toast, only in builds that log;
 * release builds show nothing.
 */
fun Context.handleText(text: String) {
    if (!Log2.Logger.isLoggable()) return
    val activity = this as? Activity
    if (activity != null) {
        activity.runOnUiThread { AppHelpers.handleText(activity, text) }
    } else {
        AppHelpers.handleText(this, text)
    }
}

/** The same diagnostic text, shown over the given screen. */
fun Context.handleActivityText(context: Context, text: String) {
    context.handleText(text)
}
