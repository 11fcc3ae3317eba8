/*
 * Shows a push-consent dialog built from a layout resource chosen by the caller. The factory
 * stores the layout id and cancel flag in the fragment arguments and attaches the callbacks
 * directly to the instance. onCreateDialog then inflates that layout into an AlertDialog and wires
 * the agree and disagree buttons to those callbacks. The callbacks live only in fields and are
 * never put in a Bundle, so a fragment rebuilt from saved state has no listeners.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import util.unbox
import com.renlavel.R

@StabilityInferred(parameters = 0)
class PushAgreeDialogFragment : BaseDialogFragment() {
    private var resourceId: Int? = null
    private var checkListener: ((isChecked: Boolean?) -> Unit)? = null
    private var disagreeListener: (() -> Unit)? = null

    fun setDisagreeListener(listener: (() -> Unit)?) {
        disagreeListener = listener
    }

    fun setCheckListener(listener: ((isChecked: Boolean?) -> Unit)?) {
        checkListener = listener
    }


    /**
     * A back press or outside touch, allowed only while isCancelable is true, is reported through
     * the same callback as the disagree button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        disagreeListener?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments take priority over saved state. If both are missing, the plain base dialog is
        // returned with no layout and no buttons wired.
        val args = arguments ?: savedInstanceState ?: return super.onCreateDialog(savedInstanceState)
        isCancelable = args.getBoolean(ARG_IS_CANCELABLE)

        val inflater = layoutInflater
        resourceId = args.getInt(ARG_RES_ID)

        val view = inflater.inflate(resourceId!!, null)
        val builder = AlertDialog.Builder(requireContext(), R.style.MainDialogFragmentTheme)
        builder.setView(view)

        val dialog = builder.create()

        // Each view lookup is null-safe, so a layout without one of these ids leaves that action
        // unwired instead of failing.
        val pushDisagreeCheckbox = view.findViewById<CheckBox>(R.id.pushDisagreeCheckBox)
        view.findViewById<View>(R.id.btnAgree)?.setOnClickListener {
            // This passes null when the layout has no checkbox, which is why the callback takes
            // Boolean?.
            checkListener?.invoke(pushDisagreeCheckbox?.isChecked)
        }
        view.findViewById<View>(R.id.btnDisAgree)?.setOnClickListener {
            disagreeListener?.invoke()
        }

        return dialog
    }

    // 화면 회전시 데이터 보관
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the ones onCreateDialog reads, so a recreated dialog restores the same
        // layout and cancel setting.
        outState.putInt(ARG_RES_ID, resourceId.unbox())
        outState.putBoolean(ARG_IS_CANCELABLE, isCancelable)
    }

    companion object Factory {
        /** Argument and saved-state keys: the dialog layout and whether a back press cancels it. */
        private const val ARG_RES_ID = "ARG_RES_ID"
        private const val ARG_IS_CANCELABLE = "ARG_IS_CANCELABLE"

        /**
         * The callbacks are set on this instance rather than in the arguments.
         */
        fun create(config: MainInfoDialogConfig): PushAgreeDialogFragment {
            return PushAgreeDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_RES_ID, config.resId)
                    putBoolean(ARG_IS_CANCELABLE, config.isCancelable)
                }

                // ✅ 동의 버튼 클릭 콜백 (체크박스 상태 전달)
                setCheckListener(config.okAction)

                // ✅ 비동의 클릭 콜백
                setDisagreeListener(config.cancelAction)
            }
        }
    }
}
