/*
 * Shows a cancelable, centered restock-alarm dialog with three buttons. Close only dismisses it,
 * while the phone-number and request buttons dismiss it and then call the matching constructor
 * callback.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import app.list.dismissSafely
import app.list.setRoleDescription
import app.ui.binding.RestockAlarmDialogBinding
import com.renlavel.R

class RestockAlarmDialog(
    context: Context,
    private val requestRestockAlarm: () -> Unit,
    private val moveToChangePhoneNumber: () -> Unit
) : Dialog(context, R.style.MainDialogTheme) {

    private lateinit var binding: RestockAlarmDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupWindow must run before bindClickListeners and the role calls below, because it
        // assigns the lateinit binding.
        window?.let { window ->
            setupWindow(window)
            bindClickListeners()
        }

        binding.btnClose.setRoleDescription()
        binding.btnChangePhoneNumber.setRoleDescription()
        binding.btnRequestRestockAlarm.setRoleDescription()
    }

    private fun setupWindow(window: Window) {
        val inflater = LayoutInflater.from(context)
        binding = RestockAlarmDialogBinding.inflate(inflater, null, false)

        setContentView(binding.root)
        setCancelable(true)
        window.setGravity(Gravity.CENTER)
    }

    private fun bindClickListeners() {
        binding.btnClose.setOnClickListener {
            dismissSafely()
        }

        binding.btnChangePhoneNumber.setOnClickListener {
            // Each action button dismisses the dialog before calling its callback, so the
            // callback's work starts after the dismiss request.
            dismissSafely()
            moveToChangePhoneNumber()
        }

        binding.btnRequestRestockAlarm.setOnClickListener {
            dismissSafely()
            requestRestockAlarm()
        }
    }
}
