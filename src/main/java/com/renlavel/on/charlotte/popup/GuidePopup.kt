/*
 * Popup that hides itself when the guide close button is tapped and keeps an optional guide
 * listener.
 */
package com.renlavel.on.charlotte.popup

import android.view.View
import com.renlavel.on.databinding.ActivityCharlotteAiChatBinding

class GuidePopup constructor(private val rootView: View) : ChatPopup(rootView){

    var guideListener: (() -> Unit)? = null

    init {
        // Binding rootView.rootView looks up the button in the whole view hierarchy.
        ActivityCharlotteAiChatBinding.bind(rootView.rootView).run {
            guideCloseButton.setOnClickListener {
                hide()
            }
        }
    }

    fun setOnGuideListener(listener: () -> Unit) {
        guideListener = listener
    }
}
