/*
 * Shows a grid of six feed thumbnails, each with optional video or multi-image and product badges,
 * and opens the tapped item's board URL in a web view. Three index-aligned lists map slot i to its
 * image, type icon and product icon. Click listeners are attached once in init, while bindView
 * swaps in the item list and setLayout redraws all six slots from it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhFeedBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DataListItem
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.ResponsiveImageView

class FeedViewHolder(itemView: View, binding: VhFeedBinding) : BaseViewHolder(itemView) {

    /**
     * The three lists share indexes 0 to 5; setLayout and the click listeners rely on that
     * alignment, so a slot must be added to all three together.
     */
    private val imageViewList: List<ImageView>
    private val iconTypeList: List<ImageView>
    private val iconProductList: List<ImageView>
    private val viewBinding: VhFeedBinding
    /**
     * Replaced on every bind; null until the first one.
     */
    private var dataSet: List<DataListItem?>?

    init {
        viewBinding = binding
        dataSet = null

        imageViewList = listOf(
            binding.item1st,
            binding.item2nd,
            binding.item3rd,
            binding.item4th,
            binding.item5th,
            binding.item6th
        )

        iconTypeList = listOf(
            binding.icType1st,
            binding.icType2nd,
            binding.icType3rd,
            binding.icType4th,
            binding.icType5th,
            binding.icType6th
        )

        iconProductList = listOf(
            binding.icProduct1st,
            binding.icProduct2nd,
            binding.icProduct3rd,
            binding.icProduct4th,
            binding.icProduct5th,
            binding.icProduct6th
        )

        // Listeners are set once; each reads dataSet at tap time, so a recycled holder opens the
        // item now bound at that slot.
        for (value in imageViewList.withIndex()) {
            initClickListener(value.value, value.index)
        }
    }

    private fun initClickListener(imageView: ImageView, index: Int) {
        imageView.setOnClickListener {
            Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
                // With no item at the slot the move still runs with an empty URL.
                webUrl = dataSet?.getOrNull(index)?.boardUrl ?: ""
            })
        }
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Only items is kept; bindView always returns true.
        val itemInfo = data as ModuleInfo<DataListItem>
        dataSet = itemInfo.items

        setLayout()
        return true
    }

    private fun setLayout() {
        // Always walks all six slots: items past the sixth are never shown, and slots past the
        // list end load null and show defaultImageColor.
        for (index in imageViewList.indices) {
            GlideApp.with(itemView.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.color.defaultImageColor)
                        .error(R.color.defaultImageColor)
                )
                .load(dataSet?.getOrNull(index)?.feedImageUrl)
                .centerCrop()
                .into(imageViewList.get(index))

            // Icons are hidden when no item exists at this position
            dataSet?.getOrNull(index)?.let { item ->
                if (item.isVideo) {
                    // The video check runs before isMoreImg, so an item flagged as both shows the
                    // video badge.
                    iconTypeList[index].visibility = View.VISIBLE
                    iconTypeList[index].setBackgroundResource(R.drawable.store_icon_video_white)
                } else if (item.isMoreImg) {
                    iconTypeList[index].visibility = View.VISIBLE
                    iconTypeList[index].setBackgroundResource(R.drawable.store_icon_page_white_null)
                } else {
                    // Every branch sets visibility because recycled views would otherwise keep the
                    // previous item's badges.
                    iconTypeList[index].visibility = View.GONE
                }

                if (item.isProduct) {
                    iconProductList[index].visibility = View.VISIBLE
                    iconProductList[index].setBackgroundResource(R.drawable.store_icon_shopping_white_null)
                } else {
                    iconProductList[index].visibility = View.GONE
                }
            } ?: run {
                // Example: with four items, slots 5 and 6 reach here and hide both badges.
                iconTypeList[index].visibility = View.GONE
                iconProductList[index].visibility = View.GONE
            }
        }
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FeedViewHolder(binding.root, binding)
        }
    }
}
