/*
 * Binds a banner entity into a card that shows either a rounded image or a text container, opens a
 * webview landing on tap, and reports view and select promotion events. bindData stores the
 * entity, switches the containers, then calls updateImpressionTracking, which rebuilds the content
 * tracker on every bind but creates the module tracker only when none exists. The lifecycle
 * callbacks start both trackers on resume and savePage and stop them on pause and detach.
 * Recycling discards both trackers, so the next bind creates fresh ones. Impression callbacks read
 * the entity field when they fire, so they report the most recently bound entity.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import params.ViewHolderParams
import android.content.res.Resources
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.PdBnTabCpN01BannerEntity
import app.ui.binding.BannerBinding
import extensions.setBackgroundColorRes
import extensions.loadUrl
import link.LinkType
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import kotlin.math.roundToInt

class PdBnTabCpN01BannerViewHolder(
    private val binding: BannerBinding
) : LifecycleViewHolder(binding.root) {

    /**
     * Read by the tracker callbacks at impression time instead of being captured, so a module
     * tracker created during an earlier bind still reports the current entity.
     */
    private var entity: PdBnTabCpN01BannerEntity? = null
    private var contentTracker: ImpressionTracker2? = null
    private var moduleTracker: ImpressionTracker2? = null

    /**
     * Width and height are read each time the outline is requested, so the rounded clip follows
     * the view's current size after layout changes.
     */
    class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Returning false leaves the views, entity and trackers exactly as the previous bind left
        // them.
        if (data !is PdBnTabCpN01BannerEntity) return false
        entity = data
        setSubtitle(data.moduleId)

        // The listener is replaced on each bind and captures this bind's data.
        binding.root.setOnClickListener { onEntityClick(data, it) }



        // A null imgData and a null URL both become an empty string, so either case takes the text
        // branch.
        val imageUrl = data.imgData?.imgFullUrl.orEmpty()

        // A blank URL skips the image setup entirely and shows the text container instead.
        if (!imageUrl.isBlank()) {
            binding.imageBannerContainer.visibility = View.VISIBLE
            binding.textBannerContainer.visibility = View.GONE

            // 4dp rounded to whole pixels
            val cornerRadiusPx =
                (4 * Resources.getSystem().displayMetrics.density).roundToInt().toFloat()

            // cornerRadiusPx uses the system display density, not the view's own resources; for
            // example, density 2.625 gives 10.5, which rounds to 11f.
            binding.imageBannerContainer.apply {
                // Without clipToOutline the provider would only shape the outline, and the image
                // would not be cut to the rounded corners.
                clipToOutline = true
                outlineProvider = RoundedOutlineProvider(cornerRadiusPx)
            }

            binding.imageBannerContainer.contentDescription =
                data.imgData?.imgAltCnts.orEmpty()
            binding.bannerImageView.run {
                // The background color sits beneath whatever loadUrl draws into the image view.
                setBackgroundColorRes(R.color.black_alpha10)
                loadUrl(imageUrl)
            }
        } else {
            binding.imageBannerContainer.visibility = View.GONE
            binding.textBannerContainer.visibility = View.VISIBLE
        }

        // 👉 노출 트래킹 업데이트
        updateImpressionTracking(data)

        return true
    }

    private fun onEntityClick(data: Any?, view: View) {
        val context = binding.root.context
        // The cast holds because the only caller is the listener set in bindData, which runs after
        // the type check.
        val entity = data as PdBnTabCpN01BannerEntity

        // An unavailable banner shows the toast and returns before navigation, so no select event
        // is sent.
        if(!entity.isTodayAvailable){
            Toast.makeText(context, context.getString(R.string.event_period_not_available),Toast.LENGTH_SHORT).show()
            return
        }

        // Without imgData the tap neither navigates nor sends a select event.
        val imgData = entity.imgData ?: return
        Mover.openLanding(
            Mover.Params(context, LinkType.WEBVIEW).apply {
                webUrl = imgData.lnkUrl.orEmpty()
                adMdulNo = imgData.adMdulNo
                targetLinkType = imgData.oputTgtCd.orEmpty()
            }
        )
        // The select event is sent only after openLanding has been called.
        trackSelectEvent(entity)
    }


    /**
     * 노출 트래킹
     */
    private fun updateImpressionTracking(entity: PdBnTabCpN01BannerEntity) {
        // Dropping both trackers makes the later lifecycle start and stop calls no-ops until a
        // bind enables impressions again.
        if (!entity.enableImpression) {
            contentTracker?.stopTracking()
            contentTracker = null

            moduleTracker?.stopTracking()
            moduleTracker = null
            return
        }

        // 공통으로 사용할 모듈 단위 콘텐츠 분석 데이터
        val contentAnalysis: JsonObject? = entity.imgData?.moduleContentAnalysisJsonData

        // Missing content analysis also discards the module tracker, not just the content tracker.
        if (contentAnalysis == null) {
            contentTracker?.stopTracking()
            contentTracker = null

            moduleTracker?.stopTracking()
            moduleTracker = null
            return
        }

        // The old tracker is stopped before being replaced, so only one content tracker is left
        // watching the root view; the new one captures this bind's contentAnalysis.
        contentTracker?.stopTracking()
        contentTracker = ImpressionTrackerFactory.createTracker(
            targetView = binding.root,
            moduleName = entity.moduleId.orEmpty(),
            lifecycleStateProvider = { status },
            onImpression = { _, _ ->
                this.entity?.let { e ->
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(e.moduleAnalysisJsonData)
                        setContentJsonObj(contentAnalysis)
                        setShowModuleImpression(false)
                    }
                        .build()
                        .sendFirebaseEvent()
                }

            }
        )
        // The module tracker survives rebinds, so its moduleName comes from the moduleId of the
        // bind that created it.
        if (moduleTracker == null) {
            moduleTracker = ImpressionTrackerFactory.createTracker(
                targetView = itemView,
                moduleName = entity.moduleId.orEmpty() + "_Module",
                lifecycleStateProvider = { status },
                onImpression = { _, _ ->
                    this.entity?.let { e ->
                        if (e.showModuleImpression) {
                            LotteScreenFA.Builder().apply {
                                setContextForBuilder(itemView.context)
                                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                setModuleJsonObj(e.moduleAnalysisJsonData)
                                setShowModuleImpression(true)
                            }
                                .build()
                                .sendFirebaseEvent()
                        }
                    }
                }
            )
        }
    }


    private fun trackSelectEvent(entity: PdBnTabCpN01BannerEntity) {
        // Here contentAnalysis may be null and is passed on as is, whereas the impression path
        // refuses to track without it.
        val contentAnalysis: JsonObject? = entity.imgData?.moduleContentAnalysisJsonData

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setContentJsonObj(contentAnalysis)
        }
            .build()
            .sendFirebaseEvent()
    }



    //<editor-fold desc="Lifecycle">
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // bindData never calls startTracking itself; the trackers are started here and in
        // savePage.
        contentTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    override fun onPause(owner: LifecycleOwner) {
        // The trackers are stopped before super runs, mirroring onResume, where they start after
        // super.
        contentTracker?.stopTracking()
        moduleTracker?.stopTracking()
        super.onPause(owner)
    }


    override fun savePage() {
        super.savePage()
        contentTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    override fun onHolderDetached() {
        contentTracker?.stopTracking()
        moduleTracker?.stopTracking()
        super.onHolderDetached()
    }


    override fun onHolderRecycled() {
        contentTracker?.stopTracking()
        // Clearing both trackers makes the next bindData build a new module tracker with that
        // entity's moduleId.
        contentTracker = null
        moduleTracker?.stopTracking()
        moduleTracker = null
        super.onHolderRecycled()
    }
    //</editor-fold>

    class BannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The layout is inflated with attachToRoot false because the RecyclerView attaches the
            // item view itself.
            val binding = BannerBinding.inflate(inflater, parent, false)
            return PdBnTabCpN01BannerViewHolder(binding)
        }
    }
}
