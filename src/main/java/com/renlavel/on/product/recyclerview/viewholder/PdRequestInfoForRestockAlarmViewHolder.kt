/*
 * Shows the signed-in member's phone number in a restock-alarm request row, or a prompt to
 * register one when no number is known. The number is read once from the application's user
 * session when the holder is built, so bindView shows that same value on every bind and never sees
 * later session changes. bindView ignores its data and position and always reports success.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhPdRequestInfoForRestockAlarmBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class PdRequestInfoForRestockAlarmViewHolder(
    itemView: View,
    private val mBinding: VhPdRequestInfoForRestockAlarmBinding
) : BaseViewHolder(itemView) {

    private val userPhoneNumber: String?
    init {
        // The application context is cast to the app's own Application subclass; a null
        // memberBasicInfo leaves the number null.
        userPhoneNumber = (itemView.context.applicationContext as LotteOnApplication).userSession.memberBasicInfo?.mphnNo
        // TODO: 연락처 변경 버튼 이벤트 추가
        mBinding.btnToChange.setOnClickListener {

        }
    }
    override fun bindView(data: Any?, position: Int): Boolean {
        with(mBinding) {
            // Both null and empty numbers fall back to the register-phone-number string resource.
            containerPhoneNumber.text = if (userPhoneNumber.isNullOrEmpty()) {
                itemView.context.getString(R.string.pd_msg_register_phone_number)
            } else {
                userPhoneNumber
            }
        }
        return true
    }

    class Creator: HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhPdRequestInfoForRestockAlarmBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            // binding.root is passed as itemView, so the holder and the binding refer to one
            // inflated layout.
            return PdRequestInfoForRestockAlarmViewHolder(binding.root, binding)
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
