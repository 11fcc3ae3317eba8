/*
 * Builds one page view per banner item for a sliding pager and decides how many pages the pager
 * shows. instantiateView inflates the banner layout, loads a resized image with Glide, fills
 * either the big or the mid title slots according to the viewType string, and attaches a click
 * handler. That handler first sends a promotion analytics event and then opens the item's link in
 * a way chosen by its target code. getCount limits some view types to one page, and it also feeds
 * the slot label in the analytics event.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewImageBannerBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ImageBannerItem
import com.renlavel.on.util.convertDpToPx

/**
 * viewType selects corner radius, text slots and page limit; moduleId and areaID are used only as
 * promotionId and promotionName in the click event.
 */
class BannerPagerAdapter(
    dataSet: List<ImageBannerItem>?,
    val viewType: String?,
    val moduleId: String?,
    val areaID: String?,
) : SlidePagerAdapter<ImageBannerItem>(dataSet) {
    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int,
    ): View {
        val view = inflater.inflate(R.layout.view_image_banner, viewGroup, false)
        val binding = ViewImageBannerBinding.bind(view)
        // Only small_image_one cards get rounded corners, 10 dp converted to pixels for the
        // current density.
        if (this@BannerPagerAdapter.viewType == "small_image_one") {
            binding.imageInBannerCardView.radius = view.context.convertDpToPx(10f)
        }

        binding.imageInBanner?.let { it ->
            // Image is only loaded when there is data to show
            if (!dataSet.isNullOrEmpty()) {
                // A missing item or null imageUrl becomes an empty string, which is passed on
                // unchanged; a non-empty URL gets the resize suffix, so "abc" becomes
                // "abc/dims/resize/600X600".
                val indexImageUrl = dataSet?.getOrNull(position)?.imageUrl ?: ""
                val imageUrl =
                    if (indexImageUrl.isEmpty()) {
                        ""
                    } else {
                        "$indexImageUrl/dims/resize/600X600"
                    }

                GlideApp.with(it.context)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(R.color.defaultImageColor)
                            .error(R.color.defaultImageColor),
                    )
                    .load(imageUrl)
                    .centerCrop()
                    .into(it)
            }
        }

        // Banner Text Setting
        when (this@BannerPagerAdapter.viewType ?: "") {
            "big_image_text_one" -> {
                // The big and mid text views share one layout, so this branch clears the mid slots
                // to keep only the big title and subtitle visible.
                binding.titleInBigBanner.text =
                    dataSet?.getOrNull(position)?.bannerTitle
                binding.subTitleInBigBanner.text =
                    dataSet?.getOrNull(position)?.bannerSubTitle
                binding.titleInMidBanner.text = ""
                binding.subTitleInMidBanner.text = ""
                binding.adIcon.visibility =
                    if (dataSet?.getOrNull(position)?.isAd == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            "mid_image_multi",
            "mid_image_multi_loop_disable",
            "mid_image_text_multi",
            -> {
                // Missing titles fall back to empty strings here. The big slots are cleared, and
                // the coupon tag and ad icon are shown only when their flag is exactly true.
                binding.titleInMidBanner.text =
                    dataSet?.getOrNull(position)?.bannerTitle ?: ""
                binding.subTitleInMidBanner.text =
                    dataSet?.getOrNull(position)?.bannerSubTitle ?: ""
                binding.titleInBigBanner.text = ""
                binding.subTitleInBigBanner.text = ""
                binding.tagCoupon.visibility =
                    if (dataSet?.getOrNull(position)?.isCoupon == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.adIcon.visibility =
                    if (dataSet?.getOrNull(position)?.isAd == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            else -> {
                // For any other view type, including a null one, all four text slots are blanked
                // and the ad icon is hidden.
                binding.titleInBigBanner.text = ""
                binding.subTitleInBigBanner.text = ""
                binding.titleInMidBanner.text = ""
                binding.subTitleInMidBanner.text = ""
                binding.adIcon.visibility = View.GONE
            }
        }

        view.setOnClickListener {
            // 배너 클릭 GA push
            LotteScreenFA.Builder().apply {
                contextForBuilder = it.context
                eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                promotionId = moduleId
                creativeName = dataSet?.getOrNull(position)?.imgAltCnts
                // The slot is the 1-based position over getCount, so position 0 of three pages
                // gives "1/3", and a capped type gives "1/1".
                creativeSlot = "${position + 1}/${count}"
                promotionName = areaID
            }.build()
                .sendFirebaseEvent()

            // A missing item or target code becomes an empty string, which falls to the else
            // branch: "01" and "02" open different webview landing types, and anything else goes
            // to an external ACTION_VIEW intent.
            val targetCode: String = dataSet?.getOrNull(position)?.oputTgtCd ?: ""
            when (targetCode) {
                "01" -> {
                    Mover.move(
                        Mover.Params(it.context, LandingType.WEBVIEW).apply {
                            webUrl = dataSet?.get(position)?.imageBannerLinkUrl
                        },
                    )
                }

                "02" -> {
                    Mover.move(
                        Mover.Params(it.context, LandingType.ETC_WEBVIEW).apply {
                            webUrl = dataSet?.get(position)?.imageBannerLinkUrl
                        },
                    )
                }

                else -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // A null link URL leaves the listener before any intent is built; the
                    // analytics event has already been sent by then.
                    intent.data =
                        Uri.parse(dataSet?.getOrNull(position)?.imageBannerLinkUrl ?: return@setOnClickListener)
                    // When no installed activity can handle the URI, the exception is caught and
                    // printed, so the tap does nothing.
                    try {
                        it.context
                            .startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return view
    }

    /**
     * For the listed single-banner types, a list of three items still yields one page, while an
     * empty list yields zero; every other type uses the full count from the superclass.
     */
    override fun getCount(): Int {
        return when (this@BannerPagerAdapter.viewType ?: "") {
            "big_image_text_one",
            "big_image_one",
            "mid_image_one",
            "small_image_one",
            "promotion_01",
            "promotion_04",
            -> {
                if (super.getCount() > 1) 1 else super.getCount()
            }

            else -> super.getCount()
        }
    }
}
