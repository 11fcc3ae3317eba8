/*
 * Drives an image overlay that slides down over a target view during a pull-to-refresh drag. A
 * touch listener on the target passes vertical deltas to isPositionValid, which moves the target,
 * its header, the refresh button, the sub view and this overlay together within fixed bounds. On
 * release, setRefreshState may trigger the top refresh listener, then runs animateReset, then
 * animateHide, and ends in resetState. The active flag gates drag and release handling:
 * resetRefresh sets it, setRefreshState clears it, and finishRefresh re-arms it with a fresh touch
 * listener.
 */
package com.renlavel.on.ui.refresh

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.animation.PathInterpolatorCompat
import com.renlavel.R

/**
 * The shared views it moves are fetched from the swipe layout in onAttachedToWindow; before that,
 * every move on them is a null-safe no-op.
 */
abstract class TopRefreshOverlay(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatImageView(context, attrs, defStyleAttr), RefreshViewContract {
    var topSubRefreshView: FrameLayout? = null

    // Touch Contract
    private var active: Boolean = false
    private val dragFactor: Float = 1f

    // Constants
    val MAX_TOP_REFRESH_LAYER_HEIGHT: Int = context?.resources?.getDimensionPixelOffset(R.dimen.base_swipe_layout_total_height) ?: pxToDp(121f)
    val HALF_TOP_REFRESH_IMAGE_HEIGHT: Int = context?.resources?.getDimensionPixelOffset(R.dimen.base_swipe_layout_half_height) ?: pxToDp(90f)
    var START_TOP_REFRESH_POSITION_TRANS_Y = MAX_TOP_REFRESH_LAYER_HEIGHT * 0.75f // 75%의 거리에서 오버레이가 아래로 내려오기 시작하
    /**
     * Stored negative; with a total height of 121, the rest offset is -90.75, and with a check
     * height of 70, the overlay must be dragged past -70 before triggerRefresh fires.
     */
    val MIN_REFRESH_TRANSITION_Y = -(context?.resources?.getDimensionPixelOffset(R.dimen.base_swipe_layout_check_height) ?: pxToDp(70f)).toFloat()
    /**
     * animateHide lifts the sub view to minus this height.
     */
    val MAX_TOP_SUB_REFRESH_LAYER_HEIGHT: Int = pxToDp(18.5f)
    /**
     * Added to the vertical offset so the sub view sits above the overlay's top margin.
     */
    val TOP_SUB_REFRESH_LAYER_TOP_MARGIN: Int = -pxToDp(9.5f)
    /**
     * Zero means no reference point, so a MOVE arriving before any DOWN only records its position.
     */
    private var lastTouchY = 0f

    private var resetAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null

    private var targetView: View? = null
    private var targetHeader: View? = null
    private var refreshButton: View? = null
    private var visibilityListener: ((Boolean) -> Unit)? = null
    private var swipeRefreshLayout: BaseSwipeRefreshLayout? = null

    /**
     * Only this constructor sets swipeRefreshLayout; without it, moves are ignored,
     * setRefreshState does nothing and attachment finds no views.
     */
    constructor(context: Context, swipeRefreshLayout: BaseSwipeRefreshLayout?): this(context, null, 0) {
        this.swipeRefreshLayout = swipeRefreshLayout
    }

    private fun createPathInterpolator(points: FloatArray): Interpolator {
        return PathInterpolatorCompat.create(points[0], points[1], points[2], points[3])
    }

    /**
     * Divides by screen density, e.g. 121f at density 2.0 gives 60; used only when the resource
     * lookup yields null.
     */
    private fun pxToDp(px: Float): Int = (px / Resources.getSystem().displayMetrics.density).toInt()

    /**
     * dy is previous minus current y, so a negative value is a downward pull; the result is
     * returned by the touch listener as whether the event was consumed.
     */
    override fun isPositionValid(dy: Int): Boolean {
        if (!active) return false

        val tTrans = targetView?.translationY ?: 0f
        val ovTrans = translationY
        // A sub view left at a negative, hidden offset counts as 0.
        val subTrans = maxOf(topSubRefreshView?.translationY ?: 0f, 0f)
        
        // Pushing back up while the target stays at or below rest moves everything up by dy, the
        // overlay no further than its rest offset; e.g. target 50, dy 20 gives 30.
        if (dy > 0 && (tTrans - dy) >= 0) {
            val newTrans = maxOf(tTrans - dy, 0f)
            targetView?.translationY = newTrans
            targetHeader?.translationY = newTrans
            refreshButton?.translationY = newTrans
            topSubRefreshView?.translationY = maxOf(subTrans - dy, 0f)
            translationY = maxOf(ovTrans - (dy * dragFactor), -START_TOP_REFRESH_POSITION_TRANS_Y)
            return true
        }

        // Pulling down shows both views and gives the four shared views the sub offset plus the
        // pull, capped at the total height; e.g. sub 100, dy -30 gives 121. The overlay is capped
        // at 0.
        if (dy < 0) {
            topSubRefreshView?.visibility = VISIBLE
            visibility = VISIBLE
            val newSubTrans = minOf(subTrans - dy, MAX_TOP_REFRESH_LAYER_HEIGHT.toFloat())
            targetView?.translationY = newSubTrans
            targetHeader?.translationY = newSubTrans
            refreshButton?.translationY = newSubTrans
            topSubRefreshView?.translationY = newSubTrans
            translationY = minOf(ovTrans - (dy * dragFactor), 0f)
            return true
        }

        // Pushing past rest clamps the target to 0, hides the overlay and returns false so the
        // target itself receives the event.
        if (dy > 0 && (tTrans - dy) < 0) {
            val newTrans = maxOf(tTrans - dy, 0f)
            targetView?.translationY = newTrans
            targetHeader?.translationY = newTrans
            refreshButton?.translationY = newTrans
            // A sub view already at 0 is hidden; otherwise it keeps rising toward 0.
            topSubRefreshView?.let {
                if (it.translationY == 0f) it.visibility = GONE
                else it.translationY = maxOf(subTrans - dy, 0f)
            }
            visibility = GONE
            translationY = maxOf(ovTrans - dy, -START_TOP_REFRESH_POSITION_TRANS_Y)
            return false
        }
        return true
    }

    /**
     * Animators are cancelled only when switching from inactive; cancelling an animated reset
     * re-installs the touch listener through its cancel callback.
     */
    override fun resetRefresh() {
        if (!active) {
            resetAnimator?.cancel()
            hideAnimator?.cancel()
        }
        active = true
        setVisibility(true)
    }

    /**
     * Acts only for an active drag with the top layer enabled, but always clears active.
     */
    override fun setRefreshState(
        refreshListener: BaseSwipeRefreshLayout.RefreshListener,
        withAnimation: Boolean
    ) {
        if (active && swipeRefreshLayout?.isTopLayerEnable == true) {
            // A missing target reads as -1 and takes the immediate resetState branch.
            val currentTransY = targetView?.translationY ?: -1f
            if (currentTransY > 0f) {
                // Needs a pull past 98% of the total height, e.g. beyond 118.58 for 121, and a top
                // refresh listener; the reset animation runs in either case.
                if (currentTransY > (MAX_TOP_REFRESH_LAYER_HEIGHT * 0.98) && refreshListener is BaseSwipeRefreshLayout.OnTopRefreshListener) {
                    triggerRefresh(refreshListener)
                }
                animateReset(withAnimation)
            } else {
                resetState()
            }
        }
        active = false
    }

    /**
     * One of the two paths that install the touch listener on the target.
     */
    override fun finishRefresh() {
        if (!active) {
            resetRefresh()
            setupTouchListener()
        }
    }

    fun setStartTopRefreshPosition(position: Float) {
        START_TOP_REFRESH_POSITION_TRANS_Y = position
    }

    /**
     * Casts to FrameLayout params, so both views must sit in a FrameLayout; the params are changed
     * in place.
     */
    override fun setVerticalOffset(verticalOffset: Int) {
        (layoutParams as FrameLayout.LayoutParams).also {
            it.topMargin = verticalOffset
        }

        topSubRefreshView?.let {
            (it.layoutParams as FrameLayout.LayoutParams).also { params ->
                params.topMargin = TOP_SUB_REFRESH_LAYER_TOP_MARGIN + verticalOffset
            }
        }
    }

    override fun getSubView(): View? {
        return topSubRefreshView
    }

    override fun getView(): View = this


    /**
     * Applies to the overlay and sub view together and notifies the listener even when nothing
     * changes.
     */
    override fun setVisibility(visible: Boolean) {
        val state = if (visible) VISIBLE else GONE

        this.visibility = state
        topSubRefreshView?.visibility = state
        visibilityListener?.invoke(visible)
    }

    open fun setOnVisibilityChangedListener(listener: (isVisible: Boolean) -> Unit) {
        visibilityListener = listener
    }

    private fun animateReset(withTouchConsumption: Boolean) {
        val startTransY = targetView?.translationY ?: 0f
        // The overlay moves by each frame's change in the target value, clamped at rest; e.g.
        // target 121→0 with rest -90.75 would lift it 121, but it stops at -90.75.
        var lastVal = startTransY
        resetAnimator = ValueAnimator.ofFloat(startTransY, 0f).apply {
            duration = 350L
            interpolator = createPathInterpolator(BaseSwipeRefreshLayout.SCALE_FACTORS)
            addUpdateListener { animator ->
                val value = animator.animatedValue as? Float ?: 0f
                targetView?.translationY = value
                targetHeader?.translationY = value
                refreshButton?.translationY = value
                topSubRefreshView?.translationY = value
                translationY = maxOf(translationY - (lastVal - value), -START_TOP_REFRESH_POSITION_TRANS_Y)
                lastVal = value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                // On cancel, detaches this animator's callbacks, stops any hide animation and, if
                // the reset was animated, re-installs the touch listener.
                override fun onAnimationCancel(animation: Animator) { resetAnimator?.removeAllUpdateListeners(); resetAnimator?.removeAllListeners(); hideAnimator?.cancel(); if (withTouchConsumption) setupTouchListener() }
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                    animateHide()
                }
            })
        }
        resetAnimator?.start()
    }

    /**
     * Lifts the sub view from its current offset to its hidden height; resetState follows whether
     * the animation ends or is cancelled.
     */
    private fun animateHide() {
        hideAnimator = ValueAnimator.ofFloat(topSubRefreshView?.translationY ?: 0f, -MAX_TOP_SUB_REFRESH_LAYER_HEIGHT.toFloat()).apply {
            duration = 350L
            addUpdateListener { animator ->
                topSubRefreshView?.translationY = animator.animatedValue as? Float ?: 0f
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) { hideAnimator?.removeAllUpdateListeners(); hideAnimator?.removeAllListeners(); resetState() }
                override fun onAnimationEnd(animation: Animator) { resetState() }
            })
        }
        hideAnimator?.start()
    }

    /**
     * Puts the overlay at its rest offset, hides both views with notification, zeroes the shared
     * views and drops the animator references.
     */
    open fun resetState() {
        translationY = -START_TOP_REFRESH_POSITION_TRANS_Y
        topSubRefreshView?.translationY = 0f
        setVisibility(false)
        targetView?.translationY = 0f
        targetHeader?.translationY = 0f
        refreshButton?.translationY = 0f
        resetAnimator = null
        hideAnimator = null
    }
    /**
     * translationY is negative at rest, so "beyond" means dragged down past
     * MIN_REFRESH_TRANSITION_Y toward 0.
     */
    private fun isBeyondMinRefresh(): Boolean = translationY > MIN_REFRESH_TRANSITION_Y
    private fun setupTouchListener() {
        lastTouchY = 0f
        targetView?.setOnTouchListener(touchListener)
    }
    /**
     * Marks the layout refreshing, which also stops the touch listener from handling moves, then
     * calls onRefresh after 350 ms, the length of the reset animation.
     */
    private fun triggerRefresh(listener: BaseSwipeRefreshLayout.OnTopRefreshListener?) {
        if (!isBeyondMinRefresh()) return
        listener?.let {
            swipeRefreshLayout?.isRefreshing = true
            swipeRefreshLayout?.refreshByPull = true
            postDelayed({ it.onRefresh() }, 350L)
        }
    }

    /**
     * A MOVE is consumed only when isPositionValid accepts it; DOWN, UP and unhandled moves return
     * false so the target still receives them.
     */
    private val touchListener = OnTouchListener { _, event ->
        val currentY = translationY
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> { lastTouchY = event.y }
            MotionEvent.ACTION_MOVE -> {
                swipeRefreshLayout?.let { layout ->
                    if (active && lastTouchY != 0f && layout.isTopLayerEnable && !layout.isRefreshing) {
                        // Truncated to whole pixels, e.g. 200.0 to 207.6 gives -7, a downward
                        // pull.
                        val yDiff = (lastTouchY - event.y).toInt()
                        lastTouchY = event.y
                        return@OnTouchListener isPositionValid(yDiff)
                    }
                }
                lastTouchY = event.y
            }
            // A second finger going down or up resets the reference point to avoid a jump.
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_POINTER_UP -> {
                lastTouchY = event.y
                return@OnTouchListener true
            }
            MotionEvent.ACTION_UP -> {
                return@OnTouchListener false
            }
        }
        false
    }



    /**
     * Takes the shared views from the swipe layout and starts from the rest state.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        targetView = swipeRefreshLayout?.targetView
        targetHeader = swipeRefreshLayout?.targetHeader
        refreshButton = swipeRefreshLayout?.refreshButton

        // Keeps the sub view drawn above its siblings.
        topSubRefreshView?.bringToFront()
        resetState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        resetState()
    }

    open fun setOnRefreshViewOffsetChangedListener(listener: BaseSwipeRefreshLayout.TopRefreshView) {
    }
}
