/*
 * Shows a Dialog that the caller builds and passes to newInstance. The dialog is kept only in a
 * field, so when it is null a plain AlertDialog is created instead.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

class CustomDialogFragment : BaseDialogFragment() {
    private var dialog: Dialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return dialog ?: AlertDialog.Builder(context).create()
    }

    companion object {
        fun newInstance(dialog: Dialog, listener: DialogInterface.OnCancelListener? = null) = CustomDialogFragment().apply {
            this.dialog = dialog
            this.cancelListener = listener
        }
    }
}
