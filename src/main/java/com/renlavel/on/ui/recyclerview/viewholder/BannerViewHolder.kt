/*
 * Binds one banner entity to a rounded banner image, a main title, a subtitle and an arrow, hiding
 * each view whose source text is null or blank. bindItem stores the entity in bannerEntity before
 * binding the views, and the click listener set in init reads that field, so a tap sends a
 * select-promotion event and opens the link for whatever was bound last. Each bind may create an
 * impression tracker on the banner image that sends a view-promotion event. The lifecycle and
 * holder callbacks stop and restart that tracker; recycling also discards it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.renlavel.R
import app.ui.binding.ItemBannerBinding
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN03BannerEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.load
import app.list.setDescriptionIfNotBlank
import extensions.setLinkRoleDescription
import app.list.setRoleDescription
import params.ViewHolderParams
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import link.LinkType
import transform.RoundedCornersTransform
import kotlin.math.roundToInt

class BannerViewHolder(
    private val binding: ItemBannerBinding
): BaseLifeCycleObserverViewHolder(binding.root) {
    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerViewHolder(binding)
        }
    }

    /**
     * Corner radius of 4dp in pixels, rounded to the nearest pixel: at density 2.75 this is 11px.
     */
    private val cornerTransform = RoundedCornersTransform((4 * Resources.getSystem().displayMetrics.density).roundToInt())

    private fun bindImage(data: PdBnN03BannerEntity) {
        val imgUrl = data.bannerImgUrl ?: ""
        // True only for a non-null link with a non-whitespace character: null, "" and "  " all
        // give false.
        val hasLinkUrl = data.linkUrl?.isBlank()?.not() ?: false

        binding.bannerImageView.let {
            it.isVisible = imgUrl.isNotBlank()
            if (it.isVisible) {
                it.load(imgUrl, transformations = listOf(cornerTransform))

                // Joins the non-blank titles and the banner announcement string with spaces. For
                // example, mainTitle "Sale" with a blank subTitle gives "Sale" followed by that
                // string.
                val desc = listOfNotNull(
                    data.mainTitle?.takeIf { it.isNotBlank() },
                    data.subTitle?.takeIf { it.isNotBlank() },
                    itemView.context.getString(R.string.tts_image_banner),
                ).joinToString(" ")
                it.setDescriptionIfNotBlank(desc)

                // Only a banner with a link gets the link role, matching the arrow that bindArrow
                // shows in the same case; otherwise any earlier role is cleared with null.
                if (hasLinkUrl) {
                    it.setLinkRoleDescription()
                } else {
                    it.setRoleDescription(null)
                }
            }
        }
    }

    private fun bindTitles(data: PdBnN03BannerEntity) {
        val mainTitle = data.mainTitle ?: ""
        val subTitle = data.subTitle ?: ""

        binding.mainTitleTextView.let {
            it.isVisible = mainTitle.isNotBlank()
            if (it.isVisible) {
                it.text = mainTitle
            }
        }


        binding.subTitleTextView.let {
            it.isVisible = subTitle.isNotBlank()
            if (it.isVisible) {
                it.text = subTitle
            }
        }
    }

    private fun bindArrow(data: PdBnN03BannerEntity) {
        val linkUrl = data.linkUrl ?: ""
        binding.arrowButton.isVisible = linkUrl.isNotBlank()
    }

    private var impressionTracker: ImpressionTracker2? = null

    private fun getLifeCycleStatus() = lifecycleStatus

    private fun startImpressionTracking(data: PdBnN03BannerEntity) {
        // Binds with impressions disabled return here and create no new tracker.
        if (data.enableImpression.not()) return

        // Stops the tracker from an earlier bind before the field is overwritten, so the old one
        // does not keep tracking after the holder shows new data.
        impressionTracker?.stopTracking()

        impressionTracker = ImpressionTrackerFactory.createTracker(
            binding.bannerImageView,
            moduleName = data.moduleId,
            lifecycleStateProvider = ::getLifeCycleStatus,
            onImpression = { _, _ ->
                LotteScreenFA.Builder().run {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(data.moduleAnalysisJsonData)
                    setContentJsonObj(data.bannerContentAnalysisJsonData)
                    setShowModuleImpression(true)
                    build().sendFirebaseEvent()
                }
            }
        )
    }

    override fun bindItem(data: Any?, position: Int): Boolean {
        // Anything other than a banner entity, null included, returns false and leaves every view
        // and the tracker untouched.
        val entity = data as? PdBnN03BannerEntity ?: return false

        entity.also {
            // Stored first so the click listener sees this entity.
            bannerEntity = it

            setSubtitle(it.moduleId)
            bindImage(entity)
            bindTitles(entity)
            bindArrow(entity)

            startImpressionTracking(entity)
        }

        return true
    }

    private fun trackSelection(data: PdBnN03BannerEntity?) {
        LotteScreenFA.Builder().run {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            // Null-safe because a tap can arrive before any bind, while bannerEntity is still
            // null.
            setModuleJsonObj(data?.moduleAnalysisJsonData)
            setContentJsonObj(data?.bannerContentAnalysisJsonData)
            build().sendFirebaseEvent()
        }
    }

    override fun onHolderRecycled() {
        // Recycling stops the tracker and drops it; the next bindItem builds a fresh one.
        impressionTracker?.stopTracking()
        impressionTracker = null

        super.onHolderRecycled()
    }

    override fun onHolderDetached() {
        // Detaching only stops the tracker and keeps it, so onResume or savePage can start it
        // again.
        impressionTracker?.stopTracking()

        super.onHolderDetached()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Tracking restarts only after the superclass has handled resume; onPause below stops it
        // before calling super.
        impressionTracker?.startTracking()
    }

    override fun onPause(owner: LifecycleOwner) {
        impressionTracker?.stopTracking()

        super.onPause(owner)
    }

    override fun savePage() {
        super.savePage()
        // Restarts tracking after the superclass has saved the page.
        impressionTracker?.startTracking()
    }

    /**
     * Set by bindItem and read by the click listener in init.
     */
    var bannerEntity: PdBnN03BannerEntity? = null

    init {
        binding.bannerImageView.setOnClickListener {
            trackSelection(bannerEntity)

            val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
            // Every value is null-safe; with no bound entity the move is requested with null URL
            // and codes.
            params.webUrl = bannerEntity?.linkUrl
            params.adMdulNo = bannerEntity?.adMdulNo
            params.targetLinkType = bannerEntity?.oputTgtCd
            Mover.move(params)
        }
    }
}
