/*
 * Supplies pages for a sliding image banner from a list of ImageBannerListItem. Each page inflates
 * its layout and loads the item's image with Glide, using one color as both the placeholder and
 * the error image. It uses center-crop when there is more than one banner and fit-center for a
 * single one. The page position is stored in the root view's tag, and the click handler reads it
 * back to send a select-promotion analytics event using moduleID, areaID, the item's alt text and
 * a slot string. Afterwards it routes on the item's oputTgtCd to an in-app webview, another
 * webview type, or an ACTION_VIEW intent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewSlideImageBannerBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ImageBannerListItem

class SlideImageBannerPagerAdapter(
    dataSet: List<ImageBannerListItem>?,
    private var moduleID: String?,
    private var areaID: String?
) : SlidePagerAdapter<ImageBannerListItem>(dataSet) {
    /**
     * This one color resource serves as both the placeholder and the error image for every banner
     * load.
     */
    private val defaultImage = R.color.defaultImageColor

    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int
    ): View {
        // The view is not attached to the container here but returned to the caller.
        val containerView = inflater.inflate(R.layout.view_slide_image_banner, viewGroup, false)
        containerView?.also { view ->
            setData(view.context, view, position)
        }
        return containerView
    }

    /**
     * 배너 이미지와 클릭 이벤트를 바인딩한다.
     *
     */
    private fun setData(context: Context, view: View, position: Int) {
        val binding = ViewSlideImageBannerBinding.bind(view)
        val imageView = binding.ivSlideImageBanner
        // A null or one-element list counts as a single banner. For example, size 3 gives true and
        // the image is center-cropped.
        val isMultipleBanner = (dataSet?.size ?: 0) > 1

        // getOrNull turns an out-of-range position into a null URL, so no image is requested.
        setItemImage(context, imageView, dataSet?.getOrNull(position)?.imageUrl, isMultipleBanner)

        binding.rootSlideImageBanner.apply {
            // The position travels on the view's tag so the listener can read it back when
            // clicked.
            tag = position
            setOnClickListener { v ->
                moveToDetail(context, v.tag as Int?)
            }
        }
    }

    private fun setItemImage(
        context: Context,
        imageView: ImageView,
        imageUrl: String?,
        isMultipleBanner: Boolean
    ) {
        // This clears any color filter left on the view before a new image is loaded.
        imageView.clearColorFilter()
        // When the URL is null, no Glide request is made, so the view keeps whatever drawable it
        // already had.
        imageUrl?.let { url ->
            GlideApp.with(context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage).error(defaultImage))
                .load(url).also { requestBuilder ->
                    if (isMultipleBanner) {
                        requestBuilder.centerCrop().into(imageView)
                    } else {
                        requestBuilder.fitCenter().into(imageView)
                    }
                }
        }
    }

    private fun moveToDetail(context: Context, position: Int?) {

        // A missing tag ends the click without sending an event or navigating.
        position ?: return

        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(moduleID)
            setCreativeName(dataSet?.getOrNull(position)?.imgAltCnts)
            // The slot is 1-based. Position 0 gives "1/" followed by the adapter's count.
            setCreativeSlot("${position + 1}/${count}")
            setPromotionName(areaID)
        }.build().sendFirebaseEvent()

        // The event is sent before this branch, whatever the target. A missing item or code
        // becomes "" and falls to the else branch.
        when (dataSet?.getOrNull(position)?.oputTgtCd ?: "") {
            "01" -> {
                Mover.Params(context, LandingType.WEBVIEW)
                    .apply { webUrl = dataSet?.getOrNull(position)?.landingUrl }
                    .also { Mover.move(it) }
            }
            "02" -> {
                Mover.Params(context, LandingType.ETC_WEBVIEW)
                    .apply { webUrl = dataSet?.getOrNull(position)?.landingUrl }
                    .also { Mover.move(it) }
            }
            else -> {
                // The else branch hands the raw landing URL to any activity that handles
                // ACTION_VIEW. A null URL does nothing.
                dataSet?.getOrNull(position)?.landingUrl?.let { url ->
                    context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    })
                }
            }
        }
    }


}
