/*
 * Shows a title row for a ProductTabMixTitleEntity, with an arrow that appears only when the
 * entity has a link. Tapping the row opens that link and sends a select-promotion Firebase event.
 * Both actions read the entity kept by the latest bind. When impressions are enabled, each bind
 * builds a new ImpressionTracker on the title text and gives it a view-promotion payload.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.operate.ProductTabMixTitleEntity
import app.ui.binding.ProductTabMixTitleBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.link.openUrl
import params.ViewHolderParams

class ProductTabMixTitleViewHolder(
    private val binding: ProductTabMixTitleBinding,
) : BaseViewHolder(binding.root) {
    init {
        // The listener is set once and reads productTabEntity at click time. A click before the
        // first successful bind therefore passes a null link and null analytics data.
        itemView.setOnClickListener { v -> onItemClick(v) }
    }

    private fun onItemClick(view: View) {
        // URL Scheme open
        productTabEntity?.linkUrl.openUrl(itemView.context)

        // firebase event send
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(productTabEntity?.moduleAnalysisJsonData)
            setContentJsonObj(productTabEntity?.moduleContentAnalysisJsonData)
        }.build().sendFirebaseEvent()
    }

    /**
     * Only bind assigns this, so it stays null until a ProductTabMixTitleEntity has been bound.
     */
    var productTabEntity: ProductTabMixTitleEntity? = null

    override fun bind(data: Any?, position: Int): Boolean {
        // Other data types return false and leave the views and productTabEntity as they were.
        if (data !is ProductTabMixTitleEntity) return false

        productTabEntity = data
        binding.titleText.text = data.title
        binding.arrowView.isVisible = data.linkUrl.isNotEmpty()

        if (data.enableImpression) {
            // impression callback lib
            val it = ImpressionTracker()
            it.initImpression2(
                binding.titleText,
                data.shopNo,
                data.moduleId,
                position.toString(),
                ProductTabMixTitleViewHolder::class.java.simpleName,
            )

            // 선두에만 태워
            it.setScreenFa(
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(data.moduleAnalysisJsonData)
                    setContentJsonObj(productTabEntity?.moduleContentAnalysisJsonData)
                    // The module impression flag is set only when showModuleImpression is true. In
                    // that case pos 0 gives true and pos 3 gives false. When showModuleImpression
                    // is false, the builder keeps its own default.
                    if (data.showModuleImpression) {
                        setShowModuleImpression(productTabEntity?.pos == 0)
                    }
                }.build()
            )

            it.setupAttachListener()
        }

        return true
    }

    /**
     * Creates the holder by inflating the binding against parent without attaching it.
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?,
        ): BaseViewHolder {
            val binding = ProductTabMixTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProductTabMixTitleViewHolder(binding)
        }
    }
}
