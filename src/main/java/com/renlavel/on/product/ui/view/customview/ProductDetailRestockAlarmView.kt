/*
 * A restock-alarm panel that shows the member's mobile number or, when none is stored, a string
 * asking the user to register one. The number is read once from the application's user session
 * when the view is built, so a later session change shows up only in a new view. setData passes
 * straight to bindView, which ignores its argument.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhPdRequestInfoForRestockAlarmBinding

class ProductDetailRestockAlarmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<Any?>(context, attrs, defStyleAttr) {

    /**
     * The cast throws if the application context is another class; the value is null when no
     * member info exists.
     */
    private val userPhoneNumber = (context.applicationContext as LotteOnApplication).userSession.memberBasicInfo?.mphnNo
    private val binding = VhPdRequestInfoForRestockAlarmBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Uses 20 dp on all four sides; for example, density 3.0 gives 60 px.
        val dpValue = (20 * Resources.getSystem().displayMetrics.density).toInt()
        setPadding(dpValue, dpValue, dpValue, dpValue)
        binding.btnToChange.setOnClickListener { }
    }

    override fun setData(data: Any?) {
        bindView(data)
    }

    override fun bindView(data: Any?) {
        binding.run{
            // An empty number is handled like a missing one.
            containerPhoneNumber.text = if (userPhoneNumber.isNullOrEmpty()) context.getString(R.string.pd_msg_register_phone_number) else userPhoneNumber
        }
    }
}
