/*
 * Builds the pages of a looping product slider. For each position it inflates a card with brand
 * and product name, a thousands-formatted price and a rounded image, and hides the sold-out
 * overlays. Tapping the image opens the product detail screen with that item's three product
 * numbers. Every lookup goes through getOrNull, so a position past the list or a null list yields
 * null fields instead of throwing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhMyStory01ProductItemBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedColorText

class MyStory01ProductPagerAdapter(dataSet: List<PdData>?) : SlidePagerAdapter<PdData>(dataSet) {

    val SOLDOUT = "1"

    /**
     * Called by the slider base class for each page. The binding inflates from the parent's
     * context and is not attached to it, so the pager does the attaching.
     */
    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {

        val binding =
            VhMyStory01ProductItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        val context = viewGroup.context

        setData(context, binding, position)

        return binding.root
    }

    private fun setData(context: Context, itemBinding: VhMyStory01ProductItemBinding, position: Int) {

        // The full text is brand, a space, then product name. The brand alone is also passed to
        // getSpannedColorText, together with the black1 color.
        itemBinding.tvItemSName.text = getSpannedColorText(
            "${dataSet?.getOrNull(position)?.brdNm} ${dataSet?.getOrNull(position)?.spdNm}",
            dataSet?.getOrNull(position)?.brdNm.toString(),
            ContextCompat.getColor(context, R.color.black1),
            true)

        itemBinding.tvItemSPrice.text = dataSet?.getOrNull(position)?.scndFvrPrc.getNumberWithThousandsFormat()

        setItemImage(context, itemBinding.imgSItem, dataSet?.getOrNull(position))

        itemBinding.soldOut.visibility = View.GONE
        itemBinding.tvItemsoldOut.visibility = View.GONE
    }

    private fun setItemImage(context: Context, imageView: ImageView, pdData : PdData?) {
        // The radius is read from a dimension resource in pixels, so it follows screen density.
        val radius = context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

        GlideApp.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.drawable_module_default_image_10dp)
                    .error(R.drawable.drawable_module_default_image_10dp)
            )
            .load(pdData?.imgFullUrl)
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(imageView)

        imageView.setOnClickListener {
            // A missing item still gets a listener, and orEmpty turns its null numbers into empty
            // strings before they reach the detail screen.
            moveToDetail(context, pdData?.sitmNo.orEmpty(), pdData?.spdNo.orEmpty(), pdData?.pdNo.orEmpty() )
        }

    }

    private fun moveToDetail(context: Context, sitmNo : String, spdNo : String, pdNo: String){
        Mover.move(Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
            this.sitmNo = sitmNo
            this.spdNo = spdNo
            this.pdNo = pdNo
            transitionAnimation = true
        })
    }
}
