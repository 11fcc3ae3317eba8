/*
 * Hosts a scrollable target view plus a pull-down refresh overlay, and decides when a drag or
 * nested scroll at the top of the target should drive that overlay. Direct touches go through
 * onInterceptTouchEvent, which claims a drag once it passes touch slop at a scroll edge, and then
 * onTouchEvent, which forwards each move delta to topRefreshView. Nested scrolls from a child such
 * as a RecyclerView arrive through the NestedScrollingParent2 callbacks. These relay to ancestors
 * through childHelper and pass unconsumed downward pulls to the same overlay. While a nested
 * scroll runs, scrollInProgress makes onTouchEvent return false, so only one path drives the
 * overlay.
 */
package com.renlavel.on.ui.refresh

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.AbsListView
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.decor.runSafely
import com.renlavel.R
import kotlin.math.abs

/**
 * Acts as a nested-scrolling parent for its target and as a nested-scrolling child toward its own
 * ancestors, so scroll deltas it does not use keep travelling up the hierarchy.
 */
class BaseSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), NestedScrollingParent2, NestedScrollingChild2 {

    /**
     * Assigned once in init, and never null afterwards; its view is inserted at child index 0 on
     * attach.
     */
    val topRefreshView : RefreshViewContract
    /**
     * The first child that is neither the overlay view nor its sub view, picked in
     * onAttachedToWindow; every scroll and emptiness check reads it, and a null target reports it
     * cannot scroll down and is not empty.
     */
    var targetView: View? = null
    var targetHeader: View? = null
        private set
    var refreshButton: View? = null

    var onTopRefreshListener: OnTopRefreshListener? = null
    /**
     * While true, onInterceptTouchEvent claims no gestures and nested pulls are not forwarded to
     * the overlay.
     */
    var isRefreshing = false

    /**
     * Sampled at the start of each drag or nested scroll, not per event; when true, move deltas
     * are not forwarded to the overlay.
     */
    var listEmpty = false

    var refreshByPull = false

    private var overscrollDistance = 0f

    /**
     * When it returns true, both touch handlers decline every event, as if the layout were
     * disabled.
     */
    var externalDisableChecker: (() -> Boolean)? = null

    /**
     * Gates starting a downward pull, both by direct touch and through nested scrolling; upward
     * drags ignore it.
     */
    var isTopLayerEnable = true

    /**
     * A target implementing RefreshableView decides for itself; otherwise the platform
     * canScrollVertically check is used, with a null target giving false.
     */
    private val canScrollDown: Boolean
        get() =
            if (targetView is RefreshableView) {
                (targetView as RefreshableView).canScrollDown()
            } else targetView?.canScrollVertically(1) ?: false

    private val canScrollUp: Boolean
        get() {
            return if (targetView is RefreshableView) {
                (targetView as RefreshableView).canScrollUp()
            } else {
                val recyclerView = targetView as? RecyclerView
                // For a LinearLayoutManager, only a fully visible first item counts as being at
                // the top; with no fully visible item the position is -1, which also counts as
                // able to scroll up.
                if (recyclerView?.layoutManager is LinearLayoutManager) {
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() != 0
                } else {
                    targetView?.canScrollVertically(-1) == true
                }
            }
        }

    val refreshView : View?
        get() = topRefreshView.view

    private var scrollInProgress = false

    private var pullStarted = false

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var lastTouchY = 0f

    /**
     * Reused buffers for the nested-scroll dispatch calls, so no array is allocated per scroll
     * event.
     */
    private val preScrollOffset = IntArray(2)
    private val scrollOffset = IntArray(2)
    private val parentHelper: NestedScrollingParentHelper
    private val childHelper: NestedScrollingChildHelper

    /**
     * Minimum finger travel, in pixels, before onInterceptTouchEvent treats a move as a drag.
     */
    private var touchSlop: Int

    fun setTopRefreshViewOffset(offset: Int) {
        topRefreshView.let {
            it.setVerticalOffset(offset)
        }
    }

    /**
     * Does nothing when no listener is set; the flag is passed through to the overlay, true when a
     * nested scroll stops and false on a direct ACTION_UP.
     */
    fun updateTopRefreshListener(isResetListener: Boolean) {
        onTopRefreshListener?.let { topRefreshView.setRefreshState(it, isResetListener) }
    }

    private fun findRefreshButton() {
        refreshButton = findViewById(R.id.refreshButton)
    }

    private fun findTargetHeader() {
        // Looked up in the hosting activity, not in this layout, so it stays null when the context
        // is not an Activity.
        targetHeader = (context as? Activity)?.findViewById(R.id.headerBlurView)
    }

    /**
     * Takes the first child that is not part of the overlay. On a second attach the overlay is
     * already a child, so it is skipped.
     */
    private fun findTargetView() {
        for (i in 0 until childCount) {
            getChildAt(i).also {
                if (it != topRefreshView && it != topRefreshView.view && it != topRefreshView.getSubView()) {
                    targetView = it
                    return
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs before the overlay is added, so on a first attach the target is the first child
        // declared in layout.
        findTargetView()
        findTargetHeader()
        findRefreshButton()

        // Reattaching reuses the overlay's existing parameters; otherwise index 0 places it under
        // the other children, because FrameLayout draws children in index order.
        if (topRefreshView.view.parent != null && topRefreshView.view.layoutParams != null) {
            updateViewLayout(topRefreshView.view, topRefreshView.view.layoutParams)
        } else {
            addView(topRefreshView.view, 0)
        }

        val subViewLPErrorCatchRunnable: (BaseSwipeRefreshLayout) -> Unit = {
            updateViewLayout(topRefreshView.getSubView(), topRefreshView.getSubView()?.layoutParams)
        }
        val subView = topRefreshView.getSubView()
        // The sub view is added at index 1 when it has no parent, or when runSafely returns null
        // for the relayout attempt.
        if (subView == null || subView.parent == null || runSafely(subViewLPErrorCatchRunnable) == null) {
            topRefreshView.getSubView()?.let { addView(it, 1) }
        }
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.hasNestedScrollingParent(type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, type)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Only vertical nested scrolls are taken, and none while the layout is disabled, so
        // horizontal scrolling passes straight through.
        return isEnabled && axes and SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes)
        // Opens this view's own nested scroll toward ancestors before any deltas arrive, so the
        // dispatch calls below have a parent to report to.
        startNestedScroll(axes and SCROLL_AXIS_VERTICAL)

        // A drag of the list arms the refresh view as a direct pull does (resetRefresh), hidden
        // until the list overscrolls at its top.
        if (type == ViewCompat.TYPE_TOUCH) topRefreshView.resetRefresh()
        topRefreshView.setVisibility(false)

        // Each nested scroll starts counting overscroll from zero and re-samples whether the
        // target is empty.
        overscrollDistance = 0f
        scrollInProgress = true
        listEmpty = isTargetEmpty()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Scrolling back up (dy > 0) first takes back the stored overscroll. For example, with 30
        // stored and dy 10, all 10 is consumed and 20 remains.
        if (dy > 0 && overscrollDistance > 0) {
            if (dy > overscrollDistance) {
                consumed[1] = dy - overscrollDistance.toInt()
                overscrollDistance = 0f
            } else {
                overscrollDistance -= dy.toFloat()
                consumed[1] = dy
            }
        }
        // Whatever this view left unconsumed goes to ancestors; the amounts they consume come back
        // in preScrollOffset and are added to consumed.
        if (dispatchNestedPreScroll(dx - consumed[0],
                dy - consumed[1],
                preScrollOffset,
                null)) {
            consumed[0] += preScrollOffset[0]
            consumed[1] += preScrollOffset[1]
        }
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int,
    ) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, scrollOffset)
        // The window offset reported by ancestors is folded in, so that movement of this view on
        // screen counts toward the delta.
        val dy = dyUnconsumed + scrollOffset[1]
        val canScrollUp = canScrollUp
        // Negative dy means the finger pulls down; when the target is already at its top, the
        // amount builds up as overscroll, for example -15 adds 15.
        if (dy < 0 && !canScrollUp) {
            overscrollDistance += abs(dy).toFloat()
        }

        // pull-to-refresh via nested scrolling
        if (dyUnconsumed < 0 && !canScrollUp && isTopLayerEnable && !listEmpty && !isRefreshing) {
            // The negative unconsumed delta is handed to the overlay as it stands, matching the
            // sign used for a downward drag in onTouchEvent.
            topRefreshView.isPositionValid(dyUnconsumed)
        }
    }


    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean {
        return dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target)
        scrollInProgress = false

        targetView?.setOnTouchListener(null)
        updateTopRefreshListener(true)
        // Leftover overscroll is discarded so the next nested scroll starts from zero.
        if (overscrollDistance > 0) {
            overscrollDistance = 0f
        }
        stopNestedScroll()

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val canScrollUp = canScrollUp
        val canScrollDown = canScrollDown
        val touchAction = event.actionMasked
        val appInBackground = externalDisableChecker?.invoke() ?: false
        // A target that can scroll both ways sits mid-content, so there is no edge to pull from
        // and the event is declined.
        if (!isEnabled or (canScrollUp and canScrollDown) || scrollInProgress || appInBackground) return false
        when (touchAction) {
            MotionEvent.ACTION_DOWN -> {
                pullStarted = false
            }

            MotionEvent.ACTION_MOVE -> {
                val ty = event.y

                // Positive when the finger moves up and negative when it moves down; for example,
                // a last y of 300 and a new y of 320 gives -20.
                val pullVertical = (lastTouchY - ty) * 1.0f
                // Only moves after onInterceptTouchEvent started a pull, and only over a non-empty
                // target, reach the overlay.
                if (pullStarted && !listEmpty) {
                    topRefreshView.isPositionValid(pullVertical.toInt())
                }

                // Deltas are taken per event, so the baseline moves forward with each move.
                lastTouchY = ty
            }

            MotionEvent.ACTION_UP -> {
                pullStarted = false
                updateTopRefreshListener(false)
                return false
            }

            MotionEvent.ACTION_CANCEL -> {
                return false
            }
        }
        return true
    }
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val touchAction = event.actionMasked
        val canScrollUp = canScrollUp
        val canScrollDown = canScrollDown
        val appInBackground = externalDisableChecker?.invoke() ?: false
        // During a nested scroll, an ACTION_UP is claimed whenever the target is not at zero
        // vertical translation.
        if (scrollInProgress && (targetView?.translationY != 0f) && touchAction == MotionEvent.ACTION_UP) return true
        if (!isEnabled || canScrollUp and canScrollDown || scrollInProgress || isRefreshing || appInBackground) return false
        when (touchAction) {
            MotionEvent.ACTION_DOWN -> {
                pullStarted = false
                if (event.y == -1f) {
                    return false
                }
                touchDownX = event.x
                touchDownY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val ty = event.y

                if (ty == -1f) return false
                val diffY = ty - touchDownY

                // If we're moving more than touchSlop horizontally or
                // not more than touchSlop vertically, do not start
                if (abs(x - touchDownX) > touchSlop || abs(diffY) <= touchSlop) {
                    pullStarted = false
                    return false
                }

                // A downward drag at the top of the target starts a pull and arms the overlay; an
                // upward drag at the bottom starts one without touching the overlay.
                if (diffY > 0 && !pullStarted && !canScrollUp && isTopLayerEnable) {
                    lastTouchY = ty
                    pullStarted = true
                    listEmpty = isTargetEmpty()
                    topRefreshView.resetRefresh()
                } else if (diffY < 0 && !pullStarted && !canScrollDown) {
                    lastTouchY = ty
                    pullStarted = true
                    listEmpty = isTargetEmpty()
                } else {
                    topRefreshView.setVisibility(false)
                }
            }

            MotionEvent.ACTION_UP -> {
                pullStarted = false
            }
            MotionEvent.ACTION_CANCEL -> {
                pullStarted = false
            }
        }
        // Returning true takes the rest of the gesture from the children and routes it to
        // onTouchEvent.
        return pullStarted
    }

    /**
     * RefreshableView is checked first, then a RecyclerView adapter, where a missing adapter
     * counts as empty, then an AbsListView adapter; any other or null target is treated as not
     * empty.
     */
    private fun isTargetEmpty(): Boolean {
        if (targetView is RefreshableView) {
            return (targetView as RefreshableView).isEmpty()
        } else if (targetView is RecyclerView) {
            return ((targetView as RecyclerView).adapter?.itemCount ?: 0) == 0
        }
        return (targetView as? AbsListView)?.adapter?.isEmpty() ?: false
    }

    companion object {

        val SCALE_FACTORS: FloatArray = floatArrayOf(0.05f, 0.98f, 0.91f, 1.02f)
    }

    interface RefreshableView {
        fun canScrollUp(): Boolean
        fun canScrollDown(): Boolean
        fun isEmpty() : Boolean
    }

    interface RefreshListener {
    }

    interface OnTopRefreshListener : RefreshListener {
        fun onRefresh()
    }
    interface TopRefreshView
    init {
        parentHelper = NestedScrollingParentHelper(this)
        childHelper = NestedScrollingChildHelper(this)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // Goes through the overridden setter, so childHelper has to be created before this line.
        isNestedScrollingEnabled = true

        // The overlay is built and configured here, but it is not added as a child until
        // onAttachedToWindow.
        topRefreshView = MallPullRefreshView(context, this)
        (topRefreshView as MallPullRefreshView).configure()
    }
}
