/*
 * Renders a horizontally paged banner carousel for a CompositeDataListEntity, with a bar that
 * stretches as pages advance, spoken page announcements and impression tracking. onBind stores the
 * entity and rebuilds the trackers. With more than one banner it also jumps into the middle of the
 * range and starts auto-sliding, then sizes the bar once the container has a width. Lifecycle
 * callbacks start and stop the trackers and auto-slide together, and recycling discards the
 * trackers.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScrollableRecyclerBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.BaseViewHolder
import util.unbox
import params.ViewHolderParams
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory

class BannerViewHolder4(itemView: View) : BaseLifeCycleObserverViewHolder(itemView) {
    private val binding = ScrollableRecyclerBinding.bind(itemView)
    private val adapter = CompositeBannerAdapter2()
    private val autoSlideDelay = 3000L
    private var entity: CompositeDataListEntity? = null
    /**
     * Indicator bar width, the container width divided by the banner count; it is 0 until
     * updateLayoutWidth runs, and applyScale does nothing meanwhile.
     */
    private var itemWidth = 0
    private var containerWidth = 0
    private var pageIndex: Int = 0
    private var bannerTracker: ImpressionTracker? = null
    private var moduleTracker: ImpressionTracker? = null

    init {
        setupRecycler()
    }

    override fun onBind(data: Any?, position: Int): Boolean {
        // Any other data type is refused without changing the current entity or trackers.
        if (data !is CompositeDataListEntity) return false
        entity = data

        val screenName = entity?.moduleId
        setSubtitle(data.moduleId)
        // A null enableImpression counts as false, which stops and drops both trackers.
        updateTracking(screenName, entity?.enableImpression == true)

        val isMore = (data.compositeDataList?.size ?: 0) > 1
        binding.scrollView.visibility = if (isMore) View.VISIBLE else View.GONE
        adapter.setDataEntity(entity)
        data.compositeDataList?.let {
            if (isMore) {
                // Start near the middle of the virtual item range, aligned to the first banner
                val center = Int.MAX_VALUE / 2
                // Example: center is 1073741823; with 4 banners the remainder is 3, giving
                // 1073741820. The isMore check keeps the modulo away from zero.
                binding.recyclerView.scrollToPosition(center - center % it.size)
                binding.recyclerView.startAutoSlide()
            }
        }
        // The width is 0 before the first layout, so sizing waits for post.
        if (binding.scrollView.width > 0) updateLayoutWidth() else binding.scrollView.post { updateLayoutWidth() }
        return true
    }

    /**
     * Passed by reference so the trackers read the status when they check, not when they were
     * created.
     */
    private fun getLifeCycleStatus() = lifecycleStatus

    private fun setupRecycler() {
        val rv = binding.recyclerView
        rv.layoutManager = CustomSpeedLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(rv)
        rv.setSlideTime(autoSlideDelay)
        rv.autoSlide = true
        // Runs only when the adapter already reports more than one item; onBind makes its own jump
        // after data arrives.
        if (adapter.itemCount > 1) rv.scrollToPosition(Int.MAX_VALUE / 2)

        // Scroll listener for page index change and TTS announcement
        val manager = rv.layoutManager as LinearLayoutManager
        rv.addOnScrollListener(PageIndicatorScrollListener(manager, object : IndexChangeListener {
            override fun onIndexChanged(current: Int, total: Int) {
                pageIndex = current + 1
                // A pageIndex of 0 means current was -1; together with the upper bound, only pages
                // 1 to N are announced.
                if (pageIndex != 0 && pageIndex <= (entity?.compositeDataList?.size ?: 0)) {
                    binding.recyclerView.announceForAccessibility(
                        "${itemView.context.getString(R.string.tts_banner_square_total)} ${entity?.compositeDataList?.size} ${itemView.context.getString(R.string.tts_banner_square_of_page)} ${pageIndex} ${itemView.context.getString(R.string.tts_banner_square_page)}"
                    )
                }
            }
        }))

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                val layoutManager = rv.layoutManager as LinearLayoutManager // RecyclerView의 LayoutManager를 캐스팅
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition() // 첫 번째 보이는 아이템의 위치를 가져옴
                // Returning on an empty adapter keeps the modulo and division below from hitting
                // zero.
                if (adapter.getDataCount() == 0) return
                val realPosition = firstVisibleItemPosition % adapter.getDataCount() // 실제 데이터의 위치를 계산
                val totalRange = binding.scrollView.measuredWidth - itemWidth // 전체 범위를 계산
                // Example: 4 banners in 400px give itemWidth 100 and totalRange 300; realPosition
                // 2 yields 200, scaling the bar to 3, and the last banner yields 300, filling the
                // container. With one banner the divisor is lifted to 1.
                val translationX = (realPosition / (adapter.getDataCount() - 1).coerceAtLeast(1).toFloat() * totalRange).toInt() // translationX 값을 계산
                applyScale(translationX) // 계산된 translationX 값을 적용
            }
        })
    }

    private fun updateTracking(screenName: String?, enable: Boolean) {
        if (enable) {
            // Stops the old tracker before replacing it so it no longer reports on the same view.
            bannerTracker?.stopTracking()
            bannerTracker = ImpressionTrackerFactory.createTracker(
                targetView = binding.recyclerView,
                moduleName = screenName ?: "",
                lifecycleStateProvider = ::getLifeCycleStatus,
                onImpression = { pos, _ ->
                    adapter.sendImpression(itemView.context, pos)
                },
            )
            // Built once and kept across binds; its callback reads entity at impression time, but
            // its name keeps the first screenName.
            if (moduleTracker == null) {
                moduleTracker = ImpressionTrackerFactory.createTracker(
                    targetView = itemView,
                    moduleName = "${screenName.orEmpty()}_Module",
                    lifecycleStateProvider = ::getLifeCycleStatus,
                    onImpression = { _, _ ->
                        entity?.let { moduleEntity ->
                            LotteScreenFA.Builder().apply {
                                setContextForBuilder(itemView.context)
                                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                setModuleJsonObj(moduleEntity.moduleAnalysisJsonData)
                                setShowModuleImpression(true)
                            }.build().sendFirebaseEvent()
                        }
                    },
                )
            }
        } else {
            // Both trackers are nulled so the lifecycle callbacks have nothing to restart.
            bannerTracker?.stopTracking()
            bannerTracker = null
            moduleTracker?.stopTracking()
            moduleTracker = null
        }
    }

    private fun updateLayoutWidth() {
        // Falls back to 3 without a list and lifts 0 to 1; 360px with 3 banners gives a 120px bar.
        val size = entity?.compositeDataList?.size ?: 3
        containerWidth = binding.scrollView.width
        itemWidth = containerWidth / size.coerceAtLeast(1)
        // A left pivot makes scaleX grow the bar to the right only.
        binding.scrollbarView.pivotX = 0f
        binding.scrollbarView.layoutParams?.width = itemWidth
        binding.scrollbarView.requestLayout()
        binding.scrollbarView.scaleX = 1f
        applyScale(0)
    }

    private fun applyScale(delta: Int) {
        if (itemWidth <= 0) return
        // Negative offsets clamp to 0, so the scale never drops below 1.
        val scale = (delta.coerceAtLeast(0) + itemWidth).toFloat() / itemWidth
        if (!scale.isNaN() && !scale.isInfinite()) {
            binding.scrollbarView.scaleX = scale
        }
    }

    private fun pauseAutoSlide() {
        // Auto-slide is paused only under the same more-than-one-banner rule used to start it.
        entity?.compositeDataList?.size.takeIf { count -> count.unbox() > 1 }?.let {
            binding.recyclerView.pauseAutoSlide()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        bannerTracker?.startTracking()
        moduleTracker?.startTracking()
        entity?.compositeDataList?.size.takeIf { count -> count.unbox() > 1 }?.let {
            binding.recyclerView.resumeAutoSlide()
        }
    }

    override fun savePage() {
        super.savePage()
        bannerTracker?.startTracking()
        moduleTracker?.startTracking()
        entity?.compositeDataList?.size.takeIf { count -> count.unbox() > 1 }?.let {
            binding.recyclerView.resumeAutoSlide()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        bannerTracker?.stopTracking()
        moduleTracker?.stopTracking()
        pauseAutoSlide()
        super.onPause(owner)
    }

    /**
     * Trackers are stopped but kept, so a later onResume or savePage can restart them.
     */
    override fun onHolderDetached() {
        bannerTracker?.stopTracking()
        moduleTracker?.stopTracking()
        pauseAutoSlide()
        super.onHolderDetached()
    }

    /**
     * Trackers are discarded here; the next onBind with impressions enabled builds fresh ones,
     * including a new module tracker.
     */
    override fun onHolderRecycled() {
        bannerTracker?.stopTracking()
        bannerTracker = null
        moduleTracker?.stopTracking()
        moduleTracker = null
        pauseAutoSlide()
        super.onHolderRecycled()
    }

    class ViewHolderFactory : app.injection.ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams?): BaseViewHolder =
            BannerViewHolder4(LayoutInflater.from(parent.context).inflate(R.layout.vh_bn_n02, parent, false))
    }
}
