/*
 * Builds each page of a slide pager that shows one product from the list given to the constructor.
 * instantiateView inflates a fresh item layout for the position and has setData fill it with that
 * entry's brand, product name, price and image. It then resizes the item box on non-standard-width
 * screens. setItemImage loads the image through Glide with rounded corners. Every lookup goes
 * through safe calls on dataSet, so no step assumes the list or the entry is present.
 */
package com.renlavel.on.ui.recyclerview.viewholder.storybbs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhStoryProductItemBinding
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.ui.extension.setResponsiveHeight
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.util.isStandardWidth
import com.renlavel.on.util.getSpannedColorText

class StoryProductPagerAdapter(dataSet : List<PdData>?) : SlidePagerAdapter<PdData>(dataSet) {

    val SOLDOUT = "1"

    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int
    ): View {

        val binding = VhStoryProductItemBinding.inflate(inflater, viewGroup, false)

        setData(binding.root.context, binding, position)
        // On screens that are not standard width, the item box is resized through the responsive
        // extensions using 208 and 60 as base sizes. Standard-width screens keep the layout's own
        // dimensions.
        if (!binding.root.context.isStandardWidth()) {
            binding.llProductItem.setResponsiveWidth(binding.root.context, 208)
            binding.llProductItem.setResponsiveHeight(binding.root.context, 60)
        }

        return binding.root

    }

    private fun setData(context: Context, binding : VhStoryProductItemBinding, position: Int) = with(binding) {

        // The label is the brand followed by the product name. The brand text is also passed on
        // its own so getSpannedColorText can mark that part with the black1 color.
        tvItemSName.text = getSpannedColorText(
            "${dataSet?.get(position)?.brdNm} ${dataSet?.get(position)?.spdNm}",
            "${dataSet?.get(position)?.brdNm}",
            ContextCompat.getColor(context, R.color.black1),
            true
        )

        // The price is shown as the plain string form of scndFvrPrc. A null list, entry or price
        // leaves the text null.
        tvItemSPrice.text = dataSet?.get(position)?.scndFvrPrc?.toString()

        setItemImage(context, imgSItem, dataSet?.get(position)?.imgFullUrl)

        // Both sold-out views are hidden on every page, whatever the entry holds.
        soldOut.isVisible = false
        tvItemsoldOut.isVisible = false

    }

    private fun setItemImage(context: Context, imageView: ImageView, imageUrl: String?) {
        // With a null URL nothing is requested, so the freshly inflated view keeps the image from
        // its layout.
        imageUrl?.let {
            // The radius comes from the roundedImage_15 dimension in pixels, and RoundedCorners
            // applies it to the loaded bitmap.
            val roundedRadius = context.resources.getDimensionPixelSize(R.dimen.roundedImage_15)
            GlideApp.with(context)
                .load(it)
                .transform(RoundedCorners(roundedRadius))
                .into(imageView)
        }
    }

}
