/*
 * Shows a banner module with an image, an optional link arrow, three optional text lines and a
 * horizontal product list, and reports its impressions and clicks. bindData stores the entity in
 * currentData, loads the image and hands the first image's analysis data to trackImpression.
 * trackImpression reuses one ImpressionTracker per holder and gives it a view_promotion event to
 * carry, rather than sending the event here. The click handler reads the same currentData to open
 * a web landing and send a select_promotion event, so it only does anything after bindData has
 * stored an entity with composite data.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import app.ui.binding.VhBannerDescriptionBinding
import app.decoration.EndPaddingDecoration
import params.ViewHolderParams
import app.list.load
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType

class BannerViewHolder2(
    private val binding: VhBannerDescriptionBinding,
) : BaseViewHolder(binding.root) {
    // TODO: 현재데이터 관리를 여기가 아닌 상위 로직에서 관리하면? createViewHolder 에서 콜백 데이터를 전달받으면 가능 할듯
    private val adapter = BannerProductSwipeAdapter()
    private var currentData: BannerProductSwipeEntity? = null

    private var bannerImpressionTracker: ImpressionTracker? = null


    init {
        binding.bannerImageView.setOnClickListener(::onBannerClick)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // The dp values are turned into pixels with the system density; at density 3.0 this gives
        // 12 and 48 px.
        binding.recyclerView.addItemDecoration(
            EndPaddingDecoration(
                (4 * Resources.getSystem().displayMetrics.density).toInt(),
                (16 * Resources.getSystem().displayMetrics.density).toInt()
            )
        )
    }

    /**
     * Does nothing when no entity has been bound or when the entity turns impressions off.
     */
    fun trackImpression(itemView: View, imgLogJsonObject: JsonObject?, isScrollView: Boolean?) {
        currentData?.let { data ->
            if (!data.enableImpression) return
            // One tracker is created per holder and reused on later calls. A detach removes its
            // attach listener and clears its view, so the listener is set up again after that.
            val impressionTracker = bannerImpressionTracker
                ?: ImpressionTracker().also { bannerImpressionTracker = it }
            // Read before initImpression2 runs, so the tracker's state from before this call
            // decides whether the listener is added.
            val needsAttachListener = impressionTracker.view == null
            impressionTracker.initImpression2(
                view = itemView,
                screenName = data.shopNo,
                itemName = data.moduleId,
                theHolderName = ImpressionTracker::class.java.simpleName,
            )

            if (needsAttachListener) impressionTracker.setupAttachListener()
            // The event is stored on the tracker as screenFa instead of being sent from here.
            LotteScreenFA.Builder().apply {
                setContextForBuilder(this@BannerViewHolder2.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(data.moduleAnalysisJsonData)
                setContentJsonObj(imgLogJsonObject)
                // The module-impression flag is only set when the entity asks for it, and a null
                // isScrollView counts as false.
                if (data?.showModuleImpression == true) {
                    setShowModuleImpression(isScrollView ?: false)
                }
            }.build().let { fa ->
                impressionTracker.screenFa = fa
            }
        }
    }

    /**
     * Null or blank values hide the view; anything else shows it and sets the text.
     */
    fun bindOptionalText(text: TextView, value: String?) =
        text.run {
            visibility = if (value == null || value.isBlank()) View.GONE else View.VISIBLE
            if (visibility == View.VISIBLE) {
                text.text = value
            }
        }

    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is BannerProductSwipeEntity) return false
        setSubtitle(data.moduleId)
        // Stored before the composite-data check, so the click handler can still see this entity
        // when the method returns false below.
        currentData = data
        adapter.module = data
        val compositeData = data.compositeData ?: return false

        binding.bannerImageView.also {
            it.load(compositeData.imageUrl)
            // Only the first image entry's analysis data is used, both here and in the click
            // event.
            val imgLogJsonObject = compositeData.img?.getOrNull(0)?.let { imgData ->
                imgData.moduleContentAnalysisJsonData
            }
            trackImpression(it, imgLogJsonObject, true)
        }
        binding.bannerBrandArrowImageView.run {
            // The arrow is shown only when there is a non-blank banner link URL.
            visibility =
                if (compositeData.imageBannerLinkUrl.isBlank()) View.GONE else View.VISIBLE
        }
        // Text slots go 0 to brand name, 2 to tag and 1 to description.
        bindOptionalText(binding.bannerBrandNameTextView, compositeData.getText(0))
        bindOptionalText(binding.bannerBrandTagTextView, compositeData.getText(2))
        bindOptionalText(binding.bannerDescriptionTextView, compositeData.getText(1))

        return true
    }

    private fun onBannerClick(view: View) {
        // Without composite data neither the landing nor the click event is sent.
        val compositeData = currentData?.compositeData ?: return
        val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
        params.webUrl = compositeData.getImageLinkUrl()
        params.adMdulNo = compositeData.adMdulNo
        params.targetLinkType = compositeData.getImageOputTgtCd()
        Mover.openLanding(params)

        LotteScreenFA.Builder().apply {
            setContextForBuilder(this@BannerViewHolder2.itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(currentData?.moduleAnalysisJsonData)
            setContentJsonObj(compositeData.img?.getOrNull(0)?.moduleContentAnalysisJsonData)
        }.build().sendFirebaseEvent()
    }


    /**
     * The binding is inflated with attachToParent false, because the RecyclerView attaches the
     * holder's view itself.
     */
    class BannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams?,
        ) = BannerViewHolder2(
            VhBannerDescriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
