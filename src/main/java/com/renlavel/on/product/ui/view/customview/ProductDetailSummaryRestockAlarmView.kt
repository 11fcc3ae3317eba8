/*
 * Fills a restock-alert summary card with three parts: a product image loaded with a corner radius
 * from R.dimen.roundedImage_10, a name line built from the brand and product name, and the listed
 * option names. Each text field falls back to an empty string on null. The image loader also gets
 * an empty URL on null, along with a default drawable.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdSummaryForRestockAlarmBinding
import com.renlavel.on.ext.loadImageRoundedCorners
import com.renlavel.on.product.entity.PdSummaryForRestockAlarmEntity
import com.renlavel.on.util.getSpannedBoldText

/*
    상품 요약 상세 : 재입고 알람
* */
class ProductDetailSummaryRestockAlarmView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<PdSummaryForRestockAlarmEntity>(context, attrs, defStyleAttr) {
    private val binding: VhPdSummaryForRestockAlarmBinding =
        VhPdSummaryForRestockAlarmBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bindView(data: PdSummaryForRestockAlarmEntity) {
        val round: Int = context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
        binding.restockImage.loadImageRoundedCorners(
            data.imageUrl ?: "",
            round,
            defaultImageResId = R.drawable.drawable_module_default_image_10dp
        )
        // When present, the brand prefixes the product name with a space: brand "A" and name "B"
        // give "A B". The same brand string goes to getSpannedBoldText as its second argument, and
        // that argument is empty when there is no brand.
        binding.restockPdName.text =
            getSpannedBoldText(
                buildString {
                    if (data.brandName.isNullOrEmpty()) {
                        append(data.productName ?: "")
                    } else {
                        append("${data.brandName} ${data.productName ?: ""}")
                    }
                }, data.brandName ?: ""
            )

        binding.restockOptionNames.text = data.optionsNameListed ?: ""
    }
}
