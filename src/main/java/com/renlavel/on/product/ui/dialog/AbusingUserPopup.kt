/*
 * A full-screen, centered dialog that shows an optional message in its limit-period text view and
 * closes from a close image. The constructor is private, so instances come only from
 * Builder.build, which hands over the collected message. onCreate sets up the window and inflates
 * the binding, then fills the view. binding is lateinit and is assigned in setupWindow, so
 * initView must follow it, and both are skipped when window is null.
 */
package com.renlavel.on.product.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.Keep
import com.renlavel.R
import app.ui.binding.AbusingUserDialogBinding
import app.list.dismissSafely

class AbusingUserPopup private constructor(
    context: Context,
    val message: String?,
) : Dialog(context, R.style.MainDialogTheme) {

    /**
     * MATCH_PARENT in both directions stretches the dialog window over the whole screen. Inflating
     * with a null parent leaves setContentView to supply the layout parameters.
     */
    private fun setupWindow(window: Window) {
        window.run {
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val inflater: LayoutInflater = LayoutInflater.from(context)

        binding = AbusingUserDialogBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        setCancelable(true)
    }

    /**
     * Assigned only in setupWindow; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AbusingUserDialogBinding

    private fun initView() {
        // A null message leaves whatever text the layout already defines.
        message?.let {
            binding.limitPeriodTextView.setText(it)
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.closeImageView.setOnClickListener { dismissSafely() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { window ->
            setupWindow(window)

            initView()
        }
    }

    @Keep
    data class Builder(private val context: Context, private var message: String? = null) {

        /**
         * Takes a non-null String, so message stays null only when this is never called.
         */
        fun setMessage(message: String): Builder =
            apply {
                this.message = message
            }


        fun build() = AbusingUserPopup(context, message)
    }
}
