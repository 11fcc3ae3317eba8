/*
 * Row for a first-come gift that shows its index and name. When stock is gone, the name is
 * replaced by a no-stock message built from that name.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdGiftFcfsBinding
import com.renlavel.on.product.retrofit.model.ProductGift

class ProductDetailGiftFcfsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<ProductGift>(context, attrs, defStyleAttr) {

    private val binding =
        VhPdGiftFcfsBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        // dp 값을 px로 변환
        val paddingPx = (8 * Resources.getSystem().displayMetrics.density).toInt()
        setPadding(0, paddingPx, 0, 0)
    }

    override fun bindView(data: ProductGift) {
        binding.textGiftFcfsNo.text = data.index?:""

        // Null stkQty counts as 0, so unknown stock shows as sold out; stkQty 0 or -1 both take
        // this branch.
        val text = if ((data.stkQty?:0L) <= 0) {
            // A null name falls back to a fixed gift label inside the message.
            context.getString(R.string.pd_gift_normal_no_stock,data.gftPblcStnc?: "사은품")
        } else {
            data.gftPblcStnc?:""
        }

        binding.textGiftFcfsNm.text = text
    }
}
