/*
 * Shows a single more button for a list module. bindData stores a RenewalRefreshBtnEntity, and a
 * tap logs a select-promotion analytics event and then hands the entity's subtitle to its
 * callback. Until a matching model has been bound, taps do nothing. The factory inflates the
 * button layout for each new holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.setRoleDescription
import app.ui.binding.MoreButtonBinding2
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import params.ViewHolderParams

class ViewMoreViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = MoreButtonBinding2.bind(itemView)
    /**
     * Set only by bindData; a rebind with another model type returns false and leaves the
     * previously bound entity in place.
     */
    var promotionItem:RenewalRefreshBtnEntity? = null

    init {
        binding.moreBtnIconTextView.apply {
            setRoleDescription()
            // The listener is attached once per holder, so each tap reads whichever entity was
            // bound last instead of capturing one.
            setOnClickListener { view ->
                onViewMoreClick(view)
            }
        }
    }

    class ViewMoreViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            handlerParams: ViewHolderParams?
        ): BaseViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView: View =
                layoutInflater.inflate(R.layout.vh_pd_n01_refresh_button, parent, false)

            return ViewMoreViewHolder(itemView)
        }
    }

    private fun onViewMoreClick(view: View) {
        promotionItem?.let { item ->
            trackViewMoreClick(item)
            // Tracking runs before the callback, so the click is logged even when callback is
            // null.
            item.callback?.invoke(item.subtitle)
        }
    }

    /**
     * More button click tracking
     */
    private fun trackViewMoreClick(item: RenewalRefreshBtnEntity) {
        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setModuleJsonObj(item.moduleAnalysisJsonData)
            .setContentJsonObj(JsonObject().apply {
                addProperty("creative_name", "ETC_view_more")
            })
            .build()
            .sendFirebaseEvent()
    }

    override fun bindData(model: Any?, position: Int): Boolean {
        return when (model) {
            is RenewalRefreshBtnEntity -> {
                promotionItem = model
                this.setSubtitle(model.moduleId)
                binding.moreBtnIconTextView.text = model.title.orEmpty()
                true
            }
            else -> false
        }
    }
}
