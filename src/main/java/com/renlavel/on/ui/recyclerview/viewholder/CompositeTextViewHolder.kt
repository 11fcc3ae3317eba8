/*
 * Renders a text row from a CompositeDataEntity and hides the whole row when the composite text is
 * missing or empty. The factory creates the holder with an inflated TxtQuickMenuItemBinding. bind
 * stores the entity, fills the title and subtitle, and wires a link click. That click sends a
 * Firebase select-promotion event built from the stored entity's analysis data.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.analytics.LotteScreenFA
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import extensions.applyAccessibilityDefaults
import app.ui.binding.TxtQuickMenuItemBinding
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity

class CompositeTextViewHolder(private val binding: TxtQuickMenuItemBinding) :
    LinkClickViewHolder(binding.root) {

    /**
     * Kept so the click lambda reads the analytics data of the most recently bound entity, not an
     * entity captured when the listener was set up.
     */
    var entity: CompositeDataEntity? = null
        private set

    init {
        binding.titleText.applyAccessibilityDefaults()
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Any other item type returns false and leaves the views untouched.
        val entity = item as? CompositeDataEntity ?: return false
        this.entity = entity
        if (entity.compositeData?.getText()?.isNotEmpty() == true) {
            binding.root.visibility = View.VISIBLE
            entity.compositeData?.let { bindCompositeData(it) }
        } else {
            binding.root.visibility = View.GONE
        }
        return true
    }

    private fun bindCompositeData(compositeData: CompositeData) {
        if (compositeData.getText().length > 0) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = compositeData.getText()
        } else {
            binding.titleText.visibility = View.GONE
        }
        // isBlank also hides a whitespace-only subtitle, and the text is assigned in both cases.
        binding.subTitleText.visibility =
            if (compositeData.getTextRmksCnts().isBlank()) View.GONE else View.VISIBLE
        binding.subTitleText.text = compositeData.getTextRmksCnts()
        bindLinkClick(compositeData.getTextLinkUrl(), compositeData.getTextOputTgtCd()) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)

                setModuleJsonObj(entity?.moduleAnalysisJsonData)
                // Content analytics come only from the first txt entry, and an empty or null list
                // gives null.
                setContentJsonObj(entity?.compositeData?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData)
            }.build().sendFirebaseEvent()
        }
    }

    class CompositeTextViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return CompositeTextViewHolder(
                TxtQuickMenuItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
