/*
 * Base for the app's dialogs. It adds an instance at most once through an immediate transaction,
 * dismisses only when added, and forwards cancellation to an optional listener.
 */
package app.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialogFragment : DialogFragment() {
    var cancelListener: DialogInterface.OnCancelListener? = null

    open fun dismissIfAdded() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The commit runs at once, not queued. The tag joins the fragment's and the current dialog's
     * toString.
     */
    fun show(fragmentManager: FragmentManager) {
        if (isAdded) {
            return
        }
        fragmentManager.beginTransaction().apply {
            val dialog = getDialog()
            add(this@BaseDialogFragment, "${this@BaseDialogFragment}.$dialog")
        }.commitNowAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onCancel(dialog)
    }
}
