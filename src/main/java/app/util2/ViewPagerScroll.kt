package app.util2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2

/**
 * Slides to [position] over [durationMs] by dragging the pager programmatically. A jump of more
 * than one page, or a pager not laid out yet, changes the page directly.
 */
fun ViewPager2.smoothScrollToPosition(position: Int, durationMs: Long) {
    val pages = position - currentItem
    if (pages == 0) return
    val pageSize = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) width else height
    if (pages !in -1..1 || pageSize == 0 || isFakeDragging) {
        setCurrentItem(position, true)
        return
    }
    val distance = pageSize * pages
    var dragged = 0
    ValueAnimator.ofInt(0, distance).apply {
        duration = durationMs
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
