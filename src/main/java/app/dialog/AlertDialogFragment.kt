/*
 * Shows a simple alert whose title, message and button labels are carried as strings in the
 * fragment's arguments, which newInstance fills. onCreateDialog passes the arguments (or the saved
 * state when there are no arguments) to populateBuilder. onSaveInstanceState copies the same four
 * keys out of the arguments. The positive and cancel listeners are held only in fields, so neither
 * bundle carries them. A crash-reporting key is set to the message by newInstance and reset to an
 * empty string by dismissIfAdded.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import app.analytics.NavigationType
import app.analytics.getCrashlytics
import app.analytics.setCrashlyticsKey
import app.list.nullIfEmpty

class AlertDialogFragment: BaseDialogFragment() {
    private var positiveListener: DialogInterface.OnClickListener? = null

    override fun dismissIfAdded(){
        super.dismissIfAdded()
        getCrashlytics().setCrashlyticsKey(NavigationType.JS_ALERT, "")
    }

    /**
     * A button is added only when its label is present and nullIfEmpty keeps it. The negative
     * button sends its press to cancelListener, so it behaves like cancelling the dialog.
     */
    fun populateBuilder(builder: AlertDialog.Builder, bundle: Bundle) {
        builder.setTitle(bundle.getString("title"))
        builder.setMessage(bundle.getString("message"))

        bundle.getString("positiveText")?.nullIfEmpty()?.let {
            builder.setPositiveButton(it, positiveListener)
        }

        bundle.getString("negativeText")?.nullIfEmpty()?.let {
            builder.setNegativeButton(it) { dialogInterface, _ ->
                cancelListener?.onCancel(dialogInterface)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)

        // Arguments win over saved state. If both are null, the dialog is built with no title,
        // message or buttons.
        arguments?.let {
            populateBuilder(builder, it)
        } ?: let {
            savedInstanceState?.let {
                populateBuilder(builder, it)
            }
        }

        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", arguments?.getString("title"))
        outState.putString("message", arguments?.getString("message"))
        outState.putString("positiveText", arguments?.getString("positiveText"))
        outState.putString("negativeText", arguments?.getString("negativeText"))
    }

    companion object {
        fun newInstance(title: String? = null, message: String? = null, positiveText: String? = null, positiveListener: DialogInterface.OnClickListener? = null, negativeText: String? = null, cancelListener: DialogInterface.OnCancelListener? = null) = AlertDialogFragment().apply {
            // A null message becomes the text "null" here, because Kotlin's toString on a null
            // value gives that.
            getCrashlytics().setCrashlyticsKey( NavigationType.JS_ALERT, message.toString())
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("positiveText", positiveText)
                putString("negativeText", negativeText)
            }
            this.positiveListener = positiveListener
            this.cancelListener = cancelListener
        }
    }
}
