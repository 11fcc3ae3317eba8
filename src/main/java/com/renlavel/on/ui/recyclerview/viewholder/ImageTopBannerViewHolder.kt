/*
 * Shows a single top banner image and handles taps on it. bindView stores the module id, area id
 * and item list from an ImageBannerEntity. onClick reads those values back, reports a
 * promotion-select event and then opens the link of the first item. Only the first item of the
 * list is ever shown or opened.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhImageTopBannerBinding
import com.renlavel.on.ext.loadImage
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/**
 * 이미지 탑배너
 */
class ImageTopBannerViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding: VhImageTopBannerBinding

    private var moduleID: String? = null
    private var dataSet: List<ModuleItemInfo>? = null
    private var areaID: String? = null

    init {
        binding = VhImageTopBannerBinding.bind(itemView)
    }

    /**
     * Returns false for any data that is not an ImageBannerEntity and leaves the earlier state
     * untouched. With an empty or null list, or a null image URL, no image is loaded.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is ImageBannerEntity) {
            moduleID = data.moduleId
            dataSet = data.items
            areaID = data.areaId

            dataSet?.getOrNull(0)?.imageUrl?.let {
                binding.ivBanner.loadImage(it)
            }

            return true
        }


        return false
    }


    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // Inflated with attachToRoot set to false, so the parent can add the view itself
            // later.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.vh_image_top_banner, parent, false)
            return ImageTopBannerViewHolder(view)
        }
    }

    override fun onClick(v: View) {
        val newItem = dataSet?.getOrNull(0)

        // The event is sent before the item or its URL is checked, so it goes out even when either
        // is null.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(v.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(moduleID)
            setCreativeName(newItem?.imgAltCnts) // 이미지 상세 설명
            // The slot is fixed at 1/1, which matches showing only the first item.
            setCreativeSlot("1/1")
            setPromotionName(areaID)
        }.build().sendFirebaseEvent()

        // A null item or a null target code becomes an empty string and falls to the else branch.
        // "01" opens the WEBVIEW landing and "02" opens the ETC_WEBVIEW landing, and both pass the
        // same link URL.
        when (newItem?.oputTgtCd ?: "") {
            "01" -> {

                Mover.move(Mover.Params(v.context, LandingType.WEBVIEW).apply {
                    setWebUrl(newItem?.imageBannerLinkUrl)
                })

            }
            "02" -> {
                Mover.move(Mover.Params(v.context, LandingType.ETC_WEBVIEW).apply {
                    setWebUrl(newItem?.imageBannerLinkUrl)
                })
            }
            else -> {
                // A null link URL returns from onClick here, so no intent is started.
                val webpage: Uri = Uri.parse(newItem?.imageBannerLinkUrl ?: return)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                try {
                    v.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }
}
