/*
 * Drop-down row that shows the selected bundle item's title under a fixed product label. bindView
 * copies the data's click listener into the view. A click on the card layer then passes the bound
 * item, which may be null, to that listener.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renlavel.on.databinding.VhPdOptionDropdownBinding
import com.renlavel.on.product.retrofit.model.BundleOptionListData

class ProductDetailBundleOptionDropDownBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
, defStyleAttr: Int = 0): ProductDetailBaseCustomView<BundleOptionListData>(context, attrs, defStyleAttr){

    var bundleOptionClickListener: ((BundleOptionListData?) -> Unit)? = null
    private val binding : VhPdOptionDropdownBinding = VhPdOptionDropdownBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        // dp 값을 px로 변환
        val paddingPx = (8 * Resources.getSystem().displayMetrics.density).toInt()
        setPadding(0, paddingPx, 0, 0)

        binding.cvLayer.setOnClickListener{
            // Fires only for taps on cvLayer, not on the padding around it.
            bundleOptionClickListener?.invoke(item)
        }
    }

    override fun bindView(data: BundleOptionListData) {
        binding.tvOption.text = "상품"
        // Blank until an inner item is selected.
        binding.tvOptionValue.text = data.innerSelectedItem?.itemTitle?:""
        bundleOptionClickListener = data.bundleOptionClickListener
    }
}
