/*
 * Shows a module's banner items as a swiping card carousel with a page counter, auto-advance and
 * impression tracking. bindItem filters the entity's items, builds a BannerCardMotionAdapter, and
 * with auto-advance on, parks the pager near the middle of a very large range so it can page
 * either way. onPageSelected maps the adapter page back to an item index, refreshes the counter,
 * and starts or stops the timed auto-advance depending on whether that item has a video. Lifecycle
 * callbacks share the resumed flag, the handler and the two trackers, pausing and resuming them.
 * Tapping the indicator opens a full list of every banner and logs a promotion event.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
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
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DebugModules
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import app.ui.binding.PageIndicatorBinding
import app.list.isAccessibilityEnabled
import extension.smoothScroll
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.TrackingViewHolder2
import app.injection.ViewHolderFactory
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import link.LinkType
import params.ViewHolderParams
import transformer.CardPageTransformer
import app.util.DeviceUtils
import kotlin.math.abs

/**
 * 배너 카드 (vh_banner_card_motion.xml) viewholder
 */
class BannerCardMotionViewHolder(itemView: View) : TrackingViewHolder2(itemView) {

    private val binding = PageIndicatorBinding.bind(itemView)
    private lateinit var data: AdEntity

    // 배너 노출 트래커와 광고 노출 트래커
    private var bannerTracker: ImpressionTracker2? = null
    private var adImpressionTracker: ImpressionTracker2? = null

    private var adapter: BannerCardMotionAdapter? = null
    private var currentPage = 0
    private var currentPositionInSet = 0
    private var itemCount = 1
    private var resumed = false
    /**
     * Read once when the holder is built, so a later change in accessibility state has no effect
     * on this holder; when true, auto-advance never starts and the adapter is not infinite.
     */
    private val autoSlideDisabled = itemView.context.isAccessibilityEnabled()
    private var autoSlideActive = true

    // 페이지 폭과 ViewPager 상단 패딩
    private val pageWidth = DeviceUtils.getScreenWidth() - 32.dpToPx()
    /**
     * Passed to setPadding as the top padding. Example at 1080 px wide and density 3: pageWidth =
     * 1080 - 96 = 984, and 78 - 34.44 + 48 = 91.56, which truncates to 91.
     */
    private val pagePaddingEnd = (26.dpToPx() - pageWidth * 0.035 + 16.dpToPx()).toInt()

    private val handler = Handler(Looper.getMainLooper())
    private val autoSlideRunnable = object : Runnable {
        override fun run() {
            // Exits without rescheduling when stopped or paused. Because stopAutoSlide clears
            // autoSlideActive, a run that is already queued also ends the loop.
            if (!autoSlideActive || !resumed) return
            val nextPage = binding.viewpager.currentItem + 1
            // The negative check catches a currentItem of Int.MAX_VALUE, where adding one wraps to
            // a negative number; reaching the adapter's end stops the loop for good.
            if (nextPage < 0 || (adapter?.itemCount ?: 0) <= nextPage) {
                stopAutoSlide()
                return
            }
            binding.viewpager.smoothScroll(
                nextPage,
                duration = 800,
                offset = binding.viewpager.width - 32.dpToPx(),
            )
            // Reschedules itself, so each slide follows the previous one by 3000 ms until a check
            // above fails.
            handler.postDelayed(this, 3000)
        }
    }

    /**
     * Opens the full-list view starting at the item now shown, not at the raw adapter page.
     */
    private fun onBannerClick(@Suppress("UNUSED_PARAMETER") view: View) {
        openBannerAllView(
            moduleId = data.moduleId,
            items = data.items,
            targetPosition = currentPositionInSet,
        )
    }

    init {
        binding.layoutPageIndicator.setOnClickListener(::onBannerClick)
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                currentPage = position
                // Skips the modulo below, which would divide by zero.
                if (itemCount == 0) {
                    return
                }
                // Example: 4 items and page 1073741821 give index 1, which the counter shows as
                // "02" of "04".
                currentPositionInSet = currentPage % itemCount

                // 페이지 인디케이터 갱신
                binding.layoutPageIndicator.post {
                    updateIndicators(currentPositionInSet + 1, itemCount)
                }

                // 어댑터에 현재 페이지 전달
                adapter?.position = currentPage
                // An item that VideoUrlChecker reports as having no video advances after 3 s. A
                // video item stops the timer, and the adapter's onPlaybackEnded callback restarts
                // it.
                val compositeData = data.items?.getOrNull(currentPositionInSet)?.compositeData
                if (VideoUrlChecker.isVideoUrlEmpty(compositeData)) {
                    startAutoSlide(3000)
                } else {
                    stopAutoSlide()
                }

                // Posted, so playback starts after this callback returns rather than inside it.
                binding.viewpager.post {
                    eventHelper.playAtPosition(currentPage)
                }
            }
        })
        binding.viewpager.setPageTransformer(CardPageTransformer())

        // ViewPager2 내부 RecyclerView 의 터치 가로채기 제어
        if (binding.viewpager.childCount > 0) {
            (binding.viewpager.getChildAt(0) as? RecyclerView)?.let { recyclerView ->
                attachTouchListener(recyclerView)
            }
        }
    }

    /**
     * Public so the same touch handling can be attached to another RecyclerView.
     */
    fun attachTouchListener(recyclerView: RecyclerView) {
        recyclerView.addOnItemTouchListener(TouchInterceptor(recyclerView))
    }

    private fun updateIndicators(currentPage: Int, totalPage: Int) {
        binding.tvTotalPageNumber.text = "%02d".format(totalPage)
        binding.tvCurrentPageNumber.text = "%02d".format(currentPage)
    }

    private fun openBannerAllView(
        moduleId: String?,
        items: List<DpSet>?,
        targetPosition: Int,
    ) {
        // When items is null the method returns before anything is opened or logged.
        val allData = items?.map {
            // isAutoPlay means the item has no full video URL. Video items then send the fixed
            // code "01" and a true video flag.
            val isAutoPlay = it.compositeData?.vdoFullUrl.isNullOrEmpty()
            ImageBannerAllViewItem(
                "BannerCardMotionViewHolder",
                "",
                it.adMdulNo ?: "",
                it.compositeData?.bannerTitle ?: "",
                "",
                if (isAutoPlay) it.compositeData?.oputTgtCd ?: "" else "01",
                it.compositeData?.imageUrl ?: "",
                if (!isAutoPlay) {
                    // For video items a blank or whitespace-only video link falls back to the
                    // image link.
                    if (it.compositeData?.vdoLinkUrl?.trim().isNullOrEmpty()) {
                        it.compositeData?.getImageLinkUrl() ?: ""
                    } else {
                        it.compositeData?.vdoLinkUrl ?: ""
                    }
                } else {
                    it.compositeData?.getImageLinkUrl() ?: ""
                },
                moduleId,
                it.compositeData?.img?.getOrNull(0)?.adClickCallUrl,
                !isAutoPlay,
                data.module.moduleAnalysisJsonData.toString(),
                if (it.compositeData?.isAd == true) {
                    it.compositeData?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData.toString()
                } else {
                    it.compositeData?.img?.getOrNull(0)
                        ?.moduleContentAnalysisJsonData.toString()
                },
            )
        } ?: return
        Mover.openLanding(
            Mover.Params(itemView.context, LinkType.IMAGE_BANNER_ALLVIEW_POPUP).apply {
                imgBannerItems = ImageBannerAllViewData(allData)
                noActivityAnimation = true
            }
        )

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(data.module.moduleAnalysisJsonData)
            // Only the targetPosition item's first text entry supplies the content data. It is
            // copied before the two properties are added, so the item's stored object is not
            // altered.
            setContentJsonObj(
                items?.getOrNull(targetPosition)?.compositeData?.txt?.getOrNull(0)
                    ?.moduleContentAnalysisJsonData?.deepCopy()?.apply {
                        addProperty("creative_name", "ETC_전체보기")
                        addProperty("creative_imp", "n")
                    }
            )
        }.build().sendFirebaseEvent()
    }

    /**
     * Removing pending callbacks first keeps at most one copy of the runnable queued, whichever
     * caller starts the timer.
     */
    fun startAutoSlide(duration: Long = 3000) {
        if (autoSlideDisabled) return
        autoSlideActive = true
        handler.removeCallbacks(autoSlideRunnable)
        handler.postDelayed(autoSlideRunnable, duration)
    }

    fun stopAutoSlide() {
        autoSlideActive = false
        handler.removeCallbacks(autoSlideRunnable)
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        val adEntity = item as? AdEntity ?: return false
        data = adEntity

        setSubtitle(adEntity.moduleId)

        // On the first bind this only asks for ad data. On a later bind, once the request has been
        // made, it saves debug text and drops items with an empty or missing imageUrl, once per
        // entity because of the resolved flag.
        if (!adEntity.isReqestAdData) {
            adEntity.requestAdData?.invoke(item)
        } else if (!adEntity.isAdDataResolved) {
            adEntity.debugInfoText = DebugModules.getAdDebugInfoText(adEntity.items)
            adEntity.items = adEntity.items?.filter {
                it.compositeData?.imageUrl?.isNotEmpty() == true
            }
            adEntity.isAdDataResolved = true
        }

        // Returns false for both null and empty item lists, leaving the previous adapter in place.
        itemCount = adEntity.items?.size ?: return false
        if (itemCount == 0) {
            return false
        }

        binding.viewpager.setPadding(
            16.dpToPx(),
            pagePaddingEnd,
            16.dpToPx(),
            0,
        )

        // Ad clicks and impressions report their url; a missing one is sent as "".
        val requestAdClickCall = adEntity.requestAdClickCall
        val requestAdImpCall = adEntity.requestAdImpCall
        // A new adapter is built on every bind, and impression tracking in it is on only after the
        // ad data has been resolved.
        adapter = BannerCardMotionAdapter(
            target = adEntity.items,
            trackImpressions = adEntity.isAdDataResolved,
            moduleId = adEntity.moduleId,
            screenName = adEntity.shopNo,
            promotionEnabled = adEntity.enableImpression,
            moduleJsonObj = adEntity.module.moduleAnalysisJsonData,
            onAdClick = requestAdClickCall?.let { call -> { url: String? -> call(url.orEmpty()) } },
            onImpression = requestAdImpCall?.let { call -> { url: String? -> call(url.orEmpty()) } },
            infinite = !autoSlideDisabled,
            onPlaybackEnded = ::startAutoSlide,
            onRecycle = null,
            playerManager = eventHelper
        )
        binding.viewpager.adapter = adapter

        // 무한 스크롤을 위해 중간 위치의 첫 아이템에서 시작
        if (!autoSlideDisabled && !binding.viewpager.isFakeDragging) {
            // Example: half = 1073741823, and with 4 items half % 4 = 3, so the pager starts at
            // 1073741820, which maps to index 0. Without this the infinite adapter would start at
            // page 0 and could not scroll backward.
            val half = Int.MAX_VALUE / 2
            binding.viewpager.setCurrentItem(half - half % itemCount, false)
        }

        bindTracking(adEntity.moduleId, adEntity.enableImpression)

        return true
    }

    /**
     * 배너 노출(bannerTracker)과 광고 노출(adImpressionTracker) 트래커를 설정하거나 해제한다.
     */
    private fun bindTracking(moduleId: String?, isImpressionLogging: Boolean) {
        // The banner tracker is rebuilt on every bind, stopping the old one first so two trackers
        // never watch the same pager.
        if (isImpressionLogging) {
            bannerTracker?.stopTracking()

            bannerTracker = ImpressionTrackerFactory.createTracker(
                binding.viewpager,
                moduleId ?: "",
                lifecycleStateProvider = ::getLifeCycleStatus,
            ) { position, _ ->
                adapter?.sendPromotionView(itemView.context, position)
            }

            // The ad impression tracker is created at most once, and only after ad data has
            // resolved. It lives until recycling, or a bind with logging off, clears it.
            if (adImpressionTracker == null && ::data.isInitialized && data.isAdDataResolved) {
                adImpressionTracker = ImpressionTrackerFactory.createTracker(
                    itemView,
                    moduleId ?: "",
                    lifecycleStateProvider = ::getLifeCycleStatus,
                ) { _, _ ->
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(data.module.moduleAnalysisJsonData)
                        setShowModuleImpression(true)
                    }.build().sendFirebaseEvent()
                }
            }
        } else {
            bannerTracker?.stopTracking()
            bannerTracker = null
            adImpressionTracker?.stopTracking()
            adImpressionTracker = null
        }
    }

    /**
     * Clearing resumed before stopping the timer also makes any run already in progress exit.
     */
    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        stopAutoSlide()
        bannerTracker?.stopTracking()
        adImpressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        // Auto-advance resumes only if the current item has no video; playback is restarted for
        // the current page either way.
        if (::data.isInitialized) {
            val compositeData = data.items?.getOrNull(currentPositionInSet)?.compositeData
            if (VideoUrlChecker.isVideoUrlEmpty(compositeData)) {
                startAutoSlide()
            }
        }

        eventHelper.playAtPosition(currentPage)
        bannerTracker?.startTracking()
        adImpressionTracker?.startTracking()
    }

    /**
     * Restarts the timer and trackers but does not set resumed, so the runnable still does nothing
     * until onResume has run.
     */
    override fun savePage() {
        super.savePage()
        if (::data.isInitialized) {
            val compositeData = data.items?.getOrNull(currentPositionInSet)?.compositeData
            if (VideoUrlChecker.isVideoUrlEmpty(compositeData)) {
                startAutoSlide()
            }
        }
        bannerTracker?.startTracking()
        adImpressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        stopAutoSlide()
        bannerTracker?.stopTracking()
        adImpressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    // 어댑터와 트래커에 현재 lifecycle 상태를 제공
    private fun getLifeCycleStatus() = lifecycleStatus

    /**
     * Nulling the trackers forces bindTracking to create fresh ones for the next entity bound
     * here.
     */
    override fun onHolderRecycled() {
        super.onHolderRecycled()
        stopAutoSlide()
        bannerTracker?.stopTracking()
        bannerTracker = null
        adImpressionTracker?.stopTracking()
        adImpressionTracker = null
    }

    /**
     * Inflates vh_banner_card_motion without attaching it; params is not used.
     */
    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?,
        ): BannerCardMotionViewHolder {
            return BannerCardMotionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_banner_card_motion, parent, false)
            )
        }
    }

    /**
     * 가로 스와이프 중에는 부모가 터치 이벤트를 가로채지 못하게 하고,
     * 세로 스와이프로 판단되면 다시 허용한다.
     */
    class TouchInterceptor(recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {
        private var downX = 0f
        private var downY = 0f
        private val touchSlop = ViewConfiguration.get(recyclerView.context).scaledTouchSlop

        /**
         * Always returns false, so the RecyclerView still handles every event itself; only the
         * parent's permission to intercept changes.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    // The parent is blocked from the first touch, and the move branch then
                    // decides. Example with a slop of 24 px: dx 30 and dy 10 keeps the block, dx
                    // 10 and dy 30 releases it, and dx 20 and dy 5 changes nothing.
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Looks up the pointer whose id is 0, and returns early if that pointer is not
                    // in this event.
                    val pointerIndex = e.findPointerIndex(0)
                    if (pointerIndex < 0) return false
                    val dx = e.getX(pointerIndex) - downX
                    val dy = e.getY(pointerIndex) - downY

                    if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (abs(dy) > touchSlop) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    companion object
}

// dp 값을 현재 화면 밀도의 px 로 변환
private fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
