package com.renlavel.on.sticky

/**
 * Told when a sticky view appears on screen (attached, or made visible again), so the view can
 * restore state such as a scroll offset.
 */
fun interface MainStickyOnAppearListener {
    fun onAppear()
}
