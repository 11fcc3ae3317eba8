/*
 * Pager adapter for big image banners, backed by a nullable list of ModuleItemInfo. For each page,
 * instantiateView inflates a fresh binding and fills the image, ad badge and titles of the item at
 * that position. Tapping a page first passes the ad click URL to requestAdClickCall, then sends a
 * select-promotion analytics event and then navigates. Navigation uses oputTgtCd: "01" and "02"
 * open two web view landing types, and any other code falls back to an ACTION_VIEW intent, with
 * failures recorded to Crashlytics. setData only swaps the stored list and triggers no redraw
 * itself.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ImageBannerBigTypeBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.util.CustomTransformation

class ImageBannerBigTypePagerAdapter(
    data: List<ModuleItemInfo>?,
    private val moduleId: String?,
    private val bannerViewType: String
) : SlidePagerAdapter<ModuleItemInfo>(data) {
    /**
     * getDataSet and setDataSet read and write this field, separate from the data handed to the
     * base constructor.
     */
    private var dataSet: List<ModuleItemInfo>? = data
    /**
     * Used by Glide as both the placeholder and the error image.
     */
    val defaultImage = R.drawable.drawable_image_banner_default_image_left_corner
    /**
     * Set by the owner; each page tap passes the ad click URL of the first img entry, or an empty
     * string when there is none.
     */
    var requestAdClickCall: ((String) -> Unit)? = null

    override fun getDataSet(): List<ModuleItemInfo>? = dataSet

    override fun setDataSet(data: List<ModuleItemInfo>?) {
        dataSet = data
    }

    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int
    ): View {
        val subBinding =
            ImageBannerBigTypeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        val view = subBinding.root
        // The page is bound as soon as it is inflated, so it shows the item that dataSet holds at
        // that moment.
        bindView(view.context, subBinding, position)
        return view
    }

    fun setData(data: List<ModuleItemInfo>?) {
        setDataSet(data)
    }

    private fun bindView(context: Context, subBinding: ImageBannerBigTypeBinding, position: Int) {
        // getOrNull gives null for an out-of-range position; then no image is loaded, the ad badge
        // is hidden and both titles get null text.
        val item = getDataSet()?.getOrNull(position)

        setItemImage(
            context,
            subBinding.ivImageBannerBigType,
            item?.imageUrl
        )

        // isNullOrEmpty is true for a null item as well, so the badge shows only for a non-empty
        // adMdulNo.
        if (item?.adMdulNo.isNullOrEmpty()) {
            subBinding.adIcon.visibility = View.GONE
        } else {
            subBinding.adIcon.visibility = View.VISIBLE
        }

        // Only "big_image_multi" hides both title lines; every other type shows them.
        if (bannerViewType == "big_image_multi") {
            subBinding.tvImageBannerBigType.visibility = View.GONE
            subBinding.tvSubImageBannerBigType.visibility = View.GONE
        } else {
            subBinding.tvImageBannerBigType.apply {
                visibility = View.VISIBLE
                text = item?.bannerTitle
            }
            subBinding.tvSubImageBannerBigType.apply {
                visibility = View.VISIBLE
                text = item?.bannerSubTitle
            }
        }

        subBinding.rootTimelineTheme.setOnClickListener {
            requestAdClickCall?.invoke(item?.img?.getOrNull(0) ?.adClickCallUrl ?: "")
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(moduleId)
                setCreativeName(item?.imgAltCnts)
                // The slot is 1-based over the page count, so the third page of five reports
                // "3/5".
                setCreativeSlot("${position + 1}/$count")
            }.build().sendFirebaseEvent()
            moveToDetail(context, position)
        }


    }

    private fun moveToDetail(context: Context, position: Int) {
        // A missing item or code becomes "", which matches neither branch and reaches the intent
        // fallback.
        when(getDataSet()?.getOrNull(position)?.oputTgtCd ?: ""){
            "01"->{
                Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
                    // get is reached only when getOrNull above found a non-null item with this
                    // code, so the index is in range.
                    webUrl = getDataSet()?.get(position)?.imageBannerLinkUrl
                })
                return
            }
            "02"->{
                Mover.move(Mover.Params(context, LandingType.ETC_WEBVIEW).apply {
                    webUrl = getDataSet()?.get(position)?.imageBannerLinkUrl
                })
                return
            }
        }
        // Any exception from parsing the link or starting the activity, such as no app handling
        // the URI, is caught and recorded with the first img entry attached instead of crashing.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(getDataSet()?.getOrNull(position)?.imageBannerLinkUrl)
            context.startActivity(intent)
        } catch (e: Exception) {
            val ex = Throwable("moveToDetail ACTION_VIEW 인텐트 처리 오류\nimgData: ${getDataSet()?.getOrNull(position)?.img?.getOrNull(0)}", e)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun setItemImage(context: Context, imageView: ImageView, image: String?) {
        // The width is set even when the image URL is null.
        setResponsiveWidth(imageView, context, 280)

        image?.let {
            // The four CustomTransformation sizes are dp turned into pixels with the system
            // density; at density 2.0, 15, 15, 50 and 15 dp become 30, 30, 100 and 30 px, and they
            // are applied after CenterCrop.
            GlideApp.with(context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage).error(defaultImage))
                .load(image)
                .transform(CenterCrop(),
                    CustomTransformation(
                        context,
                        (15 * Resources.getSystem().displayMetrics.density).toInt(),
                        (15 * Resources.getSystem().displayMetrics.density).toInt(),
                        (50 * Resources.getSystem().displayMetrics.density).toInt(),
                        (15 * Resources.getSystem().displayMetrics.density).toInt()
                    )
                )
                .into(imageView)
        }
    }


}
