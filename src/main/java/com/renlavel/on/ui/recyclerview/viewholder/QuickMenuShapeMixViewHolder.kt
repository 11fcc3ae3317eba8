/*
 * Shows a horizontal quick-menu list with a scroll thumb whose width follows the scroll progress,
 * plays a one-time peek animation and drives an impression tracker. onBind hands the entity to the
 * adapter, resets padding, scroll listeners and thumb, then rebuilds the tracker. While the root
 * is attached, a view-tree scroll listener checks the module's position on screen. Once the module
 * is fully on screen and the entity's shouldScrollAnimation flag is set, scrollToEdge scrolls to
 * the last item, and QuickMenuScrollListener scrolls back to the first item 500 ms after reaching
 * the end. Lifecycle callbacks start and stop the tracker.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import app.list.getHorizontalScrollProgress
import params.ViewHolderParams
import app.ui.binding.QuickMenuShapeMixBinding
import app.ui.decor.runSafely
import app.util.DeviceUtils
import com.renlavel.on.retrofit.converter.converters.operate.QuickMenuShapeMixEntity
import kotlin.math.roundToInt
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

/**
 * 빠른 메뉴 홈 모듈 뷰홀더
 */
class QuickMenuShapeMixViewHolder(
    private val binding: QuickMenuShapeMixBinding
) : LifecycleViewHolder(binding.root) {

    /**
     * One adapter per holder, reused across every bind; only its data is replaced.
     */
    private val adapter = QuickMenuAdapter()
    private var entity: QuickMenuShapeMixEntity? = null
    /**
     * Rebuilt on each bind, and null when the entity disables impressions.
     */
    private var impressionTracker: ImpressionTracker2? = null

    /**
     * Fires for any scroll in the window, not just this list. A single instance is kept so that
     * the remove call matches the add call.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        checkVisibilityOnScreen()
    }

    // 모듈이 화면 안에 완전히 보이면 한 번만 끝까지 스크롤했다가 처음으로 되돌린다
    private fun checkVisibilityOnScreen() {
        val location = IntArray(2)
        binding.root.getLocationOnScreen(location)

        val screenWidth = DeviceUtils.getScreenWidth()
        val screenHeight = DeviceUtils.getScreenHeight()

        // Example: screenHeight 2000, y 1500, height 400 gives 1900 < 2000 and passes, while
        // height 600 gives 2100 and fails until the module scrolls further up.
        binding.root.height.takeIf { it >= 0 }?.let { height ->
            val x = location.getOrNull(0) ?: 0
            val y = location.getOrNull(1) ?: 0

            val isInValidScreenSize =
                y in 0..(screenHeight - 1) && x in 0..(screenWidth - 1)

            if (isInValidScreenSize && ((y + height) < screenHeight) && entity?.shouldScrollAnimation == true) {
                // The flag lives on the entity and is cleared before scrolling, so a rebind of the
                // same entity does not replay the animation.
                entity?.shouldScrollAnimation = false
                unregisterVisibilityListener()
                scrollToEdge()
            }
        }
    }


    fun registerVisibilityListener() {
        runSafely {
            binding.root.viewTreeObserver?.addOnScrollChangedListener(
                scrollChangedListener
            )
        }
    }

    fun unregisterVisibilityListener() {
        runSafely {
            binding.root.viewTreeObserver?.removeOnScrollChangedListener(
                scrollChangedListener
            )
        }
    }


    init {
        binding.quickMenuRecyclerView.addItemDecoration(QuickMenuItemDecoration())
        binding.quickMenuRecyclerView.adapter = adapter
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing first keeps repeated attach events from registering the listener twice.
                unregisterVisibilityListener()
                registerVisibilityListener()
            }

            override fun onViewDetachedFromWindow(v: View) {
                unregisterVisibilityListener()
            }
        })
    }

    private fun bindImpression(moduleId: String?, enable: Boolean) {
        // The old tracker is stopped before it is replaced, so it cannot keep logging for the
        // previous entity.
        impressionTracker?.stopTracking()
        impressionTracker = if (enable) {
            // A null moduleId becomes an empty string, and each reported position is logged
            // through the adapter.
            ImpressionTrackerFactory.createTracker(binding.quickMenuRecyclerView, moduleId.orEmpty()) { position, _ ->
                adapter.sendImpressionLogs(itemView.context, position)
            }
        } else null
        // A rebind while attached gets no savePage, so the new tracker starts here.
        if (itemView.isAttachedToWindow) {
            impressionTracker?.startTracking()
        }
    }

    /**
     * Both sizes are converted from dp to pixels with the system density, for example 58 × 3 = 174
     * px and 30 × 3 = 90 px. startPadding becomes extra right padding during the animation, and
     * endPadding is the thumb's minimum width.
     */
    private val startPadding = (58 * Resources.getSystem().displayMetrics.density).roundToInt()
    private val endPadding = (30 * Resources.getSystem().displayMetrics.density).roundToInt()

    // 스크롤 진행률에 맞춰 스크롤 표시줄의 너비를 조정
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val progress = binding.quickMenuRecyclerView.getHorizontalScrollProgress()
            // The thumb width is progress × (track − endPadding) + endPadding, so it grows from
            // endPadding to the full track width. Example: track 300, endPadding 90, progress 0.5
            // gives 105 + 90 = 195.
            val contentWidth = progress * (binding.scrollTrack.measuredWidth - endPadding)

            setContentWidth(contentWidth.toInt())
        }
    }

    private fun resetScrollState() {
        // Sets the right padding equal to the left padding, undoing the extra right padding added
        // by scrollToEdge.
        binding.quickMenuRecyclerView.setPadding(binding.quickMenuRecyclerView.paddingLeft, binding.quickMenuRecyclerView.paddingTop, binding.quickMenuRecyclerView.paddingLeft, binding.quickMenuRecyclerView.paddingBottom)
        // Clearing also drops any QuickMenuScrollListener left from an unfinished animation; the
        // thumb listener is then added back exactly once.
        binding.quickMenuRecyclerView.clearOnScrollListeners()
        binding.quickMenuRecyclerView.addOnScrollListener(scrollListener)
        binding.quickMenuRecyclerView.scrollToPosition(0)
        // Width 0 leaves the thumb at its minimum width, endPadding, matching position 0.
        setContentWidth(0)
    }

    private fun setContentWidth(width: Int) {
        binding.scrollThumb.layoutParams?.width = width + endPadding
        binding.scrollThumb.requestLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun scrollToEdge(isEnd: Boolean = true) {
        with(binding.quickMenuRecyclerView) {
            // An empty list has no target position, so no padding change or scroll starts.
            if (this@QuickMenuShapeMixViewHolder.adapter.itemCount == 0) {
                return@with
            }
            setPadding(paddingLeft, paddingTop, startPadding, paddingBottom)
            val scrollListener = QuickMenuScrollListener(isEnd, this, this@QuickMenuShapeMixViewHolder)
            addOnScrollListener(scrollListener)

            // Any touch cancels the animation chain by removing this touch listener and the edge
            // listener. Returning false lets the list handle the touch as usual.
            setOnTouchListener { _, _ ->
                setOnTouchListener(null)
                removeOnScrollListener(scrollListener)
                false
            }

            // The total scrollable width including padding; the scroller uses it to set its speed.
            val contentWidth = computeHorizontalScrollRange() + paddingStart + paddingEnd
            val scroller = QuickMenuSmoothScroller(isEnd, contentWidth, context)

            scroller.targetPosition = if (isEnd) {
                this@QuickMenuShapeMixViewHolder.adapter.itemCount - 1
            } else {
                0
            }

            layoutManager?.startSmoothScroll(scroller)
        }
    }

    class QuickMenuScrollListener(
        private val scrollToEnd: Boolean,
        private val list: RecyclerView,
        private val holder: QuickMenuShapeMixViewHolder
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val progress = recyclerView.getHorizontalScrollProgress()

            // Reaching the end removes the listener and starts the return scroll after 500 ms.
            // Reaching the start on the return trip removes it and restores the padding.
            if (progress == 1f && scrollToEnd) {
                list.removeOnScrollListener(this@QuickMenuScrollListener)
                list.postDelayed({
                    holder.scrollToEdge(isEnd = false)
                }, 500)
            } else if (progress == 0f && !scrollToEnd) {
                list.removeOnScrollListener(this@QuickMenuScrollListener)
                list.setPadding(list.paddingLeft, list.paddingTop, list.paddingLeft, list.paddingBottom)
            }
        }
    }

    class QuickMenuSmoothScroller(
        private val toEnd: Boolean,
        private val contentWidth: Int,
        context: Context
    ) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel scaled so that scrolling the whole content takes about 700
            // ms. Example: 1400 px gives 0.5 ms per pixel.
            return 700.toFloat() / contentWidth
        }

        override fun getHorizontalSnapPreference(): Int {
            // Aligns the target item to the list's end edge on the way out and to its start edge
            // on the way back.
            return if (toEnd) {
                SNAP_TO_END
            } else {
                SNAP_TO_START
            }
        }
    }

    override fun onBind(data: Any?, position: Int): Boolean {
        // Non-matching data returns false before the assignment, so the previous entity and
        // tracker stay in place.
        entity = data as? QuickMenuShapeMixEntity ?: return false
        adapter.setQuickMenuData(entity!!)
        resetScrollState()
        bindImpression(entity!!.moduleId, entity!!.enableImpression)
        return true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        impressionTracker?.stopTracking()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        impressionTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        super.onHolderDetached()
        // The tracker is stopped but kept, so it can start again if the holder is attached again.
        resetScrollState()
        impressionTracker?.stopTracking()
    }

    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        // After recycling the holder has no tracker until the next bind creates one.
        impressionTracker = null
        super.onHolderRecycled()
    }

    class QuickMenuItemDecoration : RecyclerView.ItemDecoration() {
        private val spacing = (2 * Resources.getSystem().displayMetrics.density).roundToInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemCount = state.itemCount
            if (itemCount == 0) return

            // Every item except the last gets a 2 dp gap on its right, for example 6 px at density
            // 3.
            if (parent.getChildAdapterPosition(view) == (itemCount - 1)) {
                outRect.right = 0
            } else {
                outRect.right = spacing
            }
        }
    }

    class QuickMenuShapeMixViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            // attachToRoot is false because the RecyclerView adds the holder's view itself.
            val binding = QuickMenuShapeMixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return QuickMenuShapeMixViewHolder(binding)
        }
    }
}
