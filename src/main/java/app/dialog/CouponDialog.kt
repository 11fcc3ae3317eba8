/*
 * Shows a full-screen coupon dialog that the back button cannot close, with a close button and a
 * confirm button. onCreate inflates the layout and sizes the window, then wires the clicks.
 * Confirm dismisses the dialog before it runs the caller's optional callback. Both setup steps run
 * only when the dialog has a window.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.list.dismissSafely
import app.list.setTouchFeedback
import app.ui.binding.PdOnAndTheClubDialogBinding
import com.renlavel.R

class CouponDialog(
    context: Context,
    val confirmAction : (() -> Unit)?,
) : Dialog(context, R.style.MainDialogTheme) {

    /**
     * Assigned only in setupWindow during onCreate, so reading it earlier throws.
     */
    lateinit var binding: PdOnAndTheClubDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When window is null, no content is set and no listeners are attached.
        window?.let {
            setupWindow(it)
            // Must follow setupWindow because it reads binding, which setupWindow assigns.
            bindClickListeners()
        }
    }

    private fun setupWindow(window: Window) {
        binding = PdOnAndTheClubDialogBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        // Back presses are ignored, so only the two buttons close the dialog.
        setCancelable(false)
        window.setGravity(Gravity.CENTER)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        initButtons()
    }

    private fun initButtons() {
        binding.btnClose.setTouchFeedback()
        binding.btnConfirmCoupon.setTouchFeedback()
    }

    private fun bindClickListeners() {
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        binding.btnConfirmCoupon.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCloseClick(view : View) {
        dismissSafely()
    }

    private fun onConfirmClick(view : View) {
        // Dismisses first, then runs the callback; a null confirmAction only closes the dialog.
        dismissSafely()
        confirmAction?.invoke()
    }

}
