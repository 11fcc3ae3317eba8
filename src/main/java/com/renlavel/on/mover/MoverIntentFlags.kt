/*
 * Adds launch flags to an intent. REORDER_TO_FRONT is added when the component's class is a
 * LandingScreen, and CLEAR_TOP is added when params ask for it.
 */
package com.renlavel.on.mover

import android.content.ComponentName
import android.content.Intent
import landing.LandingScreen
import app.ui.decor.runSafely

object MoverIntentFlags {
    fun applyLaunchFlags(intent: Intent, params: Mover.Params? = null) {
        if (intent.component.isMoverComponent()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        if (params?.needClearTop == true) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    private fun ComponentName?.isMoverComponent(): Boolean {
        val cn = this ?: return false
        // If the class cannot be loaded, the component is treated as not being a landing screen.
        val cls = cn.loadClass() ?: return false
        return LandingScreen::class.java.isAssignableFrom(cls)
    }

    private fun ComponentName.loadClass(): Class<*>? {
        return this.runSafely { Class.forName(className) }
    }
}
