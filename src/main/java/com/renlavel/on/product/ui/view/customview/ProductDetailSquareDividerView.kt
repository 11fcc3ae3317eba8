/*
 * Sets the height of a spacer view on the product detail screen from a MarginEntity. A positive
 * height, given in dp, is converted to pixels; any other value uses a fixed 20 dp default.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renlavel.on.databinding.VhPdSquareDividerBinding
import com.renlavel.on.ui.extension.setHeight
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import com.renlavel.on.util.convertDpToPx

class ProductDetailSquareDividerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<MarginEntity>(context, attrs, defStyleAttr) {

    private val defaultMargin = context.convertDpToPx(20f).toInt()
    private val binding: VhPdSquareDividerBinding =
        VhPdSquareDividerBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bindView(data: MarginEntity) {
        // A zero or negative height falls back to defaultMargin, so a height of 0 still gives the
        // 20 dp gap.
        if (data.height > 0) {
            binding.marginViewPdSquare.setHeight(context.convertDpToPx(data.height).toInt())
        } else {
            binding.marginViewPdSquare.setHeight(defaultMargin)
        }
    }
}
