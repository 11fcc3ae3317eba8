/*
 * Shows a centered general-purpose popup with a title, an optional sub-message, yes and no buttons
 * and a close button, all set through constructor arguments. onCreate sizes the window, inflates
 * the layout and applies cancelable, then bindTexts fills in the texts and attaches click
 * handlers. Every button dismisses the dialog before running its action, and the close button has
 * no action.
 */
package app.dialog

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
import app.list.dismissSafely
import app.list.setTouchFeedback
import app.ui.binding.DialogSmallPopupBinding
import com.renlavel.R

class PopupDialog(
    context: Context,
    val title: Any? = null,
    val subMessage : Any? = null,
    val yesLabel: String? = null,
    val yesAction: (() -> Unit)? = null,
    val noLabel: String? = null,
    val noAction: (() -> Unit)? = null,
    val cancelable : Boolean = true,
) : Dialog(context, R.style.MainDialogTheme) {
     /**
      * Assigned in setupWindow, so it cannot be used before onCreate.
      */
     lateinit var binding: DialogSmallPopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            setupWindow(it)
            bindTexts()
        }
    }

    private fun setupWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding = DialogSmallPopupBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        setCancelable(cancelable)

        initButtons()
    }

    private fun initButtons() {
        binding.btnPopupYes.setTouchFeedback()
        binding.btnPopupNo.setTouchFeedback()
        binding.btnClose.setTouchFeedback()
    }

    private fun bindTexts() {
        bindText(binding.tvPopupMessage, title)
        bindText(binding.tvSubPopupMessage, subMessage)

        // A null label leaves the button with empty text, but the button is not hidden here.
        binding.btnPopupYes.text = yesLabel ?: ""
        binding.btnPopupNo.text = noLabel ?: ""

        bindClick(binding.btnPopupYes, yesAction)
        bindClick(binding.btnPopupNo, noAction)
        bindClick(binding.btnClose, null)
    }

    private fun bindClick(view: View, action: (() -> Unit)?) {
        view.setOnClickListener { onButtonClick(action,it) }
    }

    /**
     * Dismisses before invoking; a null action, as for the close button, only closes the dialog.
     */
    private fun onButtonClick(action: (() -> Unit)?,view : View) {
        dismissSafely()
        action?.invoke()
    }

    private fun bindText(view: TextView, value: Any?) {
        value?.let {
            // An Int is read as a string resource id, and any other type becomes empty. For
            // example, a Long title yields "" and the view is then hidden.
            view.text = when (it) {
                is Int -> context.getString(it)
                is String -> it
                is Spannable -> it
                else -> ""
            }
        }

        // A null value leaves the layout's own text in place, so the view is hidden only if that
        // text is empty; nothing here makes it visible again.
        if (view.text.isEmpty()) {
            view.visibility = View.GONE
        }
    }
}
