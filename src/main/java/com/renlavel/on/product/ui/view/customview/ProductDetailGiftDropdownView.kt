/*
 * Drop-down row that shows the selected gift's text under a fixed gift label. bindView installs
 * the data's click listener, and a click anywhere on the view forwards the current item to it.
 * Nothing fires while item is null or no listener is set.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renlavel.on.databinding.VhPdOptionDropdownBinding
import com.renlavel.on.product.retrofit.model.GiftListData

class ProductDetailGiftDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
, defStyleAttr: Int = 0): ProductDetailBaseCustomView<GiftListData>(context, attrs, defStyleAttr){

    var giftClickListener: ((GiftListData) -> Unit)? = null
    private val binding : VhPdOptionDropdownBinding = VhPdOptionDropdownBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        // dp 값을 px로 변환
        val paddingPx = (8 * Resources.getSystem().displayMetrics.density).toInt()
        setPadding(0, paddingPx, 0, 0)

        setOnClickListener {
            // The null check is needed because the listener takes a non-null GiftListData.
            item?.let { giftClickListener?.invoke(it) }
        }
    }

    override fun bindView(data: GiftListData) {
        binding.tvOption.text = "사은품"
        // Empty when no gift is selected.
        binding.tvOptionValue.text = data.innerSelectedItem?.gftPblcStnc?:""
        giftClickListener = data.giftClickListener
    }
}
