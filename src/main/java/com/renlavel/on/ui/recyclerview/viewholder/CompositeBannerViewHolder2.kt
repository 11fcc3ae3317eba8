/*
 * Binds a CompositeDataListEntity into an ad banner row, using only the first element of
 * compositeDataList for the image, the AD label, the click landing and the analytics content.
 * bindData stores the entity so that the click listener set in init can read it later. Each bind
 * stops and replaces the impression tracker. Lifecycle callbacks and holder attach, detach and
 * recycle callbacks then start and stop that tracker. The nested factory inflates the binding and
 * builds the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util2.ImageLoader
import extensions.applyAccessibilityDefaults
import app.ui.binding.AdBannerItemBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import transform.RoundedCornersTransform
import link.LinkType
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import params.ViewHolderParams
import kotlin.math.roundToInt

class CompositeBannerViewHolder2(private val binding: AdBannerItemBinding) :
    BaseLifeCycleObserverViewHolder(binding.root) {
    /**
     * Replaced on every bind, set to null when impressions are disabled or the holder is recycled.
     */
    private var impressionTracker: ImpressionTracker2? = null
    /**
     * The corner radius is 4dp converted with system density; at density 3.0 it is 12 px.
     */
    private val roundedCornerTransform = RoundedCornersTransform((4 * Resources.getSystem().displayMetrics.density).roundToInt())
    /**
     * A click before the first bind sees null here, so it sends an event with no module data and
     * opens a WEBVIEW landing with a null URL.
     */
    private var compositeData: CompositeDataListEntity? = null

    init {
        // The select-promotion event is sent before the landing opens, using the same first banner
        // entry.
        binding.root.setOnClickListener {
            val compositeBannerData = compositeData?.compositeDataList?.firstOrNull()
            sendSelectEvent(compositeBannerData)
            val (landingPageType, linkUrl) = with(compositeBannerData) {
                Pair(this?.oputTgtCd, this?.imageBannerLinkUrl)
            }
            Mover.openLanding(Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                webUrl = linkUrl
                adMdulNo = compositeBannerData?.adMdulNo
                targetLinkType = landingPageType
            })
        }
    }

    private fun getLifeCycleStatus() = lifecycleStatus

    /**
     * Module analytics come from the stored entity, while content analytics come from the banner
     * passed in.
     */
    fun sendSelectEvent(bannerData: CompositeData?) {
        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setModuleJsonObj(compositeData?.moduleAnalysisJsonData)
            .setContentJsonObj(bannerData?.bannerContentAnalysisJsonDataGA)
            .build().sendFirebaseEvent()
    }

    /**
     * The old tracker is stopped before it is replaced, so the previous binding stops reporting.
     * When impressions are disabled the function returns with no tracker.
     */
    fun CompositeDataListEntity.bindImpression() {
        impressionTracker?.stopTracking()
        impressionTracker = null
        if (enableImpression.not() ) return
        with(binding.imageView) {
            // The lifecycle status is passed as a function reference, so the tracker reads the
            // current status each time instead of the value at bind time.
            impressionTracker = ImpressionTrackerFactory.createWithDefaults(
                targetView = this,
                moduleName = this@bindImpression.moduleId,
                lifecycleStatus = this@CompositeBannerViewHolder2::getLifeCycleStatus,
                onImpression = { _, _ ->
                    LotteScreenFA.Builder().setContextForBuilder(itemView.context)
                        .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        .setModuleJsonObj(this@bindImpression.moduleAnalysisJsonData)
                        .setContentJsonObj(this@bindImpression.compositeDataList?.firstOrNull()?.bannerContentAnalysisJsonDataGA)
                        .setShowModuleImpression(true).build()
                        .sendFirebaseEvent()
                },
            )
        }
    }

    fun bindLabel(item: CompositeData?) {
        with(binding.labelAD) {
            // Only the exact, case-sensitive text "AD" shows the label; a null item hides it.
            visibility = if (item?.imageRmksCnts == "AD") View.VISIBLE else View.GONE
        }
    }

    fun bindDescription() {
        with(binding.root) {
            contentDescription = itemView.context.getString(R.string.tts_image_banner)
            this.applyAccessibilityDefaults()
        }
    }

    fun bindImage(item: CompositeData?) {
        // This is let on a nullable value, not ?.let, so the block always runs. A null or blank
        // URL hides the image and skips loading; orEmpty only satisfies the non-null parameter.
        item?.imageUrl.let { imgUrl ->
            with(binding.imageView) {
                visibility = if (imgUrl == null || imgUrl.isBlank() ) View.GONE else View.VISIBLE
                if (visibility == View.VISIBLE) ImageLoader.loadImage(
                    view = this,
                    imageUrl = imgUrl.orEmpty(),
                    transformations = listOf(roundedCornerTransform)
                )
            }
        }
    }

    /**
     * Returns false and changes nothing for any other item type; compositeData keeps its previous
     * value.
     */
    override fun bindData(item: Any?, position: Int): Boolean {
        if (item is CompositeDataListEntity) {
            setSubtitle(item.moduleId)
            compositeData = item
            val compositeBannerData = item.compositeDataList?.firstOrNull()
            bindImage(compositeBannerData)
            bindLabel(compositeBannerData)
            bindDescription()
            item.bindImpression()
            return true
        } else return false
    }

    /**
     * Tracking stops before the base pause runs, and on resume it restarts only after the base
     * resume.
     */
    override fun onPause(owner: LifecycleOwner) {
        impressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        impressionTracker?.startTracking()
    }

    /**
     * Tracking is restarted when the page is saved.
     */
    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Dropping the tracker means the next bindData builds a fresh one for the new item.
     */
    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        impressionTracker = null
        super.onHolderRecycled()
    }



    class CompositeBannerViewHolderFactory: ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return CompositeBannerViewHolder2(
                AdBannerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
