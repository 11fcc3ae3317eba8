/*
 * Shows a full-screen, centered popup with a title, a message, a sub-message and yes/no buttons,
 * all configured through the nested Builder. Each text may be given as a string resource id, a
 * String or a Spannable. In onCreate the layout is inflated and the window set up first, then
 * texts and click listeners are bound. That order matters because the binding only exists after
 * setupWindow has run. A text left null is not written to its view, and a button whose label is
 * null gets no click listener.
 */
package com.renlavel.on.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.annotation.Keep

import com.renlavel.R

import extensions.applyFont
import app.list.dismissSafely

import app.ui.binding.NormalPopupBinding

class NormalPopup private constructor(
    context: Context,
    val title: Any?,
    val message: Any?,
    val subMessage: Any?,
    val yesText: Any?,
    val yesAction: (() -> Unit)?,
    val noText: Any?,
    val noAction: (() -> Unit)?,
    val cancelable: Boolean
) : Dialog(context, R.style.MainDialogTheme) {

    /**
     * Each setter stores one value and returns the same builder, so calls can be chained; build()
     * hands the values held at that moment to the private constructor.
     */
    @Keep
    data class Builder(
        private val context: Context,
        private var title: Any? = null,
        private var message: Any? = null,
        private var subMessage: Any? = null,
        private var yesText: Any? = null,
        private var yesAction: (() -> Unit)? = null,
        private var noText: Any? = null,
        private var noAction: (() -> Unit)? = null,
        private var cancelable: Boolean = true
    ) {
        fun setTitle(title: Any) = apply { this.title = title }
        fun setMessage(message: Any) = apply { this.message = message }
        fun setSubMessage(subMessage: Any) = apply { this.subMessage = subMessage }
        fun setBtnYesText(yesText: Any) = apply { this.yesText = yesText }
        fun setBtnYesAction(action: () -> Unit) = apply { this.yesAction = action }
        fun setBtnNoText(noText: Any) = apply { this.noText = noText }
        fun setBtnNoAction(action: () -> Unit) = apply { this.noAction = action }
        /**
         * Calling this with no argument resets the flag to true, which is also its starting value.
         */
        fun setCancelable(cancelable: Boolean = true) = apply { this.cancelable = cancelable }

        fun build(): NormalPopup = NormalPopup(
            context,
            title,
            message,
            subMessage,
            yesText,
            yesAction,
            noText,
            noAction,
            cancelable
        )

    }

    /**
     * The binding is assigned in setupWindow, and applyButtonFont and bindViews read it, so they
     * must run only after that assignment.
     */
    private lateinit var binding: NormalPopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the dialog has no window, neither the layout nor any text is bound.
        window?.apply {
            setupWindow(this)
            bindViews()
        }
    }

    private fun setupWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = NormalPopupBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        // The builder's flag is applied through Dialog.setCancelable, which controls whether the
        // back key closes the popup.
        setCancelable(cancelable)
        applyButtonFont()
    }

    private fun applyButtonFont() {
        binding.btnPopupYes.applyFont()
        binding.tvPopupNo.applyFont()
    }

    private fun bindViews() {
        bindTitleViews()
        bindButtons()
    }

    private fun bindButtons() {
        binding.btnPopupYes.setOptionalText(yesText)
        binding.tvPopupNo.setOptionalText(noText)
        binding.btnPopupYes.setClickAction(yesText, yesAction)
        binding.btnPopupNo.setClickAction(noText, noAction)
    }

    // A button only reacts when its text was given; a click closes the popup first.
    private fun View.setClickAction(text: Any?, action: (() -> Unit)?) {
        if (text == null) return
        this.setOnClickListener {
            // When a label was given but no action, a click only closes the popup.
            dismissSafely()
            action?.invoke()
        }
    }

    private fun bindTitleViews() {
        binding.tvPopupTitle.setOptionalText(title)
        binding.tvPopupMessage.setOptionalText(message)
        binding.tvPopupSubMessage.setOptionalText(subMessage)
    }

    /**
     * Null leaves the view untouched, and any unsupported type produces empty text. For example,
     * an Int resource id is resolved through getString, while a Long is turned into an empty
     * string.
     */
    private fun TextView.setOptionalText(text: Any?) {
        if (text == null) return
        this.text = when (text) {
            is Int -> this.context.getString(text)
            is String -> text
            is Spannable -> text
            else -> ""
        }
        // This only ever makes the view visible and never hides it, so empty text keeps whatever
        // visibility the layout assigned.
        if (this.text.isNotEmpty()) {
            this.visibility = View.VISIBLE
        }
    }
}
