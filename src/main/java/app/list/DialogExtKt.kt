/*
 * Shows and dismisses a dialog only while the Activity found under its context is alive. Before
 * each attempt it records a crash-report key naming the dialog and Activity, and any exception
 * from the call is logged instead of thrown.
 */
package app.list

import android.app.Dialog
import app.analytics.NavigationType
import app.analytics.crashlytics
import app.analytics.setCrashlyticsKey

fun Dialog.dismissSafely() {
    val activity = context.findActivity()
    crashlytics.setCrashlyticsKey(NavigationType.DIALOG, "Dialog.dismissSafely ${javaClass.simpleName} / ${activity?.javaClass?.simpleName}")
    runCatching {
        // Dismiss skips isFinishing, unlike show, so a dialog can still close while its Activity
        // is finishing.
        if (isShowing && activity != null && !activity.isDestroyed) {
            dismiss()
        }
    }.onFailure {
        crashlytics.log("Dialog.dismissSafely $it")
    }
}

/** [Dialog.dismissSafely] for callers that pass the dialog. */
@JvmName("dismissSafelyOf")
fun dismissSafely(dialog: Dialog) = dialog.dismissSafely()

fun Dialog.showSafely() {
    val activity = context.findActivity()
    crashlytics.setCrashlyticsKey(NavigationType.DIALOG, "Dialog.showSafely ${javaClass.simpleName} / ${activity?.javaClass?.simpleName}")
    runCatching {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            show()
        }
    }.onFailure {
        crashlytics.log("Dialog.showSafely $it")
    }
}
