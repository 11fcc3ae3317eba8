package com.renlavel.on.main.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the screen that shows the bottom bar: each time the screen comes back it refreshes the
 * bar (the recent product may have changed), and when the screen is destroyed it lets the bar
 * clean up.
 */
class BottomTapObserver(
    private val onScreenResumed: () -> Unit,
    private val onScreenDestroyed: () -> Unit
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        onScreenResumed()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onScreenDestroyed()
    }
}
