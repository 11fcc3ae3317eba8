/*
 * Confirm dialog that fills the screen and cannot be cancelled by back or outside taps. Its
 * Builder keeps an optional action, and the confirm button runs it on each click. onCreate
 * inflates the layout first, then applies the window setup and binds the button only if a window
 * is present. Clicking never dismisses the dialog by itself.
 */
package com.renlavel.on.velrito.appsetting

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.Keep
import app.ui.binding.NotiHowtoDialogBinding
import com.renlavel.R

class AppSettingPopupDialogNoti(
    context: Context,
    private val yesAction: (() -> Unit)?
) : Dialog(context, R.style.MainDialogTheme) {

    @Keep
    data class Builder(
        private val context: Context,
        private var yesAction: (() -> Unit)? = null
    ) {
        fun setBtnYesAction(action: () -> Unit) = apply {
            this.yesAction = action
        }
        fun build(): AppSettingPopupDialogNoti {
            return AppSettingPopupDialogNoti(context, yesAction)
        }
    }

    /**
     * Assigned in onCreate; setupWindow and bindYesAction both read it, so calling either one
     * earlier throws.
     */
    private lateinit var binding: NotiHowtoDialogBinding


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = NotiHowtoDialogBinding.inflate(layoutInflater)
        window?.let { window ->
            setupWindow(window)
            bindYesAction(yesAction)
        }
    }

    fun setupWindow(window: Window) {
        with(window) {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        setContentView(binding.root)
        // Without cancelable, only code such as the yes action can close the dialog.
        setCancelable(false)
    }

    fun bindYesAction(action: (() -> Unit)?) {
        binding.confirmButton.setClickAction(action)
    }

    private fun View.setClickAction(action: (() -> Unit)?) {
        // With a null action the listener is still set but does nothing.
        setOnClickListener { action?.invoke() }
    }

}
