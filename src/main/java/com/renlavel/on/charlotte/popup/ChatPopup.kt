package com.renlavel.on.charlotte.popup

import android.view.View

/**
 * A popup laid over the chat screen as one view of its layout.
 */
open class ChatPopup(private val popupView: View) {

    /** Takes the popup off the screen. */
    open fun hide() {
        popupView.visibility = View.GONE
    }
}
