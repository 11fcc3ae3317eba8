/*
 * Shows one promotion banner row. bindView accepts only a DataListPromotion, stores it with its
 * module id, loads the banner image with rounded corners, shows or hides the coupon label and sets
 * a click handler. On a tap, that handler logs a promotion-selection analytics event and then
 * opens the plan detail page in a web view. The handler reads dataSet when tapped, so it uses
 * whichever item was bound last. Creator inflates the row layout so a holder factory can build
 * this holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhPromotionCombListImageBannerBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DataListPromotion
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.webview.WebConfig

class PromotionCombListImageBannerViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val layoutWidth = 328
    private val layoutHeight = 140

    private val binding: VhPromotionCombListImageBannerBinding = VhPromotionCombListImageBannerBinding.bind(itemView)
    /**
     * Starts as an empty DataListPromotion so the field is non-null before the first bind.
     */
    private var dataSet: DataListPromotion = DataListPromotion()
    private val defaultImage = R.drawable.drawable_module_default_image_10dp

    /**
     * Resolved once per holder, in pixels, from a dimension resource and used as the
     * RoundedCorners radius.
     */
    private val radius: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_14)

    private var moduleID: String? = null

    override fun onClick(view: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returning false tells the caller this data was not handled, and leaves the holder's
        // state unchanged.
        if (data !is DataListPromotion) return false
        dataSet = data
        // Kept so the analytics event reports the module of the item currently bound.
        moduleID = dataSet.moduleId
        loadImage()
        visibleCouponView()

        // A new listener replaces the old one on every bind, so a recycled row never acts on an
        // earlier item.
        binding.imgBannerView.setOnClickListener {
            val spdpNo = dataSet.spdpNo

            LotteScreenFA.Builder().apply {
                setContextForBuilder(it.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(moduleID)
                setCreativeSlot("1/1")
            }.build().sendFirebaseEvent()

            Mover.move(
                Mover.Params(
                    it.context,
                    LandingType.WEBVIEW,
                ).apply {
                    webUrl = "${WebConfig.URL_PLAN_DETAIL}/$spdpNo"
                },
            )
        }

        return true
    }

    private fun loadImage() {
        itemView.context.run {
            // Placeholder shows while loading and the same drawable on failure; the transform
            // crops to fill the view first, then rounds the corners of the cropped result.
            GlideApp.with(this)
                .load(dataSet.lstPgBnrImgFullUrl)
                .placeholder(defaultImage)
                .error(defaultImage)
                .centerCrop()
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(binding.imgBannerView)
        }
    }

    private fun visibleCouponView() {
        // Only the exact code "10" shows the label; any other value, null included, sets GONE,
        // which also clears a VISIBLE state left from an earlier bind of this recycled row.
        if(dataSet.spdpFvrOffrCd == "10"){
            binding.tvCoupon.visibility = View.VISIBLE
        }else{
            binding.tvCoupon.visibility = View.GONE
        }
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            return PromotionCombListImageBannerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_promotion_comb_list_image_banner, parent, false)
            )
        }
    }
}
