/*
 * Shows a horizontally paged promotion banner inside a list row, with a dot indicator or, when
 * accessibility is on, a growing progress bar. onBind may first swap the images for a Braze card,
 * then builds an ImageBannerAdapter5, sets up the indicator or bar and creates two impression
 * trackers. The scroll listener installed in init keeps the indicator or bar in step with paging.
 * The trackers follow the host lifecycle: they start on resume and savePage, stop on pause and
 * detach, and are dropped on recycle so that the next bind creates new ones.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.braze.BrazeManager
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.RefactImageBannerItem
import app.ui.binding.PromotionBannerBinding
import com.renlavel.on.retrofit.model.ImageBannerItem
import app.list.isAccessibilityEnabled
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory
import kotlin.math.roundToInt

class PromotionBannerViewHolder(
    private val binding: PromotionBannerBinding
) : LifecycleViewHolder(binding.root) {

    /**
     * Number of indicator dots: 1 until a bind shows the indicator, then 2 to 5. It keeps its
     * previous value when a bind shows no indicator.
     */
    private var pageCount: Int = 1
    private var itemClickTracker: ImpressionTracker? = null
    /**
     * 30 dp converted with the system display density, so density 2.0 gives 60 px; setScrollWidth
     * adds it so the bar never shrinks below this width.
     */
    private val peekWidthPx: Int = (30f * Resources.getSystem().displayMetrics.density).roundToInt()
    private var impressionTracker: ImpressionTracker? = null
    /**
     * Read once when the holder is created, so a change in accessibility settings only affects
     * holders created afterwards.
     */
    private val isScrollViewMode: Boolean = itemView.context.isAccessibilityEnabled()

    /**
     * Passed by reference to the trackers, so they read the current lifecycle state each time
     * rather than a value captured at bind.
     */
    private fun getLifeCycleStatus() = lifecycleStatus

    init {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            val snapHelper = PagerSnapHelper()
            // Snaps scrolling to one page at a time; the same snapHelper is used below to find the
            // current page.
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    when {
                        // Progress-bar mode maps the scroll fraction onto the free track width.
                        // For example, offset 500 with range 2000 and extent 1000 gives 0.5; with
                        // a 400 px track and a 60 px peek the width is 170 px, which
                        // setScrollWidth shows as 230 px.
                        isScrollViewMode && scrollView.isVisible -> {
                            val scrollRatio = recyclerView.computeHorizontalScrollOffset() /
                                               (recyclerView.computeHorizontalScrollRange() -
                                                recyclerView.computeHorizontalScrollExtent()).toFloat()
                            // Caps the fraction at 1 so the bar does not grow past the track's
                            // measured width.
                            val clampedWidth = scrollRatio.coerceAtMost(1f)
                            val scrollWidth =
                                (clampedWidth *
                                        (scrollView.measuredWidth - peekWidthPx)
                                    ).toInt()
                            setScrollWidth(scrollWidth)
                        }

                        // Dot mode reads the snapped child's adapter position and returns without
                        // a change when no view is snapped.
                        !isScrollViewMode && indicator.isVisible -> {
                            val currentPosition = snapHelper.findSnapView(recyclerView.layoutManager)
                                ?.let { recyclerView.layoutManager?.getPosition(it) } ?: return
                            // Folds the adapter position onto the list, then onto the dots. For
                            // example, position 12 with 8 items is item 4, which selects dot 4.
                            // pageCount starts at 1, so this never divides by zero.
                            val listSize = (recyclerView.adapter as? ImageBannerAdapter5)
                                ?.getListSize()?.takeIf { it > 0 } ?: pageCount
                            val realPosition = currentPosition % listSize % pageCount
                            indicator.setSelectedPosition(realPosition)
                        }
                    }
                }
            })
        }
    }

    private fun setScrollWidth(
        @Px width: Int
    ) {
        // A width of 0 still leaves the peek visible, and the full value of measuredWidth minus
        // the peek brings the bar to the track's measured width.
        val widthWithPeek = width + peekWidthPx
        with(binding) {
            contentView.layoutParams?.width = widthWithPeek
            contentView.requestLayout()
        }
    }

    /**
     * Only acts when brazeYn is true and dshopNo is set. When BrazeManager finds a card, the
     * entity's image list is replaced by a single item built from the card's image and URL;
     * otherwise the list is kept.
     */
    fun loadBrazeCard(entity: RefactImageBannerEntity) {
        val bannerEntity = entity.takeIf { it.brazeYn } ?: return
        val dshopNo = bannerEntity.dshopNo ?: return

        val brazeBannerCard = BrazeManager
            .findBannerCard(itemView.context, dshopNo)
        brazeBannerCard?.let {
            val imgData = ImgData().apply {
                imgFullUrl = it.imageUrl
                lnkUrl = it.url
                oputTgtCd = "01"
            }
            entity.imgList = listOf(RefactImageBannerItem(data = imgData))
        }
    }

    fun bindTracking(
        promotionId: String?,
        enableImpression: Boolean,
        entity: RefactImageBannerEntity
    ) {
        // Each tracker is stopped before it is replaced, so a rebound holder drops the tracker
        // made for the previous entity; both trackers stay null when impressions are disabled.
        itemClickTracker?.stopTracking()
        itemClickTracker =
            if (!enableImpression)
                null
            else
                ImpressionTrackerFactory.createTracker(
                    targetView = binding.recyclerView,
                    moduleName = promotionId.orEmpty(),
                    lifecycleStateProvider = ::getLifeCycleStatus,
                ) { visibleVisibility, _ ->
                    val adapter =
                        (binding.recyclerView.adapter) as? ImageBannerAdapter5
                    adapter?.trackPromotionView(itemView.context, visibleVisibility)
                }

        impressionTracker?.stopTracking()
        impressionTracker =
            if (!enableImpression)
                null
            else
                ImpressionTrackerFactory.createTracker(
                    targetView = itemView,
                    moduleName = promotionId.orEmpty(),
                    lifecycleStateProvider = ::getLifeCycleStatus,
                ) { _, _ ->
                    logImpression(entity)
                }
    }

    fun logImpression(moduleItem: RefactImageBannerEntity) {
        // Sends nothing unless both enableImpression and showModuleImpression are true.
        if (!moduleItem.enableImpression || !moduleItem.showModuleImpression) return

        LotteScreenFA
            .Builder()
            .apply {

                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(moduleItem.moduleAnalysisJsonData)
                setShowModuleImpression(moduleItem.showModuleImpression)

            }.build()
            .sendFirebaseEvent()
    }

    override fun onBind(item: Any?, position: Int): Boolean {
        val entity =
            (item as? RefactImageBannerEntity)
                ?: return false

        tag = entity.viewType
        subtitle = entity.moduleId

        // Runs before the adapter is built, because it may replace entity.imgList.
        loadBrazeCard(entity)

        // When this is true, the adapter is built for looping and the list is scrolled to the
        // middle below.
        val infinity =
            ViewTypes.isAllowedViewType(itemView.context, viewType = entity.viewType)

        // Only the ImageBannerItem entries of imgList reach the adapter; entries of other kinds
        // are dropped.
        val adapter = ImageBannerAdapter5(
            entity.imgList.filterIsInstance<ImageBannerItem>(),
            entity.viewType,
            entity.moduleId,
            entity.areaId,
            entity.mallNumber,
            entity.moduleAttr,
            entity.shopNo,
            entity.moduleAnalysisJsonData,
            entity.enableImpression,
            infinity,
        )

        with(binding) {
            recyclerView.adapter = adapter
            // Swiping is ignored with fewer than two images, counted on imgList before filtering.
            recyclerView.ignoreGesture = entity.imgList.size < 2

            // The bar or the dots appear only when the adapter reports more than one item, and the
            // unused one is hidden.
            val showIndicator = adapter.getListSize() > 1
            if (isScrollViewMode) {
                indicator.isGone = true
                scrollView.isVisible = showIndicator
                if (showIndicator) {
                    setScrollWidth(0)
                }
            } else {
                scrollView.isGone = true
                indicator.isVisible = showIndicator
                if (showIndicator) {
                    val maxIndicateCount = 5
                    // Caps the dots at 5, so 8 items give 5 dots and 3 items give 3 dots; the
                    // scroll listener folds positions onto these dots.
                    pageCount =
                        if (adapter.getListSize() > maxIndicateCount)
                            maxIndicateCount
                        else
                            adapter.getListSize()

                    indicator.initIndicator(pageCount, 0)
                }
            }

            // Start near the middle, aligned to the first item, so the banner can loop both ways
            if (infinity && entity.imgList.isNotEmpty())
                // For example, with 8 images Int.MAX_VALUE / 2 is 1073741823, whose remainder by 8
                // is 7. The start is therefore 1073741816, a multiple of 8, which shows item 0.
                recyclerView.scrollToPosition(Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % entity.imgList.size)

        }

        // Recreates both trackers for this entity on every successful bind.
        bindTracking(entity.moduleId, entity.enableImpression, entity)

        return true
    }

    override fun onPause(owner: LifecycleOwner) {
        // Trackers stop before super.onPause and, in onResume, restart only after super.onResume.
        itemClickTracker?.stopTracking()
        impressionTracker?.stopTracking()

        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        itemClickTracker?.startTracking()
        impressionTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()

        // Restarts tracking after the base savePage runs, in the same way as onResume.
        itemClickTracker?.startTracking()
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        itemClickTracker?.stopTracking()
        impressionTracker?.stopTracking()

        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        itemClickTracker?.stopTracking()
        // Clearing the references leaves a recycled holder with no trackers until bindTracking
        // runs in the next onBind.
        itemClickTracker = null

        impressionTracker?.stopTracking()
        impressionTracker = null

        super.onHolderRecycled()
    }

    class BannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, param: ViewHolderParams?): BaseViewHolder {
            val binding = PromotionBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PromotionBannerViewHolder(binding)
        }
    }
}
