/*
 * Shows a promotional banner made of an image, a title, a subtitle and an optional tag, and turns
 * a tap into an analytics event followed by a web view landing. bindItem stores the bound
 * CompositeDataEntity in entity, which both the click listener set up in init and sendImpression
 * read later, so each tap acts on the most recent bind. Binding also builds the accessibility
 * description from the texts just written and registers an impression tracker on the image view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.util2.ImageLoader
import app.list.setPretendardFont
import params.ViewHolderParams
import app.ui.binding.BannerTextBinding
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity

class BannerTextViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {
    val binding: BannerTextBinding = BannerTextBinding.bind(itemView)

    var entity: CompositeDataEntity? = null

    init {

        // Registered once per holder; it reads entity at tap time, so a tap does nothing until a
        // bind has stored one.
        itemView.setOnClickListener { v: View ->

            entity?.let {

                LotteScreenFA.Builder().run {
                    setContextForBuilder(v.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    // Only the first image's content analysis data is sent; a missing or empty
                    // image list gives null.
                    val img = it.compositeData?.img?.getOrNull(0)
                    setModuleJsonObj(it.moduleAnalysisJsonData)
                    setContentJsonObj(img?.moduleContentAnalysisJsonData)
                    build().sendFirebaseEvent()
                }

                // The landing uses the image link as the web URL, together with adMdulNo and the
                // target link type; each of them is null when compositeData is null.
                Mover.Params(itemView.context, LinkType.WEBVIEW).also { params ->
                    params.webUrl = it.compositeData?.getImageLinkUrl()
                    params.adMdulNo = it.compositeData?.adMdulNo
                    params.targetLinkType = it.compositeData?.getImageOputTgtCd()
                }.let {
                    Mover.openLanding(it)
                }

            }

        }
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_banner_text_2by2_item, parent, false)
            return BannerTextViewHolder(view)
        }
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        val data = item as? CompositeDataEntity ?: return false
        entity = data
        // entity and subtitle are set before the compositeData check, so a false return still
        // leaves them updated for the click listener and sendImpression.
        subtitle = data.moduleId

        val compositeData = data.compositeData ?: return false


        ImageLoader.loadImage(binding.ivBanner, compositeData.getImageUrl())
        bindText(binding.tvBannerTitle, compositeData.getText(0), compositeData.getTextBoldYn(0))
        bindText(binding.tvBannerSubtitle, compositeData.getText(1), compositeData.getTextBoldYn(1))

        // 레이블 처리
        binding.tvBannerTag.apply {
            val text = compositeData.getText(2)

            when {
                // An empty tag is still written so no stale text from a recycled row stays in the
                // view, and then the view is hidden.
                text.isEmpty() -> {
                    setText(text)
                    visibility = View.GONE
                }
                else -> {
                    setText(text)
                    visibility = View.VISIBLE
                }
            }
        }

        // Built from the view texts so it matches what was displayed; the tag text runs straight
        // into the button announcement string with no space between them.
        binding.root.contentDescription =
            "${compositeData.imgAltCnts} ${binding.tvBannerTitle.text} ${binding.tvBannerSubtitle.text} ${binding.tvBannerTag.text}${itemView.context.getString(
                R.string.tts_button
            )}"

        sendImpression(
            data.shopNo,
            binding.ivBanner,
            data.moduleAnalysisJsonData,
            compositeData.img?.getOrNull(0)?.moduleContentAnalysisJsonData
        )
        return true
    }

    fun sendImpression(moduleNo: String?, view: View, moduleAnalysis: JsonObject?, moduleContentAnalysis: JsonObject?) {
        // Only an explicit false disables tracking; a null entity or null flag still registers the
        // impression.
        if (entity?.enableImpression == false) return

        ImpressionTracker().run {
            initImpression2(view ,moduleNo, subtitle, entity?.itemIndex.toString() ,ImpressionTracker::class.java.simpleName)
            run {
                LotteScreenFA.Builder().run {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(moduleAnalysis)
                    setContentJsonObj(moduleContentAnalysis)
                    setShowModuleImpression(entity?.showModuleImpression ?: false)
                    build()
                }
            }.let {
                setScreenFa(it)
            }
            setupAttachListener()
        }
    }

    fun bindText(view: TextView, text: String, isBold: String?) {
        view.text = text

        // Only the exact string "Y" switches the font; null or any other value leaves the font the
        // view already has.
        if (isBold == "Y") {
            view.setPretendardFont(1)
        }
    }
}
