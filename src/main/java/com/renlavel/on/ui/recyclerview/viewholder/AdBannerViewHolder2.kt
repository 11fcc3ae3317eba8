/*
 * Shows an ad banner carousel as one RecyclerView row, with a ViewPager2 that advances on a timer,
 * a "current / total" page counter and a view-more popup. bindData prepares the ad items, builds
 * the pager adapter, starts impression trackers and schedules the first auto-scroll.
 * Auto-scrolling is a loop: the posted task moves one page, and when the pager settles back to
 * idle, PageChangeListener posts the next run. Lifecycle callbacks start or stop that loop and the
 * trackers. When accessibility is enabled, the pager neither loops nor auto-scrolls.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DebugModules
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import params.ViewHolderParams
import app.ui.binding.ViewPagerBinding
import link.LinkType
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.TrackingViewHolder2
import app.injection.ViewHolderFactory
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import app.list.findActivity
import app.list.isAccessibilityEnabled
import app.util2.smoothScrollToPosition

class AdBannerViewHolder2(itemView: View) : TrackingViewHolder2(itemView) {

    companion object

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): AdBannerViewHolder2 {
            // The row is inflated without attaching it to the parent, so the RecyclerView adds it
            // itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_bn_n01, parent, false)
            return AdBannerViewHolder2(view)
        }
    }

    /**
     * If accessibility is on when the holder is created, auto-scroll stays off for this holder's
     * whole life.
     */
    private val binding = ViewPagerBinding.bind(itemView)
    private val isAutoScrollDisabled = itemView.context.isAccessibilityEnabled()
    private lateinit var data: AdEntity
    private var adapter: PromotionBannerAdapter? = null
    /**
     * itemCount is the number of real ad items, itemPosition is the index into them, and
     * pagePosition is the raw, possibly very large, pager position.
     */
    private var itemCount = 1
    private var itemPosition = 0
    private var pagePosition = 0
    private var isResumed = false
    private var bannerTracker: ImpressionTracker2? = null
    private var moduleTracker: ImpressionTracker2? = null

    // Auto-scroll state
    private var isAutoScrolling = true
    /**
     * Chooses the 3 s delay over the 5 s one, and is refreshed each time a page is selected.
     */
    private var useShortInterval = true

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Moves one page per run and does not repost itself; the next run is scheduled only when the
     * scroll state returns to IDLE.
     */
    private val autoScrollTask = object : Runnable {
        override fun run() {
            if (isAutoScrolling && isResumed) {
                val next = binding.viewpager.currentItem + 1
                // If the next page is outside the adapter, scrolling stops on the last page
                // instead of wrapping.
                if (next >= 0 && next < (adapter?.itemCount ?: 0)) {
                    binding.viewpager.smoothScrollToPosition(next, 800)
                } else {
                    pauseAutoScroll()
                }
            }
        }
    }

    private inner class PageChangeListener(
        private val pager: ViewPager2
    ) : ViewPager2.OnPageChangeCallback() {

        /**
         * A fake drag is not a user swipe, so it does not pause the loop; a real user drag pauses
         * it until the pager is idle again.
         */
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> resumeAutoScroll()
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    if (!pager.isFakeDragging) pauseAutoScroll()
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            pagePosition = position
            if (itemCount == 0) return
            // The raw position is folded back to a real item; for example, position 9 with 4 items
            // gives item 1 and the counter "2 / 4".
            itemPosition = position % itemCount
            binding.tvPageCount.post { advanceCounter() }
            // The next delay is short when VideoUrlChecker reports that the selected item has no
            // video URL.
            useShortInterval = VideoUrlChecker.isVideoUrlEmpty(data.items
                ?.getOrNull(itemPosition)?.compositeData)
            pager.post { trackPageChanged() }
        }

        private fun advanceCounter() {
            updateCounter(itemPosition + 1, itemCount)
        }

        private fun trackPageChanged() {
            eventHelper.playAtPosition(pagePosition)
        }
    }

    // Prevent outer RecyclerView from intercepting horizontal ViewPager swipes
    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListener(view: RecyclerView) {
        // Returns false for every event, so it never consumes touches; it only decides whether
        // ancestors may intercept them.
        view.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
            private var lastX = 0f
            private var lastY = 0f

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.x
                        lastY = e.y
                        // On touch down, ancestors are barred from intercepting until the gesture
                        // shows which direction it is going.
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Looks up pointer id 0; if that pointer is gone, the move is ignored.
                        val idx = e.findPointerIndex(0).takeIf { it >= 0 } ?: return false
                        val dx = e.getX(idx) - lastX
                        val dy = e.getY(idx) - lastY
                        // With a slop of 8, a move of dx=30, dy=10 keeps the swipe in the pager,
                        // while dx=5, dy=20 lets the outer list take over the vertical scroll.
                        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy))
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        else if (Math.abs(dy) > touchSlop)
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) {}
        })
    }

    init {
        binding.layoutCount.setOnClickListener { onViewMoreClick(it) }
        binding.viewpager.let { pager ->
            pager.offscreenPageLimit = 1
            pager.registerOnPageChangeCallback(PageChangeListener(pager))
            // Attaches only when ViewPager2's internal RecyclerView already exists as its first
            // child.
            if (pager.childCount > 0) {
                (pager.getChildAt(0) as? RecyclerView)?.let { attachTouchListener(it) }
            }
        }
    }

    private fun onViewMoreClick(it: View) {
        openImageBannerPopup(data.moduleId, data.items, itemPosition)
    }

    private fun openImageBannerPopup(
        promotionId: String?,
        dpSetList: List<DpSet>?,
        currentPosition: Int
    ) {
        if (dpSetList == null) return
        // Builds one popup item per DpSet; an item counts as a video when its full video URL is
        // non-empty.
        val items = dpSetList.map { item ->
            val isImage = item.compositeData?.vdoFullUrl.isNullOrEmpty()
            ImageBannerAllViewItem(
                "BnN01ViewHolder", "",
                item.adMdulNo ?: "",
                item.compositeData?.bannerTitle ?: "",
                "",
                if (isImage) item.compositeData?.oputTgtCd ?: "" else "01",
                item.compositeData?.imageUrl ?: "",
                // A video banner links to its video page unless that link is blank
                if (!isImage && !item.compositeData?.vdoLinkUrl?.trim().isNullOrEmpty()) {
                    item.compositeData?.vdoLinkUrl ?: ""
                } else {
                    item.compositeData?.getImageLinkUrl() ?: ""
                },
                promotionId,
                item.compositeData?.img?.getOrNull(0)?.adClickCallUrl,
                !isImage,
                "${data.module.moduleAnalysisJsonData}",
                "${if (item.compositeData?.isAd == true) item.compositeData?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData else item.compositeData?.img?.getOrNull(0)?.moduleContentAnalysisJsonData}"
            )
        }
        // Null when the host is not an OnMainActivity.
        val lotteOnHomeTab = (itemView.context.findActivity() as? OnMainActivity)?.isOnHomeHeader
        val params = Mover.Params(itemView.context, LinkType.IMAGE_BANNER_ALLVIEW_POPUP)
        params.imgBannerItems = ImageBannerAllViewData(items)
        params.noActivityAnimation = true
        params.isLotteOnHomeTab = lotteOnHomeTab
        Mover.openLanding(params)

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(data.module.moduleAnalysisJsonData)
            // The content JSON is deep-copied so that adding creative_name does not change the
            // item's shared JSON.
            setContentJsonObj(
                dpSetList.getOrNull(currentPosition)?.compositeData?.txt?.getOrNull(0)
                    ?.moduleContentAnalysisJsonData?.deepCopy()
                    ?.also { it.addProperty("creative_name", "ETC_view_more") }
            )
        }.build().sendFirebaseEvent()
    }

    private fun resumeAutoScroll() {
        if (isAutoScrollDisabled) return
        isAutoScrolling = true
        // Removing before posting keeps at most one pending auto-scroll run.
        handler.removeCallbacks(autoScrollTask)
        handler.postDelayed(autoScrollTask, getAutoScrollDelay())
    }

    private fun pauseAutoScroll() {
        isAutoScrolling = false
        handler.removeCallbacks(autoScrollTask)
    }

    /**
     * 3 s when useShortInterval is set, otherwise 5 s.
     */
    fun getAutoScrollDelay() = if (useShortInterval) 3_000L else 5_000L

    @SuppressLint("SetTextI18n")
    private fun updateCounter(position: Int, total: Int) {
        binding.tvPageCount.text = "$position / $total"
    }

    private fun setupTracking(promotionId: String?, enableImpression: Boolean) {
        if (enableImpression) {
            // Each bind replaces the banner tracker, so the old one is stopped first so that two
            // do not report at once.
            bannerTracker?.stopTracking()
            bannerTracker = ImpressionTrackerFactory.createTracker(
                binding.viewpager,
                promotionId ?: "",
                lifecycleStateProvider = ::getLifeCycleStatus,
                onImpression = { index, _ -> adapter?.trackPromotionView(itemView.context, index) }
            )
            // The module tracker is built at most once until it is cleared, and only after the ad
            // items have been resolved.
            if (moduleTracker == null && this::data.isInitialized && data.isAdDataResolved) {
                moduleTracker = ImpressionTrackerFactory.createTracker(
                    itemView,
                    (promotionId ?: "") + "_Module",
                    lifecycleStateProvider = ::getLifeCycleStatus,
                    onImpression = { _, _ ->
                        LotteScreenFA.Builder().apply {
                            setContextForBuilder(itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            setModuleJsonObj(data.module.moduleAnalysisJsonData)
                            setShowModuleImpression(true)
                        }.build().sendFirebaseEvent()
                        adapter?.trackBannerViewed()
                    }
                )
            }
        } else {
            // When impressions are disabled, both trackers are stopped and dropped.
            bannerTracker?.stopTracking(); bannerTracker = null
            moduleTracker?.stopTracking(); moduleTracker = null
        }
    }

    private fun getLifeCycleStatus() = lifecycleStatus

    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is AdEntity) return false
        this.data = data
        setSubtitle(data.moduleId)
        // Ad data goes through stages: first the request is fired and binding continues with the
        // current items; once the data is requested but not yet resolved, items without an image
        // URL are removed and the data is marked resolved.
        if (!data.isReqestAdData) {
            data.requestAdData?.invoke(data)
        } else if (!data.isAdDataResolved) {
            data.debugInfoText = DebugModules.getAdDebugInfoText(data.items)
            data.items = data.items
                ?.filter { (it.compositeData?.imageUrl?.length ?: 0) > 0 }
            data.isAdDataResolved = true
        }
        // With null or empty items the row binds nothing and reports false.
        val adItems = data.items ?: return false
        itemCount = adItems.size
        if (itemCount == 0) return false

        // A new adapter is built on every bind; infinite looping is turned on only when
        // auto-scroll is allowed.
        adapter = PromotionBannerAdapter(
            data.items, data.isAdDataResolved, data.enableImpression,
            data.module.moduleAnalysisJsonData, data.module.moduleAmplitudeData,
            data.requestAdClickCall, data.requestAdImpCall,
            infiniteLoop = !isAutoScrollDisabled, playerManager = eventHelper
        )
        binding.viewpager.adapter = adapter
        if (!isAutoScrollDisabled && !binding.viewpager.isFakeDragging) {
            // Start near the middle of the endless pager, on the first item
            binding.viewpager.setCurrentItem(1073741823 - 1073741823 % itemCount, false)
        }
        setupTracking(data.moduleId, data.enableImpression)
        // Marks the holder resumed so that the first auto-scroll run is not skipped.
        isResumed = true
        resumeAutoScroll()
        return true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResumed = true
        // Auto-scroll restarts only after data has been bound, because the scroll task and the
        // adapter depend on it.
        if (this::data.isInitialized) resumeAutoScroll()
        eventHelper.playAtPosition(pagePosition)
        bannerTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    override fun onPause(owner: LifecycleOwner) {
        isResumed = false
        // Trackers are stopped here but kept, so onResume or savePage can restart them.
        pauseAutoScroll()
        bannerTracker?.stopTracking()
        moduleTracker?.stopTracking()
        super.onPause(owner)
    }

    /**
     * Does the same restart as onResume: the holder is marked resumed, auto-scroll resumes,
     * playback resumes at the current page and both trackers restart.
     */
    override fun savePage() {
        super.savePage()
        isResumed = true
        if (this::data.isInitialized) resumeAutoScroll()
        eventHelper.playAtPosition(pagePosition)
        bannerTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    /**
     * Detaching pauses the loop and the trackers without discarding them.
     */
    override fun onHolderDetached() {
        isResumed = false
        pauseAutoScroll()
        bannerTracker?.stopTracking()
        moduleTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Recycling discards both trackers, so the next bindData creates new ones for the new data.
     */
    override fun onHolderRecycled() {
        super.onHolderRecycled()
        isResumed = false
        pauseAutoScroll()
        bannerTracker?.stopTracking(); bannerTracker = null
        moduleTracker?.stopTracking(); moduleTracker = null
    }
}
