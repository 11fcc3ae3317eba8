/*
 * Shows one brand entry, a name over a dimmed round logo, and on tap opens that brand's URL in a
 * web view, then sends a select-promotion analytics event. The tap handler reads what setData
 * stored, so setData must run first.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse
import app.ui.binding.ProductInfinityBrandViewBinding
import extensions.getColorCompat
import com.renlavel.on.ext.loadImage
import link.LinkType

@StabilityInferred(parameters = 0)
class ProductInfinityBrandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val itemBinding: ProductInfinityBrandViewBinding = ProductInfinityBrandViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setData runs, and while it is null taps do nothing.
     */
    private var brandData: ProductInfinityResponse.Result? = null

    init {
        itemBinding.root.setOnClickListener { onBrandClick(it) }
    }

    fun setData(data: ProductInfinityResponse.Result) {
        brandData = data
        itemBinding.brandNameTextView.text = data.brandNm
        itemBinding.brandImageView.let {
            // A missing image URL becomes an empty string, and the round default drawable is
            // passed for that case.
            it.loadImage(data.brandImg.orEmpty(), R.drawable.drawable_module_default_image_circle)
            it.setColorFilter(it.context.getColorCompat(R.color.product_dim))
        }
    }

    private fun onBrandClick(view: View) {
        val data = brandData ?: return
        val params = Mover.Params(context, LinkType.WEBVIEW)
        params.setWebUrl(data.brandUrl)
        Mover.move(params)

        // The event is built from the same stored result as the navigation, so its analytics match
        // the brand that was opened.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(view.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(data.moduleAnalysisJsonData)
            setContentJsonObj(data.moduleMaterialAnalysisJsonData)
        }.build().send()
    }
}
