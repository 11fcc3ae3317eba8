/*
 * Draws a three-tab header (product detail, review, Q&A). The selected tab gets black1 text and a
 * visible indicator, and the other two get gray4 text and a hidden indicator. initProductDetailTab
 * must run first to store the callback, select the detail tab and wire the click targets. Each
 * click method restyles all three tabs, then reports the tab index to the callback.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import com.renlavel.on.R
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.ViewProductDetailTabBinding

class ProductDetailTabView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr), ViewComponent {
    /**
     * Lazy, so bind runs on first use against child views already inflated into this layout; it
     * does not inflate them.
     */
    private val binding by lazy { ViewProductDetailTabBinding.bind(this@ProductDetailTabView) }

    /**
     * Receives tab-index changes; while null, clicks still restyle the tabs but notify no one.
     */
    var productDetailTabStateCallBack: ProductDetailTabStateCallBack? = null

    fun initProductDetailTab(productDetailTabStateCallBack: ProductDetailTabStateCallBack){
        this.productDetailTabStateCallBack = productDetailTabStateCallBack

        // This is the same styling as clickProductDetailTab but without the callback call, so the
        // initial selection is not reported.
        binding.tvProductDetailTab.setTextColor(ContextCompat.getColor(context, R.color.black1))
        // isInvisible keeps the space of hidden indicators, so the tab row does not shift when the
        // selection moves.
        binding.productDetailIndicator.isInvisible = false

        binding.tvReviewTab.setTextColor(ContextCompat.getColor(context, R.color.gray4))
        binding.reviewIndicator.isInvisible = true

        binding.tvQnaTab.setTextColor(ContextCompat.getColor(context, R.color.gray4))
        binding.qnaIndicator.isInvisible = true

        binding.productDetailTab.setOnClickListener { clickProductDetailTab() }
        binding.reviewTab.setOnClickListener {  clickReviewTab()  }
        binding.qnaTab.setOnClickListener {  clickQnATab()  }
    }

    fun clickProductDetailTab(){
        binding.tvProductDetailTab.setTextColor(ContextCompat.getColor(context, R.color.black1))
        binding.productDetailIndicator.isInvisible = false

        binding.tvReviewTab.setTextColor(ContextCompat.getColor(context, R.color.gray4))
        binding.reviewIndicator.isInvisible = true

        binding.tvQnaTab.setTextColor(ContextCompat.getColor(context, R.color.gray4))
        binding.qnaIndicator.isInvisible = true
        // Called only after restyling; all three click methods share the index order 0 detail, 1
        // review, 2 Q&A.
        productDetailTabStateCallBack?.isTabSelected(0)
    }

    fun clickReviewTab(){
        binding.tvProductDetailTab.setTextColor(ContextCompat.getColor(context, R.color.gray4))
        binding.productDetailIndicator.isInvisible = true

        binding.tvReviewTab.setTextColor(ContextCompat.getColor(context, R.color.black1))
        binding.reviewIndicator.isInvisible = false

        binding.tvQnaTab.setTextColor(ContextCompat.getColor(context, R.color.gray4))
        binding.qnaIndicator.isInvisible = true
        productDetailTabStateCallBack?.isTabSelected(1)
    }

    fun clickQnATab(){
        binding.tvProductDetailTab.setTextColor(ContextCompat.getColor(context, R.color.gray4))
        binding.productDetailIndicator.isInvisible = true

        binding.tvReviewTab.setTextColor(ContextCompat.getColor(context, R.color.gray4))
        binding.reviewIndicator.isInvisible = true

        binding.tvQnaTab.setTextColor(ContextCompat.getColor(context, R.color.black1))
        binding.qnaIndicator.isInvisible = false
        productDetailTabStateCallBack?.isTabSelected(2)
    }

    fun updateReviewCount(count: String?){
        // The prefix is a fixed literal, and for count "12" the label ends in "(12)".
        binding.tvReviewTab.text = "리뷰" + makePostfixCountText(count)
    }

    fun updateQnaCount(count: String?){
        binding.tvQnaTab.text = "Q&A" + makePostfixCountText(count)
    }

    // Wraps the count in parentheses, falling back to "0" when it cannot be converted
    fun makePostfixCountText(count: String?): String {
        val idx = (count ?: "0").let {
            // Round-tripping through toInt normalises the text, so "007" becomes "7" and the label
            // reads "(7)"; a null input or a null tryOrNull result both end as "0".
            it.tryOrNull { value -> value.toInt().toString() } ?: "0"
        }
        return "($idx)"
    }
}
