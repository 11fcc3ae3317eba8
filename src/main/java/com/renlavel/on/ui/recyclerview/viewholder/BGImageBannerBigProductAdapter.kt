/*
 * Supplies pages for a slide pager of background image banners, one page per ImgData entry.
 * instantiateView inflates a page binding, and setData reads that position's image and link URLs.
 * setItemImage uses those URLs to load the picture and attach a click listener. A click logs a
 * select-promotion analytics event tagged with the module ID and slot, then opens the link in a
 * web view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import app.ui.binding.BackgroundImageBannerBigBinding as ViewBackgroundImageBannerBigBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ImgData

class BGImageBannerBigProductAdapter(
    dataSet: List<ImgData>?,
    moduleId: String?
) : SlidePagerAdapter<ImgData>(dataSet) {
    private val defaultImage: Int = R.color.defaultImageColor
    private var moduleID: String? = moduleId
    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val itemBinding = ViewBackgroundImageBannerBigBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup,false)
        itemBinding.apply {
            setData(viewGroup.context, this, position)
        }
        return itemBinding.root
    }

    /**
     * getOrNull keeps an out-of-range position or a null list from throwing, and both URLs become
     * null instead.
     */
    private fun setData(context: Context, itemBinding: ViewBackgroundImageBannerBigBinding, position: Int) {
        itemBinding.apply {
            setItemImage(context,
                ivProductImage,
                dataSet?.getOrNull(position)?.imgFullUrl,
                dataSet?.getOrNull(position)?.lnkUrl,
                position)
        }
    }
    private fun setItemImage(context: Context, imageView: ImageView, imageUrl: String?, linkUrl: String?, position: Int) {
        // A null image URL leaves the page with no image load and no click listener.
        imageUrl?.let {
            // Removes any color filter left on the ImageView before the new image loads.
            imageView.clearColorFilter()
            GlideApp.with(context)
                .load(it)
                .placeholder(defaultImage)
                .error(defaultImage)
                .centerCrop()
                .into(imageView)

            imageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val builder : LotteScreenFA.Builder = LotteScreenFA.Builder()
                    builder.setContextForBuilder(view.context)
                    builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    builder.setPromotionId(moduleID)
                    builder.setCreativeName(dataSet?.getOrNull(position)?.imgAltCnts)
                    // The slot is one-based over the list size: position 2 of five images gives
                    // "3/5", and a null list gives a total of 1.
                    builder.setCreativeSlot("${position + 1}/${dataSet?.size ?: 1}")
                    builder.build()
                        .sendFirebaseEvent()

                    // Uses the link URL captured when the page was built, not a fresh lookup from
                    // dataSet.
                    moveToDetail(imageView, linkUrl)
                }
            })
        }
    }

    private fun moveToDetail(view: View, linkUrl: String?) {
        Mover.move(
            Mover.Params(view.context, LandingType.WEBVIEW).apply {
                webUrl = linkUrl
            })
        return
    }

    /**
     * Opens the product detail screen with the image URL, passing this view as the source for a
     * transition animation.
     */
    private fun goDetail(view: View, img: String?) {
        Mover.move(
            Mover.Params(view.context, LandingType.PRODUCT_DETAIL).apply {
                imageUrl = img
                sourceView = view
                transitionAnimation = true
            }
        )
    }
}
