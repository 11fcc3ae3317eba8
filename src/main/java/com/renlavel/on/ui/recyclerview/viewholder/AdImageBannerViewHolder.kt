/*
 * Binds an ad image banner module into a RecyclerView row. It asks the entity's callback for ad
 * data, sizes the image by view type, loads the first item's image with rounded corners and wires
 * a click handler. A click first reports the ad click URL through the entity callback, then sends
 * a select-promotion analytics event, then opens the item's link in a web view. The listener reads
 * dataSet only when clicked, so it acts on the entity bound most recently.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhAdImageBannerBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.extension.setResponsiveHeight
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class AdImageBannerViewHolder(
    itemView: View,
    private val viewBinding: VhAdImageBannerBinding
) :
    BaseViewHolder(itemView) {
    val defaultImage = R.drawable.drawable_module_default_image_10dp
    private val radius =
        itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
    /**
     * Starts as an empty entity so the field is non-null before the first bind, and each bind that
     * passes the type check replaces it.
     */
    var dataSet: AdImageBannerEntity = AdImageBannerEntity()
    override fun onClick(view: View) {}
    override fun onLongClick(view: View): Boolean {
        return false
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is AdImageBannerEntity == false) {
            return false
        }
        dataSet = (data as AdImageBannerEntity)

        // This holder never sets the flag, so while the flag stays false the callback runs on
        // every bind, even for entities that then fail the image check below.
        if(!dataSet.isReqestAdData) {
            dataSet.reqestAdData?.invoke(position, dataSet)
        }

        // Returning false skips layout, image loading and listener setup, but dataSet already
        // points at this entity.
        if (dataSet.items?.getOrNull(0)?.imageUrl.isNullOrEmpty()) {
            return false
        }

        initLayoutParams()

        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImage)
                    .error(defaultImage)
            )
            .load(dataSet.items?.getOrNull(0)?.imageUrl)
            .transform(RoundedCorners(radius))
            .centerCrop()
            .into(viewBinding.adImageBanner)
        viewBinding.adImageBanner.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                adClickCall()
                val builder: LotteScreenFA.Builder = LotteScreenFA.Builder()
                builder.setContextForBuilder(itemView.context)
                builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                builder.setPromotionId(dataSet.moduleId)
                builder.setCreativeName(dataSet.items?.getOrNull(0)?.img?.getOrNull(0)?.imgAltCnts)
                // The banner shows a single image, so the slot is always 1 of 1.
                builder.setCreativeSlot("1/1")
                builder.setPromotionName(dataSet.areaId)
                builder.build()
                    .sendFirebaseEvent()

                Mover.move(
                    Mover.Params(view.context, LandingType.WEBVIEW).apply {
                        webUrl = dataSet.items?.getOrNull(0)?.imageBannerLinkUrl
                    }
                )
            }
        })

        return true
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            val binding = VhAdImageBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdImageBannerViewHolder(binding.root, binding)
        }
    }

    private fun initLayoutParams() {
        // Banner height depends on the module view type
        val height: Int = if (dataSet.viewType == "big_image_one") {
            246
        } else if (dataSet.viewType == "promotion_04") {
            185
        } else {
            140
        }
        // Width is fixed at 328 for every view type, and only the height varies.
        viewBinding.adImageBanner.setResponsiveWidth(itemView.context, 328)
        viewBinding.adImageBanner.setResponsiveHeight(itemView.context, height)
        if (dataSet.viewType == "promotion_04") {
            viewBinding.adIcon.visibility = View.GONE
        } else {
            viewBinding.adIcon.visibility = View.VISIBLE
        }
    }


    /**
     * Passes an empty string when the first image has no adClickCallUrl, so the callback still
     * fires on every click.
     */
    private fun adClickCall() {
        dataSet.requestAdClickCall?.invoke(
            dataSet.items?.getOrNull(0)?.img?.getOrNull(0)?.adClickCallUrl ?: ""
        )
    }

}
