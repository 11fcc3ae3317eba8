/*
 * Shows one purchase option that asks for free text or a number, and writes what is typed straight
 * back into the bound AddInputOptionData. bindItem sets padding, title, hint and input type,
 * restores the stored value and then attaches the TextWatcher. Every edit copies the text into
 * itypOptVal, and input longer than 50 characters also schedules an alert dialog on the main
 * thread. That dialog's job is kept in pendingJob, which onHolderDetached cancels.
 */
package app.product.option

import android.content.DialogInterface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.injection.BaseViewHolder
import app.injection.InputMethodViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.list.isAccessibilityEnabled
import app.list.performAccessibilityActionIfEnabled
import app.ui.binding.VhPdOptionInputTextNumberBinding
import app.util.hideKeyboard
import com.renlavel.R
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import android.content.res.Resources
import android.view.accessibility.AccessibilityNodeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OptionInputViewHolder(
        itemView: View,
        private val binding: VhPdOptionInputTextNumberBinding
) : InputMethodViewHolder(itemView) {
    private var inputOption: AddInputOptionData? = null
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            // The value is still stored past 50 characters; the length check only adds the dialog.
            // Each further edit past the limit schedules another dialog and replaces pendingJob.
            if (s.toString().length > 50) {
                pendingJob = CoroutineScope(Dispatchers.Main).launch {
                    AlertDialog.Builder(itemView.context).apply {
                        setMessage(itemView.context.getString(R.string.pd_input_option_text_error))
                        setPositiveButton(itemView.context.getString(R.string.common_001), DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                        setCancelable(false)
                        show()
                    }
                }
            }
            inputOption?.itypOptVal = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }
    private var pendingJob: Job? = null


    override fun bindItem(item: Any?, position: Int): Boolean {
        // Items that are not option entities are refused; entities without showPurchasePrice are
        // accepted, but the input block is hidden.
        if (item !is PdOptionLayerOptionEntity) return false
        item.let {
            if (it.showPurchasePrice) {
                binding.layoutOptionInputTextNumber.visibility = View.VISIBLE
                // 20 times the screen density is 20dp in pixels, e.g. 60px at density 3.0. Only
                // rows after the first get top padding.
                if (position == 0) {
                    binding.layoutOptionInputTextNumber.setPadding(
                            (Resources.getSystem().displayMetrics.density * 20).toInt(),
                            0,
                            (Resources.getSystem().displayMetrics.density * 20).toInt(),
                            0
                    )
                } else {
                    binding.layoutOptionInputTextNumber.setPadding(
                            (Resources.getSystem().displayMetrics.density * 20).toInt(),
                            (Resources.getSystem().displayMetrics.density * 20).toInt(),
                            (Resources.getSystem().displayMetrics.density * 20).toInt(),
                            0
                    )
                }
                inputOption = it.addInputOptionListData
                binding.tvTitle.text = inputOption?.itypOptNm
                // The watcher is removed before setText and re-added after it, so restoring the
                // stored value on a recycled holder neither rewrites itypOptVal nor triggers the
                // length dialog.
                binding.etInput.removeTextChangedListener(textWatcher)

                // Other type codes leave the hint and input type as they were last set on this
                // view.
                inputOption?.itypOptDvsCd?.let { type ->
                    when (type) {
                        "TXT" -> {
                            binding.etInput.hint = itemView.context.getString(R.string.pd_input_option_text_hint)
                            binding.etInput.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        "NO" -> {
                            binding.etInput.hint = itemView.context.getString(R.string.pd_input_option_number_hint)
                            binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                        else -> {}
                    }
                }

                binding.etInput.setText(inputOption?.itypOptVal ?: "")
                binding.etInput.addTextChangedListener(textWatcher)

                // With accessibility on, releasing Enter moves accessibility focus to the field,
                // hides the keyboard and consumes the key. Any other key, or any key with
                // accessibility off, returns false so normal handling continues.
                binding.etInput.setOnKeyListener { _, keyCode, event ->
                    if (itemView.context.isAccessibilityEnabled()) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                                binding.etInput.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                                binding.etInput.hideKeyboard()
                                return@setOnKeyListener true
                            }
                        }
                    }
                    false
                }

                return true
            }
        }

        binding.layoutOptionInputTextNumber.visibility = View.GONE
        return true
    }

    override fun savePage() {
        super.savePage()
        pendingJob?.start()
    }

    override fun onHolderDetached() {
        super.onHolderDetached()
        // Cancelling before the main dispatcher runs the job keeps the dialog from appearing for a
        // row that is no longer attached.
        pendingJob?.cancel()
    }

    class OptionViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
                parent: ViewGroup,
                params: ViewHolderParams
        ): BaseViewHolder {
            // The binding is passed along with its root, so the holder reuses the inflated views
            // instead of binding them again.
            val binding = VhPdOptionInputTextNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OptionInputViewHolder(binding.root, binding)
        }
    }
}
