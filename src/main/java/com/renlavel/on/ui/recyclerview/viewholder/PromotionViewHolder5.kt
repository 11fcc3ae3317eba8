/*
 * Binds a "more" button row whose label joins a plain prefix with styled bold text. A tap logs a
 * select-promotion event and then hands the entity to its own click callback, and each bind sets
 * up view-promotion impression tracking. Both events use the entity's module data and the content
 * object from buildContentJson. That object reads the stored promotionItem, so bindItem stores the
 * item before tracking starts.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.initView
import app.list.setSpanText
import app.ui.binding.PromotionBinding
import com.google.gson.JsonObject
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import params.ViewHolderParams
import util.toStyledText

/**
 * "更多"按钮 ViewHolder
 */
class PromotionViewHolder5(val binding: PromotionBinding) : BaseViewHolder(binding.root) {

    /**
     * Set in bindItem; clicks before the first bind are ignored.
     */
    var promotionItem: MoreBtnViewEntity? = null

    init {
        binding.moreBtnIconTextView.initView()


        binding.moreBtnLayout.setOnClickListener {
            onMoreClick(it)
        }
    }


    fun onMoreClick(v: View) {
        promotionItem?.apply {
            // 记录 select_promotion 事件
            val builder = LotteScreenFA.Builder()
            builder.setContextForBuilder(itemView.context)
            builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            builder.setModuleJsonObj(this.moduleAnalysisJsonData)
            builder.setContentJsonObj(buildContentJson())
            builder.build().sendFirebaseEvent()
            // The callback runs only after the event is sent, and not at all when the entity has
            // no callback.
            moreBtnClickCallback?.invoke(this)
        }
    }

    private fun bindText(item: MoreBtnViewEntity) {
        // A null prefix or bold text becomes an empty string, while the content description gets
        // the raw prefix, which may be null.
        binding.moreBtnIconTextView.setSpanText(
            item.prefix ?: "",
            (item.boldText ?: "").toStyledText()
        )
        binding.moreBtnIconTextView.setContentDescription(item.prefix)
    }

    fun buildContentJson(): JsonObject {
        val contentJsonObj = JsonObject()
        // For example, an item with creativeName "A" yields
        // {"creative_imp":"y","creative_name":"A"}, and a null name is added as a JSON null.
        contentJsonObj.addProperty("creative_imp", "y")
        contentJsonObj.addProperty("creative_name", promotionItem?.creativeName)
        return contentJsonObj
    }

    fun trackImpression(item: MoreBtnViewEntity?) {
        // A null item, or one with impressions disabled, gets no tracker.
        if (item == null || !item.enableImpression) return

        // 绑定曝光事件
        val impTracker = ImpressionTracker()
        impTracker.initImpression2(
            itemView,
            item.shopNo,
            item.moduleId,
            theHolderName = PromotionViewHolder5::class.java.simpleName
        )
        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(itemView.context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
        builder.setModuleJsonObj(item.moduleAnalysisJsonData)
        builder.setContentJsonObj(buildContentJson())
        impTracker.setScreenFa(builder.build())
        impTracker.setupAttachListener()
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        // Any other type returns false before any state changes, and the item is stored first
        // because trackImpression's content object reads it.
        val promotionItem = item as? MoreBtnViewEntity ?: return false
        this.promotionItem = promotionItem
        setSubtitle(promotionItem.moduleId)
        bindText(promotionItem)
        trackImpression(promotionItem)
        return true
    }

    class PromotionViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            return PromotionViewHolder5(
                PromotionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    }

}
