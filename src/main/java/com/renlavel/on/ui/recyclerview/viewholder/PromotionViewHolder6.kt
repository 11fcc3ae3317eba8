/*
 * Renders a promotion header row, made of a circular icon, a title and an optional arrow, and
 * reports analytics for it. bindData stores the entity, fills the views and then calls
 * trackImpression with the adapter position. That call registers an impression tracker on the
 * title view only when the entity enables impressions, with a view-promotion screen event
 * attached. Tapping the row opens the entity's link and sends a select-promotion Firebase event.
 * That event is built from the same module and content analysis data.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import transform.CircleCropTransform
import app.link.openLink
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.TabHeaderTitleBinding
import app.list.loadImageUrl
import params.ViewHolderParams

class PromotionViewHolder6(
    private val binding: TabHeaderTitleBinding,
) : BaseViewHolder(binding.root) {

    /**
     * Set by bindData and read later by both trackImpression and onItemClick.
     */
    private var product: ProductTabContentsTitleEntity? = null

    init {
        binding.root.setOnClickListener(::onItemClick)
    }

    /**
     * Does nothing until a product is bound or when impressions are disabled. The position is
     * passed to the tracker as a string.
     */
    fun trackImpression(position: Int) {
        product?.let { product ->
            if (product.enableImpression) {
                // A new tracker is created on every call, which here means on every bind.
                ImpressionTracker().apply {
                    initImpression2(
                        binding.titleView,
                        product.shopNo,
                        product.moduleId,
                        "$position",
                        ImpressionTracker::class.java.simpleName
                    )
                    setupAttachListener()
                    setScreenFa(
                        LotteScreenFA.Builder().apply {
                            setContextForBuilder(itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            setModuleJsonObj(product.moduleAnalysisJsonData)
                            setContentJsonObj(product.moduleContentAnalysisJsonData)
                        }.build()
                    )
                }
            }
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is ProductTabContentsTitleEntity) return false
        product = data
        setSubtitle(data.moduleId)
        binding.iconView.run {
            loadImageUrl(
                data.imgFullUrl.orEmpty(),
                transformations = listOf(CircleCropTransform())
            )
        }
        binding.titleView.run {
            text = data.title.orEmpty()
        }
        binding.arrowView.run {
            // The arrow is shown only when the entity has a non-empty link.
            visibility = if (data.lnkUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Must come after product is assigned, because trackImpression reads it.
        trackImpression(position)
        return true
    }

    class PromotionViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            return PromotionViewHolder6(
                TabHeaderTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * The link is read as nullable and handed to openLink without a check. The select event below
     * is sent on every tap either way.
     */
    private fun onItemClick(view: View) {
        val link = product?.lnkUrl

        itemView.context.run {
            link.openLink(this)
        }

        // If nothing was bound yet, the module and content data are passed as null.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(product?.moduleAnalysisJsonData)
            setContentJsonObj(product?.moduleContentAnalysisJsonData)
        }.build().sendFirebaseEvent()
    }
}
