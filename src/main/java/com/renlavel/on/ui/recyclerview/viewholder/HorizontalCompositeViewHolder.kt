/*
 * Shows a module's composite data as one horizontally scrolling row of image banners. The
 * constructor sets up the layout manager, a single ImageBannerAdapter and the leading spacing
 * decoration once, and bind only hands new data to that adapter. Bind accepts only a
 * CompositeDataListEntity, and when its list is null the adapter keeps whatever it showed before.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.ImageBannerListBinding
import app.util.DeviceUtils
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import params.ViewHolderParams

class HorizontalCompositeViewHolder(itemView: View, private val binding: ImageBannerListBinding) : BaseViewHolder(itemView) {
    private var itemAdapter: ImageBannerAdapter
    private var itemDecoration: LeadingSpacingDecoration
    /**
     * Both spacings are converted from dp with this view's context and truncated to whole pixels.
     */
    private val horizontalSpacing = DeviceUtils.dpToPx(itemView.context, 12f).toInt()
    private val verticalSpacing = DeviceUtils.dpToPx(itemView.context, 4f).toInt()

    init {
        val layoutManager = LinearLayoutManager(itemView.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.imageBannerRecyclerView.layoutManager = layoutManager

        itemAdapter = ImageBannerAdapter()
        binding.imageBannerRecyclerView.adapter = itemAdapter

        // The horizontal spacing is passed first, followed by the vertical spacing twice.
        itemDecoration = LeadingSpacingDecoration(horizontalSpacing, verticalSpacing ,verticalSpacing)
        binding.imageBannerRecyclerView.addItemDecoration(itemDecoration)
    }

    override fun bind(data: Any?, position: Int): Boolean {
        if (data !is CompositeDataListEntity) return false

        setSubtitle(data.moduleId)
        data.compositeDataList?.let { compositeDataList ->
            itemAdapter.updateData(compositeDataList, data.moduleId, data.areaId)
            // The row is redrawn whole after each update, since the new list may be longer or
            // shorter than the old one.
            itemAdapter.notifyDataSetChanged()
        }

        return true
    }

    class HorizontalCompositeViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ImageBannerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The holder gets the binding's root as its item view, along with the binding itself.
            return HorizontalCompositeViewHolder(binding.root, binding)
        }
    }
}
