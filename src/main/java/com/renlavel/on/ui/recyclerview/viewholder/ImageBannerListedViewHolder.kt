/*
 * Shows one listed image banner in a recycler row and, on tap, sends a promotion analytics event
 * and then opens the banner's link. bindView accepts only ImageBannerListedItemData, copies its
 * module id, index, size and module data into fields, then fills the background image and the two
 * text views. onClick later reads those same fields, so a tap always reflects the last successful
 * bind. Creator inflates the row layout and wraps it in this holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhImageBannerListedItemViewBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.moveToTargetLink

class ImageBannerListedViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        const val TAG = "ImageBannerListedViewHolder"
    }

    private val binding = VhImageBannerListedItemViewBinding.bind(itemView)

    private var dataSet: ModuleItemInfo? = null
    private var moduleId: String? = null
    private var itemIndex = 0
    private var itemSize = 0

    /**
     * Returns false without touching the views or fields when data is another type, so values from
     * the previous bind stay in place.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is ImageBannerListedItemData) {
            return false
        }
        moduleId = data.moduleId
        itemIndex = data.itemIndex
        itemSize = data.itemSize
        dataSet = data.moduleData

        // Missing values fall back to empty strings, so a row without module data still clears its
        // old text and gets an image request.
        binding.bgImageView.loadImage(dataSet?.imageUrl ?: "")
        binding.mainTextView.text = dataSet?.bannerTitle ?: ""
        binding.subTextView.text = dataSet?.bannerSubTitle ?: ""

        return true
    }

    /**
     * Placeholder and error both use the default image color, and the image is cropped to fill the
     * view.
     */
    private fun ImageView.loadImage(imageUrl: String) {
        GlideApp.with(context)
            .load(imageUrl)
            .placeholder(R.color.defaultImageColor)
            .error(R.color.defaultImageColor)
            .centerCrop()
            .into(this)
    }

    override fun onClick(v: View) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(moduleId)
            setCreativeName(dataSet?.imgAltCnts)
            // The slot is one-based: itemIndex 2 in a list with itemSize 5 gives "3/5".
            setCreativeSlot("${itemIndex + 1}/${itemSize}")
        }.build().sendFirebaseEvent()
        // Navigation starts only after the event is built and sent; if no module data was bound,
        // null link and target values are passed through.
        itemView.context.moveToTargetLink(dataSet?.imageBannerLinkUrl, null, dataSet?.oputTgtCd)
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): ImageBannerListedViewHolder {
            return ImageBannerListedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_image_banner_listed_item_view, parent, false))
        }
    }
}
