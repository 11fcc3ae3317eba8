package com.renlavel.on.product.recyclerview.viewholder

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.renlavel.on.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Writes what the buyer types into the bound input option. Text over 50 characters brings up a
 * non-cancelable alert; the alert's job is kept on the holder so disappearing cancels it.
 */
class PdOptionInputTextNumberTextWatcher(
    private val holder: PdOptionInputTextNumberViewHolder,
    private val itemView: View,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        if (s.toString().length > MAX_LENGTH) {
            s.delete(MAX_LENGTH, s.length)
            holder.job = CoroutineScope(Dispatchers.Main).launch {
                AlertDialog.Builder(itemView.context).apply {
                    setMessage(itemView.context.getString(R.string.pd_input_option_text_error))
                    setPositiveButton(itemView.context.getString(R.string.common_001)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    setCancelable(false)
                    show()
                }
            }
        }
        // The typed text, cut back to the limit, is written back on every change.
        holder.addInputOptionData?.itypOptVal = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private companion object {
        const val MAX_LENGTH = 50
    }
}
