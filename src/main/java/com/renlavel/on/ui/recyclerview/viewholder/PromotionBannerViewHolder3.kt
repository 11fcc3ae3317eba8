/*
 * Pager adapter that shows a list of banner images and opens each banner's link in a web view when
 * tapped. createItemView inflates each page and binds its image and click handler by position. A
 * tap first sends a select-promotion analytics event carrying the promotion id, the image's alt
 * text and a "position/total" slot, and then navigates.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.binding.BackgroundImageBannerBigBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ImgData
import image.ImageScaleType
import app.list.load as displayImage
import link.LinkType
import ui.pager.ListPagerAdapter

class PromotionBannerViewHolder3(
    bannerImages: List<ImgData>?,
    private var promotionId: String?
) : ListPagerAdapter<ImgData>(bannerImages) {

    override fun createItemView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        // Inflates from the parent's context rather than with the inflater passed in.
        val binding = BackgroundImageBannerBigBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        bindProductImage(binding, position)
        return binding.root
    }

    private fun bindProductImage(binding: BackgroundImageBannerBigBinding, position: Int) {
        // A position outside the list, or a null list, yields null URLs.
        loadImage(binding.ivProductImage, items?.getOrNull(position)?.imgFullUrl, items?.getOrNull(position)?.lnkUrl, position)
    }

    private fun loadImage(iv: ImageView, imgFullUrl: String?, lnkUrl: String?, position: Int) {
        // Pages whose image URL is null get no image load and no click listener.
        if (imgFullUrl != null) {
            iv.clearColorFilter()
            iv.displayImage(
                imgFullUrl,
                ImageScaleType.FILL,
                R.drawable.moduleholder_default,
                R.drawable.moduleholder_default
            )

            iv.setOnClickListener {
                onPromotionClicked(
                    iv,
                    lnkUrl,
                    position,
                    it
                )
            }
        }
    }

    private fun onPromotionClicked(iv: ImageView, lnkUrl: String?, position: Int, view: View) {
        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(view.context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
        builder.setPromotionId(promotionId)
        builder.setCreativeName(items?.getOrNull(position)?.imgAltCnts)
        // The slot is one-based over the list size, for example the third of five banners gives
        // "3/5"; a null list uses 1 as the total.
        builder.setCreativeSlot(((position + 1).toString() + "/" + (items?.size ?: 1)))
        builder.build().send()

        openWebUrl(iv, lnkUrl)
    }

    private fun openWebUrl(iv: View, lnkUrl: String?) {
        val params = Mover.Params(iv.context, LinkType.WEBVIEW)
        // lnkUrl is passed as given, including null.
        params.webUrl = lnkUrl
        Mover.move(params)
    }
}
