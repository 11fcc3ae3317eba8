/*
 * Fills a two-row, scrollable banner module from a CompositeDataListEntity. Items are split
 * between an upper and a lower LinearLayout, with the upper row taking the extra item when the
 * count is odd. Each banner gets a circle-cropped image and a spoken description. Tapping a banner
 * opens its landing URL in a webview and logs a select-promotion event. When impressions are
 * enabled, one module-level tracker follows the holder's lifecycle callbacks, and each banner view
 * also gets its own tracker.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import databinding.BannerItemBinding
import app.ui.binding.ScrollableRowBinding
import app.util2.ImageLoader
import link.LinkType
import params.ViewHolderParams
import transform.CircleCropTransform
import unnamed.ImpressionTrackerFactory

internal class CompositeBannerViewHolder(val binding: ScrollableRowBinding) : BaseLifeCycleObserverViewHolder(binding.root) {

    /**
     * Read lazily by the click handlers and the trackers, so they use whichever entity is bound
     * when the event fires; bindData assigns it before any banner is added.
     */
    var entity: CompositeDataListEntity? = null
    private var impressionTracker: unnamed.ImpressionTracker? = null

    /**
     * Passed as a function reference, so the tracker asks for the current status each time instead
     * of keeping a snapshot.
     */
    private fun getLifeCycleStatus() = lifecycleStatus

    fun addBannerView(parentView: LinearLayout, item: CompositeData) {

        // Inflated without a parent, so the root's XML layout attributes are not applied; addView
        // later gives it default LinearLayout parameters.
        val root = BannerItemBinding.inflate(
            LayoutInflater.from(itemView.context),
            null,
            false
        ).apply {
            bannerTitle.text = item.bannerTitle
            ImageLoader.load(
                view = bannerImage,
                imageUrl = item.imageUrl,
                transformations = listOf(CircleCropTransform())
            )
            root.setOnClickListener {

                // An empty landing URL makes the tap a no-op, with no navigation and no
                // select-promotion event.
                if (item.landingUrl.isEmpty()) {
                    return@setOnClickListener
                }

                itemView.context.let {
                    val mover =
                        Mover.Params(
                            it,
                            LinkType.WEBVIEW,
                        ).apply {
                            webUrl = item.landingUrl
                            adMdulNo = item.adMdulNo
                            targetLinkType = item.oputTgtCd
                        }
                    Mover.openLanding(mover)
                }

                LotteScreenFA.Builder().apply {
                    // Here `it` is the tapped view, not the context from the block above.
                    setContextForBuilder(it.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(entity?.moduleAnalysisJsonData)
                    setContentJsonObj(item.bannerContentAnalysisJsonDataGA)
                }.build().sendFirebaseEvent()
            }
            // Runs once per inflated banner, so each banner gets its own description and its own
            // impression tracker.
            setBannerDescription(root, item)
            trackBannerImpression(root, item)

        }
        parentView.addView(root.root)
    }

    override fun bindData(data: Any?, subPosition: Int): Boolean {

        if (data !is CompositeDataListEntity) {
            return false
        }

        setSubtitle(data.moduleId)
        this.entity = data

        // The holder is reused across binds, so old banners must be cleared or they would pile up;
        // the scroll reset keeps a previous offset from carrying over.
        binding.llAbove.removeAllViews()
        binding.llBelow.removeAllViews()
        binding.svContainer.scrollTo(0, 0)

        val itemList = data.compositeDataList
        val topDisplayCount = getTopDisplayCount(itemList?.size) // 이미지 표시 개수 2개일 경우, 위 1개 아래 1개, 3개일 경우 위 2개 아래 1개
        itemList?.forEachIndexed { index, data ->
            if (topDisplayCount != null) {
                if (index < topDisplayCount) { // 위
                    addBannerView(binding.llAbove, data)
                }
                else { // 아래
                    addBannerView(binding.llBelow, data)
                }
            }
        }

        initImpressionTracking()
        return true
    }

    /**
     * Rounds half the size up: 3 gives 2 on top and 1 below, 4 gives 2 and 2, and 0 puts nothing
     * on top. A null size gives null, and then no banner is placed.
     */
    private fun getTopDisplayCount(size: Int?): Int? {
        return size?.let {
            val topCount = it / 2
            if (it % 2 == 1) topCount + 1 else topCount
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        impressionTracker?.stopTracking()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        impressionTracker?.startTracking()
    }

    /**
     * Restarts module tracking just as onResume does; this is a no-op when impressions are
     * disabled and the field is null.
     */
    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        super.onHolderDetached()
        impressionTracker?.stopTracking()
    }

    override fun onHolderRecycled() {
        super.onHolderRecycled()
        impressionTracker?.stopTracking()
        // Dropped on recycle; the next bindData creates a new one if the new entity enables
        // impressions.
        impressionTracker = null
    }

    private fun initImpressionTracking() {
        if (entity?.enableImpression == true) {
            // Stops the tracker from the previous bind before replacing it, so two trackers never
            // report for the same holder.
            impressionTracker?.stopTracking()
            impressionTracker = ImpressionTrackerFactory.createTracker(
                itemView,
                entity?.moduleId ?: "",
                lifecycleStateProvider = ::getLifeCycleStatus,
                onImpression = { _, _ ->
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(entity?.moduleAnalysisJsonData)
                        setShowModuleImpression(entity?.showModuleImpression ?: false)
                    }.build().sendFirebaseEvent()
                }
            )
        } else {
            impressionTracker?.stopTracking()
            impressionTracker = null
        }
    }

    /**
     * Inflates the row attached to the RecyclerView parent for layout parameters only, then wraps
     * it in a new holder.
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewholderParams: ViewHolderParams?): BaseViewHolder {
            val binding = ScrollableRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CompositeBannerViewHolder(binding)
        }
    }

    private fun trackBannerImpression(bannerView: View, item: CompositeData) {
        // Depends on entity being set already, so per-banner tracking follows the same
        // enableImpression flag as the module tracker.
        entity?.let {
            if (it.enableImpression) {
                // This is the analytics-package tracker, not the one held in the field; it is kept
                // only in this local variable and carries the banner's own content data.
                val impressionTracker = ImpressionTracker()
                impressionTracker.initImpression(
                    bannerView,
                    tag = CompositeBannerViewHolder::class.java.simpleName
                )
                impressionTracker.setScreenFa(
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(binding.root.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(it.moduleAnalysisJsonData)
                        setContentJsonObj(item.bannerContentAnalysisJsonDataGA)
                    }.build()
                )
                impressionTracker.setupAttachListener()
            }
        }
    }

    private fun setBannerDescription(
        view: View,
        item: CompositeData
    ) {
        // An empty title falls back to a generic image-banner string. The button suffix is joined
        // directly, with no separator.
        val title = item.bannerTitle.ifEmpty { view.context.getString(R.string.tts_image_banner) }
        view.contentDescription = "$title${view.context.getString(R.string.tts_button)}"
    }

}
