/*
 * Shows a group-buy funding block on the product detail screen. bindView fills the remaining-count
 * message, order period, progress and funding dates from a PDGroupBuyEntity, and switches to fixed
 * texts when the state is GROUP_BUY_FINISH. A header button folds or unfolds the product info
 * section, and bindView never resets that state.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdGroupbuyBinding
import com.renlavel.on.util.getSpannedBoldText
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class ProductDetailGroupBuyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProductDetailBaseCustomView<PDGroupBuyEntity>(context, attrs, defStyleAttr) {

    private val binding: VhPdGroupbuyBinding =
        VhPdGroupbuyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * True while the product info section is expanded. It starts true, so the first tap collapses
     * the section.
     */
    private var moreEnable = true

    init {
        // Each tap flips moreEnable and changes both the section's visibility and the arrow
        // drawable, so the icon always matches the section.
        binding.layoutMorebtn.setOnClickListener {
            if (!moreEnable) {
                moreEnable = true
                binding.layoutProductInfo.visibility = VISIBLE
                binding.ivMorebtn.setBackgroundResource(R.drawable.common_accordion_arrow_open)
            } else if (moreEnable) {
                moreEnable = false
                binding.layoutProductInfo.visibility = GONE
                binding.ivMorebtn.setBackgroundResource(R.drawable.common_accordion_arrow_close)
            }
        }
    }

    override fun bindView(data: PDGroupBuyEntity) {
        viewType = data.viewType
        // A finished funding shows fixed texts and hides the period label; every other state shows
        // the remaining count and the real period.
        if (data.state == PDGroupBuyState.GROUP_BUY_FINISH) {
            binding.tvRemaining.let {
                val orgMessage = it.context.getString(R.string.pd_groupbuy_finish_message)
                val boldTarget = "종료"
                it.text = getSpannedBoldText(orgMessage, boldTarget)
            }
            binding.tvOrderPeriod.text = "펀딩종료"
            binding.tvOrderPeriodText.visibility = GONE
        } else {
            binding.tvRemaining.let {
                val orgMessage =
                    it.context.getString(R.string.pd_groupbuy_now_message, data.remaining)
                // Only this count-plus-unit text is bolded, so it has to match how the string
                // resource formats data.remaining.
                val boldTarget = "${data.remaining}개"
                it.text = getSpannedBoldText(orgMessage, boldTarget)
            }
            binding.tvOrderPeriod.text = data.orderPeriod
            binding.tvOrderPeriodText.visibility = VISIBLE
        }

        // A missing count becomes 0, and a zero target forces 100 so there is no division by zero.
        // For example, 1 sold of 3 gives 33.33, which rounds to 33, and 50 of 40 gives 125.
        val quantitySold = data.quantitySold?.toFloat() ?: 0.0f
        val targetQuantity = data.targetQuantity?.toFloat() ?: 0.0f
        val progress =
            if (targetQuantity == 0.0f) 100 else (((quantitySold / targetQuantity) * 100).roundToInt())
        binding.progressBar.progress = progress
        binding.tvProgressValue.text = "$progress"
        binding.tvQuantitySold.text = data.quantitySold
        binding.tvTargetQuantity.text = data.targetQuantity

        binding.tvStartFunding.text = data.startFunding
        binding.tvEndFunding.text = data.endFunding
        binding.tvProductDelivery.text = data.productDelivery
    }
}
