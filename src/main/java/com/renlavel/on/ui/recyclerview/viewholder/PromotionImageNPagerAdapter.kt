/*
 * Supplies the pages of a sliding promotion carousel. For each position it inflates a page, takes
 * the first spdp entry of that position's ModuleItemInfo, loads its banner image at a responsive
 * size and sets a click handler. A click logs a promotion-selection event and opens the plan
 * detail web page. The constructor's module id is stored in moduleID and sent with every click. A
 * page whose item or first spdp entry is missing is still inflated, but gets no image request and
 * no click handler.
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
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.PromotionImageNBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.extension.setResponsiveSize
import com.renlavel.on.webview.WebConfig

class PromotionImageNPagerAdapter(
    dataSet: List<ModuleItemInfo>?,
    moduleId: String?,
) : SlidePagerAdapter<ModuleItemInfo>(dataSet) {

    private val defaultImage = R.color.defaultImageColor
    /**
     * Read at click time, so a later change to it affects taps on pages that already exist.
     */
    internal var moduleID: String? = null

    init {
        moduleID = moduleId
    }

    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int
    ): View {
        val containerView = inflater.inflate(R.layout.promotion_image_n, viewGroup, false)
        containerView?.also { view ->
            setData(view.context, view, position)
        }
        return containerView
    }

    private fun setData(context: Context, view: View, position: Int) {
        val binding = PromotionImageNBinding.bind(view)
        // Out-of-range positions, null items and null or empty spdp lists all resolve to null here
        // and skip the setup below.
        val itemData = dataSet?.getOrNull(position)?.spdp?.getOrNull(0)
        itemData?.let { spdpData ->
            setItemImage(context, binding.ivPromotionImage, spdpData.lstPgBnrImgFullUrl ?: "")

            binding.rootPromotionImage.setOnClickListener {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(it.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(moduleID)
                    setCreativeSlot("1/1")
                }.build().sendFirebaseEvent()

                moveToDetail(context, spdpData.spdpNo)
            }
        }
    }

    private fun setItemImage(context: Context, imageView: ImageView, imageUrl: String) {
        // Called with the same 328 and 140 values as the banner holder's layout size fields.
        imageView.setResponsiveSize(context, 328, 140)
        // Uses the default color resource for both the placeholder and the error image.
        val requestOptions = RequestOptions()
            .placeholder(defaultImage)
            .error(defaultImage)

        GlideApp.with(context)
            .applyDefaultRequestOptions(requestOptions)
            .load(imageUrl)
            .centerCrop()
            .into(imageView)
    }

    internal fun moveToDetail(context: Context, spdpNo: Int?) {
        // A null spdpNo does nothing, so a tap logs the event but does not navigate. With spdpNo
        // 1234, the URL is URL_PLAN_DETAIL followed by "/1234".
        spdpNo?.let {
            val itemUrl = "${WebConfig.URL_PLAN_DETAIL}/$spdpNo"
            Mover.move(
                Mover.Params(
                    context,
                    LandingType.WEBVIEW,
                ).apply {
                    webUrl = itemUrl
                },
            )
        }
    }
}
