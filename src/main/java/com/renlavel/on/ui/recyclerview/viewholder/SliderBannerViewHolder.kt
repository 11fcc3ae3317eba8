/*
 * Shows a horizontally paged banner carousel with auto slide, a scrollbar whose width tracks the
 * page, accessibility page announcements and impression logging. setupSlider runs once from init
 * and wires the layout manager, snap helper, adapter and listeners. bind loads the entity into the
 * adapter, jumps to a middle position so the list can loop, sizes the scrollbar and rebuilds the
 * impression tracker. The scroll listener turns the first visible position into a pixel offset,
 * and animateScale widens the scrollbar to cover it. Lifecycle callbacks pause and resume
 * tracking, and touch auto slide only when the list has more than one item.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.ScrollableRecyclerBinding2
import util.unboxInt
import params.ViewHolderParams
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class SliderBannerViewHolder(
    itemView: View
):LifecycleViewHolder(itemView) {

    companion object

    private val binding = ScrollableRecyclerBinding2.bind(itemView)
    private val adapter = BannerTextAdapter()
    /**
     * Animates the scrollbar's scaleX over 300 ms; every frame is applied through
     * onAnimationUpdate.
     */
    private val scaleAnimator = ValueAnimator().apply {
        duration = 300
        interpolator = DecelerateInterpolator()
        addUpdateListener { onAnimationUpdate(it) }
    }

    /**
     * Width in pixels of one scrollbar segment, which is the scroll view width divided by the item
     * count; it stays zero until updateItemWidth runs.
     */
    private var itemWidth = 0
    private var scrollViewWidth = 0

    var impressionEnabled = false


    private var entity: CompositeDataListEntity? = null
    var analysisJson: JsonObject? = null
    private var impressionTracker: ImpressionTracker2? = null

    /**
     * One-based page number taken from the indicator listener's index.
     */
    private var currentPage = 1


    private fun setupSlider() {
        binding.recyclerView.layoutManager = CustomSpeedLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        binding.recyclerView.adapter = adapter
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.setSlideTime(3000)
        binding.recyclerView.autoSlide = true
        // This jump happens only if the adapter already reports more than one item; bind later
        // realigns the position to the list size.
        if (adapter.itemCount > 1) { // 무한스크롤 구현을 위해 Int.MAX_VALUE/2에서 시작함
            binding.recyclerView.scrollToPosition(Int.MAX_VALUE / 2)
        }
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.addOnScrollListener(PageIndicatorScrollListener(layoutManager, object: IndexChangeListener {
            override fun onIndexChanged(index: Int, itemHeight: Int) {
                currentPage = index + 1
                // The announcement is skipped when the page falls outside 1 to the list size,
                // which also covers an index of -1.
                if (currentPage != 0 && currentPage <= (entity?.compositeDataList?.size ?: 0)) {
                    binding.recyclerView.announceForAccessibility(
                        "${itemView.context.getString(R.string.tts_banner_square_total)} " +
                                "${entity?.compositeDataList?.size} " +
                                "${itemView.context.getString(R.string.tts_banner_square_of_page)} " +
                                "$currentPage " +
                                itemView.context.getString(R.string.tts_banner_square_page)
                    )
                }
            }
        }))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                // 현재 페이지 비율에 맞춰 스크롤바 위치 계산
                val xOffset = ((firstVisible % adapter.getRealCount()).toFloat() / (adapter.getRealCount() - 1).coerceAtLeast(1)) * (binding.scrollView.measuredWidth - itemWidth)
                onScrollOffset(xOffset.toInt())
            }
        })

        binding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            // Attaching a banner calls animateIn, and detaching resets it, so the animation can
            // play again when the banner reappears.
            override fun onChildViewAttachedToWindow(view: View) {
                val holder = binding.recyclerView.getChildViewHolder(view)
                (holder as? BannerTextAdapter.BannerTextViewHolder)?.animateIn()
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val holder = binding.recyclerView.getChildViewHolder(view)
                (holder as? BannerTextAdapter.BannerTextViewHolder)?.resetAnimation()
            }
        })
    }

    /**
     * 주어진 스크롤 위치가 반영된 스크롤바 크기 애니메이션 적용
     * @param offset 스크롤 위치
     */
    private fun animateScale(offset: Int) {
        // itemWidth is zero before the first width measurement, and no scale can be computed from
        // it.
        if (itemWidth <= 0) {
            return
        }

        // Negative offsets, such as from a first visible position of -1, count as 0. Continuing
        // the example, offset 200 with itemWidth 100 gives scale 3, so the bar grows to 300 px
        // from its left pivot.
        val calcOffset = offset.coerceAtLeast(0)
        val scale = (calcOffset + itemWidth).toFloat() / itemWidth
        if (scale.isNaN() || scale.isInfinite()) {
            return
        }

        // The new animation starts from the current scaleX, so the bar keeps moving smoothly when
        // scroll events arrive within 300 ms.
        if (scaleAnimator.isRunning) {
            scaleAnimator.cancel()
        }

        scaleAnimator.setFloatValues(binding.scrollbarView.scaleX, scale)
        scaleAnimator.start()
    }


    private fun onAnimationUpdate(animator: ValueAnimator) {
        binding.scrollbarView.scaleX = (animator.animatedValue as Float)
    }

    /**
     * 스크롤 위치 변경에 따른 애니메이션 업데이트
     * @param xOffset 현재 스크롤 위치
     */
    private fun onScrollOffset(xOffset: Int) {
        animateScale(xOffset)
    }

    /**
     * Forwards to updateItemWidth and is used as the posted callback when the scroll view has no
     * width yet.
     */
    private fun updateItemWidthLater() {
        updateItemWidth()
    }

    fun updateItemWidth() {
        // With no list, three items are assumed; coerceAtLeast(1) keeps an empty list from
        // dividing by zero.
        val itemCount = entity?.compositeDataList?.size ?: 3

        scrollViewWidth = binding.scrollView.width
        itemWidth = scrollViewWidth / itemCount.coerceAtLeast(1)

        with(binding.scrollbarView) {
            // With the pivot at the left edge, scaling stretches the bar to the right, which
            // matches an offset measured from the left.
            pivotX = 0f
            layoutParams?.width = itemWidth
            requestLayout()
        }

        // The bar is reset to one segment wide; animateScale(0) then targets scale 1.
        binding.scrollbarView.scaleX = 1F
        animateScale(0)
    }


    /**
     * 자동 슬라이드 중지
     */
    fun stopAutoSlide() {
        // The pause mirrors startAutoSlide in bind, which runs only when there is more than one
        // item.
        if (scaleAnimator.isRunning) {
            scaleAnimator.cancel()
        }

        if ((entity?.compositeDataList?.size).unboxInt() > 1) {
            binding.recyclerView.pauseAutoSlide()
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {
        when (item) {
            is CompositeDataListEntity -> {
                entity = item

                setSubtitle(item.moduleId)

                impressionEnabled = item.enableImpression
                analysisJson = item.moduleAnalysisJsonData

                item.compositeDataList?.let {
                    // A single banner hides the scrollbar and neither loops nor slides.
                    val isLoopingEnabled = (it.size).unboxInt() > 1
                    binding.scrollView.visibility = if (isLoopingEnabled) View.VISIBLE else View.GONE
                    adapter.setListEntity(item)
                    if (isLoopingEnabled) {
                        // 무한 스크롤을 위한 초기 위치 설정 및 자동 슬라이드 시작
                        val middle = Int.MAX_VALUE / 2
                        // Aligning to a multiple of the size makes the start show the first item:
                        // middle is 1073741823, so for 4 items the remainder 3 gives 1073741820.
                        val startPos = middle - (middle % it.size)
                        binding.recyclerView.scrollToPosition(startPos)
                        binding.recyclerView.startAutoSlide()
                    }
                }

                // 스크롤뷰의 너비가 유효하지 않는 경우 레이아웃 이후에 실행될 수 있도록 함
                if (binding.scrollView.width > 0) {
                    updateItemWidth()
                } else {
                    binding.scrollView.post { updateItemWidthLater() }
                }


                // The tracker is replaced on every bind and is null when impressions are disabled,
                // so the lifecycle calls below then do nothing.
                createImpressionTracker(item.moduleId, item.enableImpression)


                // A view-promotion Firebase event is sent once per bind and carries the module
                // analytics JSON.
                if (item.enableImpression) {
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(item.moduleAnalysisJsonData)
                    }.build().sendFirebaseEvent()
                }


                return true
            }

            else -> return false
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        stopAutoSlide()
        impressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        if ((entity?.compositeDataList?.size).unboxInt() > 1) {
            binding.recyclerView.resumeAutoSlide()
        }

        impressionTracker?.startTracking()
    }

    /**
     * Replays animateIn on the first child, then resumes auto slide and tracking the same way
     * onResume does.
     */
    override fun savePage() {
        super.savePage()

        with(binding.recyclerView) {
            if (childCount != 0) {
                val view = getChildAt(0)
                val vh = getChildViewHolder(
                    view
                )

                if (vh is BannerTextAdapter.BannerTextViewHolder) {
                    vh.animateIn()
                }
            }
        }


        if ((entity?.compositeDataList?.size).unboxInt() > 1) {
            binding.recyclerView.resumeAutoSlide()
        }

        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        stopAutoSlide()
        super.onHolderDetached()
    }

    /**
     * Besides stopping the tracker, this drops it, so a recycled holder keeps none until the next
     * bind creates one.
     */
    override fun onHolderRecycled() {
        stopAutoSlide()
        impressionTracker?.stopTracking()
        impressionTracker = null
        super.onHolderRecycled()
    }

    private fun createImpressionTracker(moduleId: String?, enableImpression: Boolean) {
        impressionTracker = if (enableImpression) {
            // Each index the tracker reports is passed to the adapter, which sends the impression
            // log for that banner.
            ImpressionTrackerFactory.createTracker(
                targetView = binding.recyclerView,
                moduleName = moduleId.orEmpty()
            ) { index, impressedView ->
                adapter.sendImpressionLog(itemView.context, index)
            }
        } else null
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * come after binding, adapter and scaleAnimator, which setupSlider uses.
     */
    init {
        setupSlider()
    }



    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(
                R.layout.vh_banner_text_194,
                parent,
                false
            )

            return SliderBannerViewHolder(view)
        }
    }
}
