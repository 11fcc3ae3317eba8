/*
 * Shows a single image banner with a title and subtitle, built by its nested factory from
 * vh_imagebanner_separate. onBind accepts only an ImageEntity, stores it, loads its image with the
 * default module drawable as placeholder and error image, and sets the texts. A tap on the image
 * opens the stored entity's landing URL as a WEBVIEW landing, with its ad module number and target
 * link type. It then sends a select-promotion event. A tap before any bind passes null values to
 * both calls.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.load
import com.renlavel.on.databinding.VhImagebannerSeparateBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.ImageEntity
import image.ImageScaleType
import link.LinkType
import params.ViewHolderParams

open class ImageBannerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val binding = VhImagebannerSeparateBinding.bind(itemView)

    /**
     * Set in onBind and read by the image click listener, so the tap always uses the entity bound
     * most recently.
     */
    private var imageEntity : ImageEntity? = null

    @DrawableRes
    private val defaultImageRes = R.drawable.drawable_module_default_image_10dp

    init {
        binding.ivItem.setOnClickListener { v ->
            Mover.Params(v.context, LinkType.WEBVIEW).apply {
                webUrl = imageEntity?.compositeData?.landingUrl
                adMdulNo = imageEntity?.compositeData?.adMdulNo
                targetLinkType = imageEntity?.compositeData?.getImageOputTgtCd()
            }.also {
                Mover.openLanding(it)
            }
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(imageEntity?.moduleId)
                setCreativeName(imageEntity?.compositeData?.imgAltCnts)
                // The slot is fixed at "1/1" because this holder shows exactly one banner.
                setCreativeSlot("1/1")
            }.build().sendFirebaseEvent()
        }
    }


    override fun onBind(item: Any?, position: Int): Boolean {
        // Any other item type returns false before anything is changed, so the view and the stored
        // entity keep their previous state.
        if (item !is ImageEntity) return false

        setSubtitle(item.moduleId)
        imageEntity = item

        // 이미지 로드
        binding.ivItem.load(
            imageEntity?.compositeData?.imageUrl ?: "",
            scaleType = ImageScaleType.FILL,
            placeholder = R.drawable.moduleholder_default,
            error = R.drawable.moduleholder_default
        )

        //타이틀 및 내용 설정
        binding.tvTitle.text = imageEntity?.compositeData?.bannerTitle
        binding.tvSubtitle.text = imageEntity?.compositeData?.bannerSubTitle


        return true
    }


    class ImageBannerViewHolderFactory : ViewHolderFactory {

        /**
         * params is not used. Each call inflates a new view without attaching it to parent, so
         * RecyclerView attaches it.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val item = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_imagebanner_separate, parent, false)
            return ImageBannerViewHolder(item)
        }
    }

}
