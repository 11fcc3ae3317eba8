/*
 * Renders one brand entry as a circular image with a name, and opens the brand's page when it is
 * tapped. setData stores the item and fills the inflated layout. The click handler reads that
 * stored item, so a tap before setData does nothing. A tap first hands the brand URL to Mover as a
 * webview landing, then sends a select-promotion analytics event built from the item's module and
 * material JSON.
 */
package com.renlavel.on.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse
import app.ui.binding.BrandListItemBinding
import transform.CircleCropTransform
import link.LinkType
import app.util2.ImageLoader
import androidx.core.content.ContextCompat.getColor

// 브랜드 목록의 한 항목을 보여주는 뷰
class BrandItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttribute: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttribute) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child during
     * construction, and the click listener below is set on its root.
     */
    val itemBinding =
        BrandListItemBinding.inflate(LayoutInflater.from(getContext()), this, true)
    lateinit var brandData: ProductInfinityResponse.Result

    init {
        itemBinding.root.setOnClickListener(::onBrandClicked)
    }

    private fun onBrandClicked(view: View) {
        // Guards the lateinit read, which would otherwise throw if the view is tapped before
        // setData has run.
        if (!::brandData.isInitialized) return
        val brand = brandData

        (Mover.Params(context, LinkType.WEBVIEW)).run {
            webUrl = brand.brandUrl
            Mover.openLanding(this)
        }

        LotteScreenFA.Builder().apply {
            setContextForBuilder(view.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(brand.moduleAnalysisJsonData)
            setContentJsonObj(brand.moduleMaterialAnalysisJsonData)
        }.build().sendFirebaseEvent()
    }

    fun setData(data: ProductInfinityResponse.Result) {
        brandData = data
        itemBinding.brandName.text = data.brandNm

        val context = itemBinding.root.context
        itemBinding.brandImage.run {

            // A null image URL is passed as an empty string, and the same circle default drawable
            // serves as both placeholder and error image.
            ImageLoader.loadImage(
                this,
                data.brandImg ?: "",
                error = R.drawable.drawable_module_default_image_circle,
                placeholder = R.drawable.drawable_module_default_image_circle,
                transformations = listOf(CircleCropTransform())
            )

            // The product_dim colour filter is reapplied on every setData call.
            setColorFilter(getColor(context, R.color.product_dim))
        }
    }
}
