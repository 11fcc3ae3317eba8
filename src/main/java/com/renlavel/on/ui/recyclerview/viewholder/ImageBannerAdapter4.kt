/*
 * Pager adapter that builds image banner pages from a list of DpSet. Each page loads its image
 * with rounded corners and shows an ad marker only when adMdulNo is present. It shows a title and
 * subtitle unless the view type is "big_image_multi". A tap first passes the ad click URL to an
 * optional listener, then sends a select-promotion analytics event, then opens the banner link in
 * a web view. Items are looked up by index with getOrNull, so an index past the end gives null and
 * empty strings instead of an exception.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.binding.ItemImageBannerBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DpSet
import image.ImageScaleType
import link.LinkType
import app.list.load
import ui.pager.ListPagerAdapter
import transform.RoundedCornersTransform
import viewutil.ViewPaddingUtils

class ImageBannerAdapter4(
    private var bannerItems: List<DpSet>?,
    private val promotionId: String?,
    private val bannerViewType: String
) : ListPagerAdapter<DpSet>(bannerItems) {
    private val defaultImageRes: Int = R.drawable.drawable_image_banner_default_image_left_corner
    private var onAdClickListener: ((String) -> Unit)? = null

    // ListPagerAdapter abstract override
    override fun getItems(): List<DpSet>? = bannerItems

    /**
     * Content is bound when the page view is created, so a page shows the item that was at its
     * index at that moment.
     */
    override fun createItemView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding = ItemImageBannerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        bindView(binding.root.context, binding, position)
        return binding.root
    }

    fun bindView(context: Context, binding: ItemImageBannerBinding, i: Int) {
        val item: DpSet? = getItems()?.getOrNull(i)
        loadImage(context, binding.ivImageBannerBigType, item?.compositeData?.imageUrl ?: "")
        when {
            // The ad marker is hidden when adMdulNo is null or empty and shown otherwise.
            item?.adMdulNo.isNullOrEmpty() -> binding.layoutAdMdulNo.visibility = View.GONE
            else -> binding.layoutAdMdulNo.visibility = View.VISIBLE
        }
        when{
            bannerViewType == "big_image_multi" -> {
                binding.tvBannerTitle.visibility = View.GONE
                binding.tvBannerSubTitle.visibility = View.GONE
            }
            else -> {
                binding.tvBannerTitle.visibility = View.VISIBLE
                binding.tvBannerTitle.text = item?.compositeData?.bannerTitle ?: ""
                binding.tvBannerSubTitle.visibility = View.VISIBLE
                binding.tvBannerSubTitle.text = item?.compositeData?.bannerSubTitle ?: ""
            }
        }
        // The listener keeps this page's index and item, so clicks report the position the page
        // was built for.
        binding.layoutClick.setOnClickListener {
            onBannerClick(context, i, item, it)
        }
    }

    private fun loadImage(context: Context, imageView: ImageView, imageUrl: String?) {
        ViewPaddingUtils.applyImageSize(imageView, context, 280)
        val cornerRadius1 = 15f

        imageView.load(
            imageUrl = imageUrl ?: "",
            scaleType = ImageScaleType.FILL,
            placeholder = defaultImageRes,
            error = defaultImageRes,
            transformations = listOf(
                RoundedCornersTransform(
                    topLeft = (cornerRadius1 * Resources.getSystem().displayMetrics.density).toInt(),
                    topRight = (cornerRadius1 * Resources.getSystem().displayMetrics.density).toInt(),
                    bottomRight = (50 * Resources.getSystem().displayMetrics.density).toInt(),
                    bottomLeft = (cornerRadius1 * Resources.getSystem().displayMetrics.density).toInt()
                )
            ),
        )
    }

    private fun onBannerClick(context: Context, i: Int, item: DpSet?, view: View) {
        // The listener gets the first image's adClickCallUrl, or an empty string when there is
        // none, and runs before analytics and navigation.
        onAdClickListener?.invoke(
            item?.compositeData?.img?.getOrNull(0)?.adClickCallUrl ?: ""
        )
        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
        builder.setPromotionId(promotionId)
        builder.setCreativeName(
            getItems()?.getOrNull(i)?.compositeData?.imgAltCnts ?: ""
        )
        // The slot is the 1-based index over the page count, so the second of five banners sends
        // "2/5".
        builder.setCreativeSlot("${i.plus(1)}/$count")
        builder.build().sendFirebaseEvent()
        openBannerLink(context, i)
    }

    fun openBannerLink(context: Context, i: Int) {
        Mover.Params(
            context,
            LinkType.WEBVIEW
        ).run {
            // The link URL and target code are read again by index from the current items, not
            // from the item kept by the click listener.
            webUrl = getItems()?.getOrNull(i)?.compositeData?.imageBannerLinkUrl
            targetLinkType = getItems()?.getOrNull(i)?.compositeData?.oputTgtCd
            Mover.openLanding(this)
        }
    }

    fun setOnAdClickListener(listener: ((String) -> Unit)?) {
        this.onAdClickListener = listener
    }
}
