package extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2

/**
 * Slides to the next or previous page over [duration] ms by dragging the pager programmatically,
 * [offset] pixels per page (the page width when the pages are narrower than the pager). A jump of
 * more than one page, or a pager not laid out yet, changes the page directly.
 */
fun ViewPager2.smoothScroll(position: Int, duration: Long, offset: Int) {
    val pages = position - currentItem
    if (pages == 0) return
    if (pages !in -1..1 || offset <= 0 || isFakeDragging) {
        setCurrentItem(position, true)
        return
    }
    val distance = offset * pages
    var dragged = 0
    ValueAnimator.ofInt(0, distance).apply {
        this.duration = duration
        addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            if (isFakeDragging) fakeDragBy(-(value - dragged).toFloat())
            dragged = value
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isFakeDragging) endFakeDrag()
            }
        })
        start()
    }
}
