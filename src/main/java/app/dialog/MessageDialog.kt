/*
 * Shows a full-screen message popup that stays open until one of its two close buttons is tapped.
 * Both buttons dismiss the dialog and then call the optional confirm callback.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.list.setRoleDescription
import app.list.dismissSafely
import app.ui.binding.PromotionDialogBinding
import com.renlavel.R

/**
 * A null onConfirm still lets the buttons close the dialog.
 */
class MessageDialog(
    context: Context,
    private val message: CharSequence?,
    private val onConfirm: (() -> Unit)?
) : Dialog(context, R.style.MainDialogTheme) {

    private lateinit var binding: PromotionDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { window ->
            setupWindow(window)
            bindContent()
        }
    }

    private fun setupWindow(window: Window) {
        val inflater = LayoutInflater.from(context)
        binding = PromotionDialogBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        // Back press cannot close it, so the close buttons are the only way out.
        setCancelable(false)

        window.setGravity(Gravity.CENTER)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        setupCloseButtons()
    }

    private fun setupCloseButtons() {
        // setRoleDescription is applied to both close buttons the same way.
        binding.btnCloseTop.also {
            it.setRoleDescription()
        }
        binding.btnCloseBottom.also {
            it.setRoleDescription()
        }
    }

    private fun bindContent() {
        // Only a String or Spannable is shown; any other CharSequence, such as a StringBuilder, or
        // null leaves the text empty.
        binding.tvPopupMessage.text = when (message) {
            is String, is Spannable -> message
            else -> ""
        }

        binding.btnCloseTop.setOnClickListener { onTopCloseClick(it) }
        binding.btnCloseBottom.setOnClickListener { onBottomCloseClick(it) }
    }

    /**
     * Both close buttons act the same: dismiss first, then run the callback, so the callback runs
     * after the popup is closed.
     */
    private fun onTopCloseClick(view: View) {
        dismissSafely(this)
        onConfirm?.invoke()
    }

    private fun onBottomCloseClick(view: View) {
        dismissSafely(this)
        onConfirm?.invoke()
    }
}
