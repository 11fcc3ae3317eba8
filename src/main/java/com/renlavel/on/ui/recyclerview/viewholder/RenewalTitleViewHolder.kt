/*
 * Shows a module title row with an optional ad marker and a "more" button, created through its
 * nested factory. bindData accepts only a RenewalTitleEntity with a non-empty title, keeps it in
 * entity and fills the views. When the more button is tapped, the click handler reads that stored
 * entity. It uses the entity's link to open a web view landing page and also sends a
 * select-promotion analytics event.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import link.LinkType
import app.ui.binding.TitleLayoutBinding
import com.google.gson.JsonObject
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity

class RenewalTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: TitleLayoutBinding = TitleLayoutBinding.bind(itemView)
    /**
     * Set by bindData and read when more is tapped, so a click uses the last item that bound
     * successfully.
     */
    var entity: RenewalTitleEntity? = null

    class RenewalTitleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val root =
                TitleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            return RenewalTitleViewHolder(root)
        }
    }

    init {
        binding.more.setOnClickListener { view: View ->
            onMoreClicked(
                itemView,
                this,
                view
            )
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Returns false without touching any view or entity when the data is another type or the
        // title is null or empty.
        if (data !is RenewalTitleEntity) return false
        val title = data.title
        if (title.isNullOrEmpty()) return false
        entity = data
        setSubtitle(data.module.moduleId)
        binding.title.apply {
            // Single-line mode applies only when maxLines is exactly 1; other values still cap the
            // line count.
            isSingleLine = data.maxLines == 1
            maxLines = data.maxLines
        }

        binding.title.bindTitle(
            itemView.context,
            data.module.moduleId,
            title
        )
        binding.ad.visibility = if (data.isShowAd) View.VISIBLE else View.GONE
        // The button is shown only when a link exists, so taps normally carry a URL.
        binding.more.visibility = if (!data.linkUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

        return true
    }

    companion object {
        /**
         * Lives in the companion, so the holder is passed in explicitly. adMdulNo is cleared, and
         * the target link type comes from the bound entity.
         */
        private fun onMoreClicked(
            itemView: View,
            holder: RenewalTitleViewHolder,
            view: View
        ) {
            val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
            params.webUrl = holder.entity?.linkUrl
            params.adMdulNo = null
            params.targetLinkType = holder.entity?.oputTgtCd
            Mover.openLanding(params)

            LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setModuleJsonObj(holder.entity?.moduleAnalysisJsonData)
                .setContentJsonObj(JsonObject().apply {
                    // The fixed creative name marks this event as the view-more click.
                    addProperty("creative_name", "ETC_view_more")
                })
                .build()
                .sendFirebaseEvent()
        }

    }

}
