/*
 * Binds a promotion banner with an image, an optional coupon label and an optional display period,
 * and on tap logs a select-promotion event and opens the promotion's detail web page. bindItem
 * stores the data and module id first and then runs the three bind helpers, which all read
 * promotionData. The click listener also reads it at tap time, so it follows the latest bind.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.DPromotionBannerResponse
import app.ui.binding.CouponBannerBinding
import app.util2.ImageLoader
import image.ImageScaleType
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import app.webview.WebUrls.INSTANCE as WebUrls

class PromotionBannerViewHolder5(itemView: View) : BaseViewHolder(itemView) {

    val binding = CouponBannerBinding.bind(itemView)

    /**
     * Starts as an empty instance, so the helpers and the click listener have an object to read
     * before the first bind.
     */
    var promotionData = DPromotionBannerResponse.PromotionData.PromotionBannerData()

    var moduleId: String? = null

    private val defaultImageRes = R.drawable.drawable_module_default_image_10dp

    init {
        binding.imgBannerView.setOnClickListener { view ->
            val currentSpdpNo = promotionData.spdpNo

            LotteScreenFA.Builder().run {
                // The creative slot is always reported as 1/1, with the module id as the promotion
                // id.
                setContextForBuilder(view.context).setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setPromotionId(moduleId)
                    .setCreativeSlot("1/1")
                    .build()
            }.sendFirebaseEvent()

            Mover.openLanding(
                Mover.Params(view.context, LinkType.WEBVIEW).apply {
                    // The path is the plan detail base URL plus the spdpNo read at tap time, e.g.
                    // spdpNo 123 gives base/123.
                    webUrl = WebUrls.planDetailUrl + "/" + currentSpdpNo
                }
            )
        }
    }

    private fun bindImage() {
        // The same default drawable is passed for both fallback image arguments.
        ImageLoader.loadImage(
            binding.imgBannerView,
            promotionData.lstPgBnrImgFullUrl.orEmpty(),
            ImageScaleType.FILL,
            defaultImageRes,
            defaultImageRes
        )
    }

    private fun bindBadge() {
        // The coupon label shows only for this exact offer code. Any other value, or null, hides
        // it.
        if (promotionData.spdpFvrOffrCd == "10") {
            binding.tvCoupon.visibility = View.VISIBLE
        } else {
            binding.tvCoupon.visibility = View.GONE
        }
    }

    private fun bindDisplayDate() {
        val showDate = promotionData.moduleAttr?.dpPeriodDispYn == "Y"
        binding.displayDateTitle.isVisible = showDate
        binding.displayDateTextView.isVisible = showDate
        // Reads the visibility just set, so the text is filled only when the period flag is Y.
        // Null dates become empty strings in the format.
        if (binding.displayDateTextView.isVisible) {
            binding.displayDateTextView.text = itemView.context.getString(
                R.string.display_date_range_format,
                promotionData.startDateTime ?: "",
                promotionData.endDateTime ?: ""
            )
        }
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        if (item !is DPromotionBannerResponse.PromotionData.PromotionBannerData) return false
        promotionData = item
        moduleId = item.moduleId

        setSubtitle(moduleId)
        bindImage()
        bindBadge()
        bindDisplayDate()
        return true
    }

    class PromotionBannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return PromotionBannerViewHolder5(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_promotion_comb_list_image_banner, parent, false)
            )
        }
    }
}
