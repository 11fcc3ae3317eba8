/*
 * Pager adapter for recommendation banners that inflates each page from view_cx_reco and shows the
 * banner image for its position. On tap, a page records a service-entrance area code and sends a
 * promotion-select analytics event before opening the banner's plan detail page in a web view.
 * Entries come from the list passed to SlidePagerAdapter and are read by position with getOrNull,
 * so a missing entry yields neither an image load nor navigation.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewCxRecoBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.BannerListData
import com.renlavel.on.webview.WebConfig

class CxRecoPagerAdapter(
    dataSet: List<BannerListData>?
) : SlidePagerAdapter<BannerListData>(dataSet) {

    /**
     * The same color resource serves as both the placeholder and the error image.
     */
    private val defaultImage: Int
        get() = R.color.defaultImageColor

    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int
    ): View {
        return inflater.inflate(R.layout.view_cx_reco, viewGroup, false).also { view ->
            view.context.also { context ->
                setData(context, view, position)
            }
        }
    }

    private fun setData(
        context: Context,
        view: View,
        position: Int
    ) {
        // Binds to the view just inflated in instantiateView, so each page gets its own binding
        // and click listener capturing its position.
        ViewCxRecoBinding.bind(view).apply {
            setItemImage(context,
                ivCxReco,
                dataSet?.getOrNull(position)?.imgFullUrl)
            rootCxReco.setOnClickListener {
                // The code is one-based and zero-padded: position 0 gives "RCM1102_T01", and
                // position 11 gives "RCM1102_T12".
                val number = String.format("%02d", position + 1)
                val numberCode = "RCM1102_T$number"
                (context.applicationContext as LotteOnApplication).serviceEntranceCode.setAreaCode((numberCode))
                LotteScreenFA.Builder()
                    .setContextForBuilder(context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setPromotionId("RCM1102")
                    .setCreativeSlot("${position}/${count}")
                    .build().sendFirebaseEvent()
                moveToDetail(context, dataSet?.getOrNull(position)?.spdpNo)
            }
        }
    }

    private fun setItemImage(
        context: Context,
        imageView: ImageView,
        imageUrl: String?
    ) {
        // A null URL skips loading entirely, so the image view keeps whatever it already shows.
        imageUrl?.also { url ->
            GlideApp
                .with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(defaultImage)
                        .error(defaultImage)
                )
                .load(url)
                .centerCrop()
                .into(imageView)
        }
    }

    /**
     * Does nothing for a null spdpNo; otherwise it appends spdpNo to URL_PLAN_DETAIL and moves to
     * a WEBVIEW landing.
     */
    private fun moveToDetail(context: Context, spdpNo: String?) {
        spdpNo?.also {
            val url = "${WebConfig.URL_PLAN_DETAIL}/$spdpNo"
            Mover.Params(context, LandingType.WEBVIEW).apply {
                webUrl = url
            }.also {
                Mover.move(it)
            }
        }
    }
}
