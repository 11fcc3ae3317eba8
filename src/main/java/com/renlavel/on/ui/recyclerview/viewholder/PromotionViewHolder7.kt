/*
 * Binds a MoreBtnViewEntity into a "more" row: bindData stores the entity and shows its prefix
 * text. A click on tvMoveMore sends a select-promotion Firebase event with the entity's moduleId
 * and then opens its linkUrl in a web view. The click listener is attached once in init and reads
 * whichever entity was bound last.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import params.ViewHolderParams
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.MoreListBinding
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType

class PromotionViewHolder7(val binding: MoreListBinding) : BaseViewHolder(binding.root) {

    class PromotionViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return PromotionViewHolder7(MoreListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Stays null until the first successful bind, and is replaced on every rebind.
     */
    var promotion: MoreBtnViewEntity? = null

    init {
        binding.tvMoveMore.setOnClickListener(::onPromotionClick)
    }

    override fun bindData(item: Any?, position: Int): Boolean {
        if (item !is MoreBtnViewEntity) return false
        promotion = item

        binding.setMoreText.text = item.prefix

        return true
    }

    /**
     * A null or empty URL opens nothing.
     */
    private fun openLink(url: String?) {
        if (url.isNullOrEmpty()) return
        val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
        params.webUrl = url
        Mover.openLanding(params)
    }

    /**
     * If nothing is bound yet, the event is still sent with a null promotion id, and no page
     * opens. The creative slot is always "1/1".
     */
    private fun onPromotionClick(it: View) {
        LotteScreenFA.Builder()
            .apply { contextForBuilder = it.context }
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setPromotionId(promotion?.moduleId)
            .setCreativeSlot("1/1")
            .build()
            .sendFirebaseEvent()

        openLink(promotion?.linkUrl)
    }

}
