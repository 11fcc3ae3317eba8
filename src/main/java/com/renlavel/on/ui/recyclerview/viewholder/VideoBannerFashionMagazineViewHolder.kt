/*
 * Binds an ad module into a horizontally paged, auto-sliding banner carousel with a page counter,
 * a play/pause toggle and a view-all button that opens a landing popup listing every banner.
 * bindView first fires the ad-data request; on a later bind it filters out image-less items and
 * marks the data resolved. Only resolved data logs an impression and gets an impression tracker. A
 * scroll listener set up in init keeps currentPage, the counter text, the focused player and the
 * spoken page announcement in step with paging. Lifecycle callbacks pause or resume auto-slide and
 * start or stop the tracker, and recycling drops the tracker so the next bind builds a fresh one.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.util.SpanUtils
import app.injection.TrackingViewHolder2
import app.injection.ViewHolderFactory
import app.ui.binding.ViewAllSectionBinding
import app.list.isAccessibilityEnabled
import app.list.setRoleDescription
import app.logging.Log2
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DebugModules
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import link.LinkType
import params.ViewHolderParams
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class VideoBannerFashionMagazineViewHolder(itemView: View) : TrackingViewHolder2(itemView) {

    private val binding = ViewAllSectionBinding.bind(itemView)

    /**
     * Read once at construction. When true, the adapter is bound without looping and the jump to
     * the middle start position is skipped.
     */
    private val accessibilityEnabled = itemView.context.isAccessibilityEnabled()

    var requestAdClickCall: ((String) -> Unit)? = null

    private lateinit var data: AdEntity

    private var impressionTracker: ImpressionTracker2? = null

    private var hasDim = true
    /**
     * One-based page number shown in the counter. The view-all click converts it back to a
     * zero-based index.
     */
    private var currentPage = 1
    private val adapter = VideoBannerFashionMagazineAdapter(eventHelper)

    init {
        // TTS
        val ttsPlayText = itemView.context.getString(R.string.tts_banner_square_play)   // play
        val ttsPauseText = itemView.context.getString(R.string.tts_banner_square_pause) // pause
        // Starts activated with the pause label because autoSlide is switched on below; activated
        // means the banners are sliding.
        binding.rollingButton.isActivated = true
        binding.rollingButton.contentDescription = ttsPauseText
        binding.rollingButton.setRoleDescription()
        binding.rollingButton.setOnClickListener {
            // The return value of toggleAutoSlide becomes the activated state, so a stopped
            // carousel offers the play label and a running one the pause label.
            it.isActivated = binding.recyclerView.toggleAutoSlide()
            binding.rollingButton.contentDescription = if (!it.isActivated) ttsPlayText else ttsPauseText
        }
        binding.viewAllButton.setOnClickListener {
            // Page 3 opens the popup at index 2.
            showAllBanners(data.moduleId, data.items, currentPage - 1)
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = this@VideoBannerFashionMagazineViewHolder.adapter
            // Snaps to a single banner after each fling, so a page ends fully visible.
            PagerSnapHelper().attachToRecyclerView(this)
            setSlideTime(4000L)
            autoSlide = true
            val layoutManager = this.layoutManager as LinearLayoutManager
            addOnScrollListener(PageIndicatorScrollListener(layoutManager) { position, _ ->
                currentPage = position + 1
                updatePageCounter(currentPage, data.items?.size ?: 0)
                ((
                        binding.recyclerView.layoutManager as? LinearLayoutManager?
                        )?.let {
                        // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully
                        // visible, and the lookup then yields no holder, so no player is focused.
                        binding.recyclerView.findViewHolderForAdapterPosition(it.findFirstCompletelyVisibleItemPosition())
                    } as? VideoBannerFashionMagazineAdapter.VideoBannerFashionMagazineViewHolder
                )?.let { this@VideoBannerFashionMagazineViewHolder.eventHelper.focusPlayer(it) }
                // Announces only pages from 1 to the item count; with 4 items, page 5 is not
                // spoken.
                if (currentPage != 0 && currentPage <= (data.items?.size ?: 0)) {
                    binding.recyclerView.announceForAccessibility(
                        "${itemView.context.getString(R.string.tts_banner_square_total)} ${data.items?.size}" +
                            " ${itemView.context.getString(R.string.tts_banner_square_of_page)} $currentPage ${itemView.context.getString(R.string.tts_banner_square_page)}"
                    )
                }
            })
        }
    }

    private fun showAllBanners(moduleId: String?, items: List<DpSet>?, visibleItemIndex: Int) {
        // When items is null, no landing is opened.
        items?.let { items ->
            Mover.openLanding(
                Mover.Params(
                    itemView.context,
                    LinkType.IMAGE_BANNER_ALLVIEW_POPUP
                ).apply {
                    imageBannerVisibleCount = visibleItemIndex
                    imgBannerItems = ImageBannerAllViewData(
                        items.map { data ->
                            ImageBannerAllViewItem(
                                "VideoBannerFashionMagazineViewHolder",
                                "",
                                data.adMdulNo.orEmpty(),
                                data.compositeData?.getText().orEmpty(),
                                data.compositeData?.getText(1).orEmpty(),
                                data.compositeData?.oputTgtCd.orEmpty(),
                                data.compositeData?.imageUrl.orEmpty(),
                                data.compositeData?.getImageLinkUrl().orEmpty(),
                                moduleId,
                            )
                        }
                    )
                    noActivityAnimation = true
                }
            )
        }
    }

    fun logImpression(entity: AdEntity) {
        if (entity.enableImpression) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(entity.moduleAnalysisJsonData)
                setShowModuleImpression(true)
                build().sendFirebaseEvent()
            }
        }
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): VideoBannerFashionMagazineViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_video_banner_fashion_magazine, parent, false)
            return VideoBannerFashionMagazineViewHolder(view)
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other data type is rejected and the view is left unchanged.
        if (data !is AdEntity) return false
        this.data = data

        setSubtitle(data.moduleId)

        // The first bind only fires the request. Once isReqestAdData is true, a later bind runs
        // the else-if branch, which does its filtering a single time because of the flag set
        // below.
        if (!data.isReqestAdData) {
            data.requestAdData?.invoke(data)
        } else if (!data.isAdDataResolved) {
            // 광고 디버그 정보 설정
            data.debugInfoText = DebugModules.getAdDebugInfoText(data.items)
            // 이미지가 없는 아이템 제외하기
            data.items = data.items?.filter { it.compositeData?.imageUrl?.isNotEmpty() == true }
            data.isAdDataResolved = true
        }
        val dataSize = data.items?.size ?: 0
        // This also returns false on the first bind when the request has not yet filled items.
        if (dataSize == 0) {
            Log2.i("VideoBannerFashionMagazineViewHolder", "bindView: dataSize is 0, skipping view binding")
            return false
        }
        val hasMultipleItems = dataSize > 1

        binding.navGroup.visibility = if (hasMultipleItems) View.VISIBLE else View.GONE

        hasDim = data.hasDim

        // Looping is requested only for two or more banners with accessibility off. The callback
        // then places the list at a large middle position so it can scroll both ways.
        adapter.bindAdEntity(data, hasMultipleItems && !accessibilityEnabled) {
            if (!accessibilityEnabled) {
                // 무한 스크롤을 위해 중간 지점의 첫 번째 아이템 위치에서 시작
                val startPosition = (Integer.MAX_VALUE / 2) - ((Integer.MAX_VALUE / 2) % dataSize)
                binding.recyclerView.scrollToPosition(startPosition)
                // Posting waits for the layout pass after the jump, so the holder at the new
                // position exists when focus is sought.
                binding.recyclerView.post {
                    focusVisibleItem()
                }
            }
        }
        // dataSize is at least 1 here, so gestures are ignored only for a single banner.
        binding.recyclerView.ignoreGesture = dataSize < 2
        // The counter restarts at 01 on every bind.
        updatePageCounter(1, data.items?.size ?: 0)

        requestAdClickCall = data.requestAdClickCall
        if (data.isAdDataResolved) {
            logImpression(data)
            bindImpressionTracker(data.moduleId, data.enableImpression)
        }
        return true
    }

    /**
     * Auto-slide and impression tracking stop before the base class handles the pause.
     */
    override fun onPause(owner: LifecycleOwner) {
        with(binding.recyclerView) {
            pauseAutoSlide()
        }
        impressionTracker?.stopTracking()
        super.onPause(owner)
    }

    /**
     * On resume the order is reversed: the base class runs first, then sliding, player focus and
     * tracking restart.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        with(binding.recyclerView) {
            resumeAutoSlide()
        }
        focusVisibleItem()
        impressionTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        binding.recyclerView.pauseAutoSlide()
        impressionTracker?.stopTracking()
        // Clearing the reference makes the next resolved bind build a new tracker, and lifecycle
        // calls become no-ops until then.
        impressionTracker = null
        super.onHolderRecycled()
    }

    private fun focusVisibleItem() {
        ((
                binding.recyclerView.layoutManager as? LinearLayoutManager?
                )?.let {
                binding.recyclerView.findViewHolderForAdapterPosition(it.findFirstCompletelyVisibleItemPosition())
            } as? VideoBannerFashionMagazineAdapter.VideoBannerFashionMagazineViewHolder
        )?.let { this@VideoBannerFashionMagazineViewHolder.eventHelper.focusPlayer(it) }
    }

    /**
     * Passed as a function reference, so the tracker reads the current lifecycle status on each
     * query.
     */
    private fun getLifeCycleStatus() = lifecycleStatus

    private fun bindImpressionTracker(moduleId: String?, enableImpression: Boolean) {
        // The tracker is replaced on every resolved bind. Its impressions are forwarded by
        // position to the adapter's promotion event.
        impressionTracker = if (enableImpression) {
            ImpressionTrackerFactory.createTracker(
                targetView = binding.recyclerView,
                moduleName = moduleId.orEmpty(),
                lifecycleStateProvider = ::getLifeCycleStatus,
                onImpression = { position, _ -> adapter.sendViewPromotion(context = itemView.context, position = position) }
            )
        } else {
            null
        }
    }

    /**
     * Pads to two digits: 7 becomes "07", and 12 stays "12".
     */
    private fun formatPageNumber(page: Int) = String.format("%02d", page)

    private fun updatePageCounter(page: Int, total: Int) {
        // Out-of-range pages are clamped for display: with 3 items, page 0 shows "03 / 03" and
        // page 4 shows "01 / 03".
        val currentPage = formatPageNumber(
            if (page == 0) total else if (page > total) 1 else page
        )
        val totalFormat = " / ${formatPageNumber(total)}"
        // The full text and its " / NN" suffix are passed with the R.color.white_alpha50 color, so
        // the total is drawn apart from the current page.
        binding.countText.text = SpanUtils.colorDiff(
            currentPage + totalFormat,
            totalFormat,
            ContextCompat.getColor(itemView.context, R.color.white_alpha50),
            setBold = false
        )
    }

    companion object
}
