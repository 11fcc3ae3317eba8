/*
 * Auto-advances a ViewPager on a timer. startSlide arms a shared AtomicBoolean and posts a delayed
 * message; SlideHandler then advances one page per message and reposts, and cancelSlide clears the
 * flag and any pending messages to end the loop. installSlideScroller swaps ViewPager's internal
 * scroller by reflection so the page-change animation length can be scaled, and sets a transformer
 * that moves pages vertically instead of sideways. Touch input can be locked with swipeLock, and
 * subclasses supply onSlideRequested, which runs before a repost when asked.
 */
package flag.ui

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import app.list.isAccessibilityEnabled
import app.ui.decor.runSafely
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

abstract class AutoSlideViewPager : ViewPager {

    private val slideHandler = SlideHandler(this)
    private var slideScroller: SlideScroller? = null
    /**
     * Passed as each message's obj, so a message already taken from the queue still stops once
     * cancelSlide clears the flag.
     */
    private val slideActive = AtomicBoolean(false)
    /**
     * Milliseconds between automatic page changes.
     */
    private var slideDelay: Long = 4000L
    var stopSlide: Boolean = false

    var checkDummyData: Boolean = false
    /**
     * Stays -1 until it is set, which keeps startSlide from starting anything.
     */
    var listCount: Int = -1

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Horizontal scrolling is always reported as unavailable, while the vertical query below
     * answers with ViewPager's horizontal check, matching the vertical motion that
     * FadePageTransformer draws.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return super.canScrollHorizontally(direction)
    }

    fun setSlideDelay(delay: Long) {
        slideDelay = delay
    }

    abstract fun onSlideRequested()

    fun slideToNext() {
        val adapter = adapter
        if (adapter != null) {
            // There is no wraparound: with 5 pages and currentItem 4, nextIndex 5 fails the count
            // check and the page stays put, although the handler keeps reposting.
            val nextIndex = currentItem + 1
            if (nextIndex >= 0 && (this.adapter?.count ?: 0) > nextIndex) {
                setCurrentItem(nextIndex, true)
            }
        }
    }

    fun sendScrollMessage(
        delayTimeInMills: Long,
        stopAtLast: Boolean? = false,
        requestSlide: Boolean? = false
    ) {
        // Clears any queued tick first, so at most one slide message is pending at a time.
        slideHandler.removeMessages(SCROLL_MESSAGE_WHAT_KEY)
        // Ends the loop on the last page of short lists: with listCount 2 and currentItem 1,
        // nothing is posted.
        if (stopAtLast == true && listCount < 3 && currentItem == listCount - 1) {
            return
        }
        if (requestSlide == true) {
            onSlideRequested()
        }
        val obtainMessage = slideHandler.obtainMessage(SCROLL_MESSAGE_WHAT_KEY)
        obtainMessage.obj = slideActive
        slideHandler.sendMessageDelayed(obtainMessage, delayTimeInMills)
    }

    @Suppress("unused")
    fun setScrollDurationFactor(scrollFactor: Double): Unit? {
        return slideScroller?.setDurationFactor(scrollFactor)
    }

    fun startSlide(sendMessage: Boolean = true) {
        // Auto-sliding stays off whenever accessibility services are enabled.
        if (context.isAccessibilityEnabled()) return
        if (adapter != null && listCount > 1) {
            slideActive.set(true)
            if (sendMessage) {
                sendScrollMessage(slideDelay)
            }
        }
    }

    fun installSlideScroller() {
        setPageTransformer(true, FadePageTransformer())
        overScrollMode = OVER_SCROLL_NEVER
        // Replaces ViewPager's private mScroller with a SlideScroller built on the same static
        // sInterpolator, so the easing stays the same and only the duration changes.
        runSafely(this) {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true

            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true

            val mInterpolator = interpolatorField.get(null) as Interpolator
            slideScroller = SlideScroller(context, mInterpolator)

            scrollerField.set(this, slideScroller)
        }
    }

    var swipeLock = false

    /**
     * With swipeLock set, the pager neither intercepts nor consumes touches and returns false, so
     * events are not handled here.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeLock) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeLock) {
            false
        } else {
            super.onTouchEvent(event)
        }
    }

    fun cancelSlide() {
        slideActive.set(false)
        slideHandler.removeMessages(SCROLL_MESSAGE_WHAT_KEY)
    }

    /**
     * Holds the pager weakly so queued messages do not keep a detached view alive; the no-argument
     * Handler constructor binds to the creating thread's Looper.
     */
    class SlideHandler(loopViewPager: AutoSlideViewPager) : Handler() {

        private val viewPagerRef: WeakReference<AutoSlideViewPager> = WeakReference(loopViewPager)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val active = msg.obj as AtomicBoolean
            if (msg.what == SCROLL_MESSAGE_WHAT_KEY) {
                if (active.get()) {
                    viewPagerRef.get()?.let {
                        it.slideToNext()
                        // Reposts using stopSlide as the stop-at-last rule and checkDummyData as
                        // the request to call onSlideRequested.
                        it.sendScrollMessage(it.slideDelay, it.stopSlide, it.checkDummyData)
                    }
                } else {
                    // 슬라이드 동작을 하지 않습니다.
                    removeMessages(SCROLL_MESSAGE_WHAT_KEY)
                }
            }
        }
    }

    class FadePageTransformer : PageTransformer {

        override fun transformPage(view: View, position: Float) {
            val width = view.width
            val height = view.height
            // Pages more than one position away are hidden. For visible pages, translationX
            // cancels the sideways offset and translationY shifts by the same fraction: at
            // position 0.5 the page moves left half a width and down half a height.
            if (position < -1F) {
                view.alpha = 0f
            } else if (position <= 1F) {
                view.alpha = 1F
                view.translationX = width * -position
                view.translationY = height * position
            } else {
                view.alpha = 0f
            }
        }
    }

    class SlideScroller(context: Context, interpolator: Interpolator) :
        Scroller(context, interpolator) {

        private var durationFactor: Double = 1.0

        fun setDurationFactor(scrollFactor: Double) {
            durationFactor = scrollFactor
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Scales the requested duration and truncates the result: 600 ms with factor 1.5 gives
            // 900 ms.
            val scrollFactor = (duration * durationFactor).toInt()
            super.startScroll(startX, startY, dx, dy, scrollFactor)
        }
    }

    companion object {
        private const val SCROLL_MESSAGE_WHAT_KEY = 100
    }
}
