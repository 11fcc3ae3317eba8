/*
 * Row for a regular gift that shows its index and name, or an out-of-stock message when stock is
 * zero or less.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdGiftNormalBinding
import com.renlavel.on.product.retrofit.model.ProductGift

class ProductDetailGiftNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<ProductGift>(context, attrs, defStyleAttr) {

    private val binding =
        VhPdGiftNormalBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        // dp 값을 px로 변환
        val paddingPx = (8 * Resources.getSystem().displayMetrics.density).toInt()
        setPadding(0, paddingPx, 0, 0)
    }

    override fun bindView(data: ProductGift) {
        binding.textGiftNo.text = data.index?:""

        // Missing stkQty is treated as 0 and so shows the no-stock message.
        val text = if ((data.stkQty?:0L) <= 0) {
            // Unlike the first-come row, a null name becomes an empty string inside the message.
            context.getString(R.string.pd_gift_normal_no_stock,data.gftPblcStnc?: "")
        } else {
            data.gftPblcStnc?:""
        }

        binding.textGiftNm.text = text
    }
}
