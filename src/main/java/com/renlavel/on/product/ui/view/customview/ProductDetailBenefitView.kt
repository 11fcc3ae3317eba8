/*
 * Lists a product's benefit lines, each rendered from HTML, and opens a benefit web page when the
 * header row is tapped. bindView rebuilds the list through a view pool, adding one row per
 * non-empty HTML entry. The click handler reads item at tap time, not at bind time.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdBenefitBinding
import com.renlavel.on.databinding.ViewBenefitInfoBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.entity.PdBenefitEntity
import com.renlavel.on.util.ViewPool

class ProductDetailBenefitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<PdBenefitEntity>(context, attrs, defStyleAttr) {

    private val binding = VhPdBenefitBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The pool is lazy, so it is only created on the first bind.
     */
    private val viewPool by lazy { ViewPool(100, binding.benefitItemContainer) }

    init {
        // If item is null, both the URL and the benefit data are passed as null. getBenefitInfo is
        // invoked only when the row is tapped.
        binding.llBenefitInfo.setOnClickListener {
            Mover.move(
                Mover.Params(it.context, LandingType.WEBVIEW).apply {
                    webUrl = item?.linkUrl
                    benefitInitData = item?.getBenefitInfo?.invoke()
                }
            )
        }
    }

    override fun bindView(data: PdBenefitEntity) {
        // Runs before any rows are added, so each bind starts from the pool's reset state.
        viewPool.removeAllViewsAndRecycled()
        data.responseBenefitInfo?.addFavorList?.forEach {
            it.fvrCnts?.let { html ->
                if (html.isNotEmpty()) {
                    val benefitView = viewPool.getOrCreateBenefitView(context, R.layout.view_benefit_info)
                    val benefitViewBinding = ViewBenefitInfoBinding.bind(benefitView)
                    // The replacement is case-sensitive. For example, "<span>5%</span> off"
                    // becomes "<font color='#000000'><b>5%</b></font> off", so highlighted spans
                    // show as bold black.
                    val htmlText = html.replace("<span>", "<font color='#000000'><b>", false)
                        .replace("</span>", "</b></font>", false)
                    // API 24 and above use the compact-mode overload. Older devices use the
                    // single-argument fromHtml.
                    benefitViewBinding.tvBenefitInfoText.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT
                        ) else Html.fromHtml(htmlText)
                    binding.benefitItemContainer.addView(benefitView)
                }
            }
        }
    }
}
