/*
 * Binds a see-more or fold button row from a MoreBtnViewEntity. bindItem stores the entity, sets
 * its text and end icon, and can attach an impression tracker that carries a view-promotion event.
 * When the entity has no link URL, a click runs its callback. With a link, a select-promotion
 * event is logged, in one of two forms depending on the module id, before the URL opens. In both
 * cases trackLiveClick then logs an extra event for the d_live_01 module.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.link.UrlUtils
import app.list.setRoleDescription
import app.ui.binding.SearchMoreBinding
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import params.ViewHolderParams

class PromotionMoreViewHolder(private val binding: SearchMoreBinding) : BaseViewHolder(binding.root) {

    /**
     * Both labels are resolved once, when the holder is built, and reused on every bind.
     */
    private val seeMoreText: String = itemView.context.getString(R.string.see_more)

    private val foldMoreText: String = itemView.context.getString(R.string.fold_more)

    init {
        binding.moreBtnIconTextView.setRoleDescription()
        binding.moreBtn.setOnClickListener(::onMoreClick)
    }

    /**
     * Stays null until the first bind, so clicks before that do nothing.
     */
    private var item: MoreBtnViewEntity? = null

    private fun onMoreClick(view: View) {
        item?.let {
            if (it.linkUrl.isNullOrEmpty()) {
                it.moreBtnClickCallback?.invoke(it)
            } else {
                openLink(it.linkUrl)
            }
            trackLiveClick()
        }
    }

    private fun openLink(url: String?) {
        // An empty URL returns before any event is logged.
        if (url.isNullOrEmpty()) return

        item?.let {
            // The see_more_02 module sends its analysis JSON objects. Every other module sends the
            // module id, area id and a fixed creative slot.
            if (it.moduleId == "see_more_02") {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(it.moduleAnalysisJsonData)
                    setContentJsonObj(it.moduleContentAnalysisJsonData)
                }.build().sendFirebaseEvent()
            } else {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(it.moduleId)
                    setCreativeSlot("1/1")
                    setPromotionName(it.areaId)
                }.build().sendFirebaseEvent()
            }
        }

        UrlUtils.openUrl(url, itemView.context)
    }

    fun trackLiveClick() {
        item?.let {
            // Only d_live_01 logs here, adding a content object that holds just creative_name.
            if (it.moduleId == "d_live_01") {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(it.moduleAnalysisJsonData)
                    setContentJsonObj(
                        JsonObject().apply {
                            addProperty("creative_name", item?.creativeName)
                        }
                    )
                }.build().sendFirebaseEvent()
            }
        }
    }

    fun bindIcon(item: MoreBtnViewEntity) {
        with(binding.moreBtnIconTextView) {
            // With a drawable id it is placed at the end. Without one, the end drawable and the
            // background are cleared.
            item.btnDrawableEndResId?.let {
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, it, 0)
            } ?: run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                background = null
            }
        }
    }

    /**
     * An unfolded row always shows the fold label. Otherwise the non-empty prefix, resource string
     * and suffix are joined, so prefix "3" with nothing else gives "3". If all three are empty,
     * the see-more label is shown.
     */
    fun bindText(item: MoreBtnViewEntity) {
        val contentText =
            with(StringBuilder()) {
                item.prefix?.takeIf { it.isNotEmpty() }?.let { append(it) }
                item.contentStringResId?.let { itemView.context.getString(it) }
                    ?.takeIf { it.isNotEmpty() }?.let(::append)
                item.suffix?.takeIf { it.isNotEmpty() }?.let { append(it) }
                toString()
            }

        binding.moreBtnIconTextView.text = when {
            !item.isFolded -> foldMoreText
            contentText.isNotEmpty() -> contentText
            else -> seeMoreText
        }
    }

    override fun bindItem(item: Any?, position: Int) = when (item) {
        is MoreBtnViewEntity -> {
            this.item = item
            setSubtitle(item.moduleId)
            bindText(item)
            bindIcon(item)

            // 임프레션
            if (item.enableImpression) {
                // A new tracker is created on every bind where impressions are enabled, using the
                // button's root view and the adapter position as text.
                val impressionTracker = ImpressionTracker()
                impressionTracker.initImpression2(
                    binding.moreBtn.rootView,
                    item.shopNo,
                    item.moduleId,
                    position.toString(),
                    ImpressionTracker::class.java.simpleName,
                )
                impressionTracker.setupAttachListener()

                val screenFa = LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(item.moduleAnalysisJsonData)
                    setContentJsonObj(item.moduleContentAnalysisJsonData)
                    setShowModuleImpression(item.showModuleImpression)
                }.build()

                // The view-promotion event is given to the tracker after its attach listener is
                // set.
                impressionTracker.setScreenFa(screenFa)
            }

            true
        }

        else -> false
    }

    /**
     * Inflates the binding without attaching it to the parent and wraps it in a holder.
     */
    class MoreViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams): BaseViewHolder {
            val binding = SearchMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PromotionMoreViewHolder(binding)
        }
    }
}
