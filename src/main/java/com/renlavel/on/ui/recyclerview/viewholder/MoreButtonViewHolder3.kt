/*
 * Shows a "view more" button labelled with the bound entity's prefix. bindData stores the
 * MoreBtnViewEntity in item, and the click listener set once in init reads that stored entity on
 * each tap. A tap before any bind, or on an entity with no link, does nothing. When a link is
 * present, a select-promotion analytics event is sent first and the URL is then opened.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.link.openUrl
import app.list.setAccessibilityDescription
import app.ui.binding.MoreButtonBinding
import com.google.gson.JsonObject
import com.renlavel.on.analytics.LotteScreenFA

class MoreButtonViewHolder3(private val binding: MoreButtonBinding) : BaseViewHolder(binding.root) {
    /**
     * Last bound entity; it is null until the first bind and replaced on every later bind.
     */
    private var item: MoreBtnViewEntity? = null

    init {
        binding.tvMoreBtnIcon.setAccessibilityDescription()
        binding.moreButton.setOnClickListener {
            item?.let { entity ->
                val url = entity.linkUrl
                // A null or empty link returns before tracking, so no event is logged for a tap
                // that opens nothing.
                if (url.isNullOrEmpty()) return@let
                trackClick(entity)
                url.openUrl(itemView.context)
            }
        }
    }

    private fun trackClick(entity: MoreBtnViewEntity) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setContentJsonObj(JsonObject().apply {
                // The content payload is the same for every tap; only the module JSON differs
                // between entities.
                addProperty("creative_name", "ETC_view_more")
            })
        }
            .build()
            .sendFirebaseEvent()
    }

    private fun setTitle(title: String?) {
        binding.tvMoreBtnIcon.text = title
    }

    override fun bindData(data: Any?, positionInAdapter: Int): Boolean {
        val entity = (data as? MoreBtnViewEntity) ?: return false
        item = entity
        setSubtitle(entity.moduleId)
        setTitle(entity.prefix)
        return true
    }

    class MoreButtonViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = MoreButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return MoreButtonViewHolder3(binding)
        }
    }
}
