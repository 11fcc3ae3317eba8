/*
 * Draws a 4dp bar whose width tracks the scroll position of an attached RecyclerView or ViewPager.
 * Setting maxItemCount splits the measured width into equal slots. Both scroll listeners call
 * setProgressViewWidth, which adds one slot, so the bar is never narrower than a page.
 */
package com.renlavel.on.ui.recyclerview.indicator

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renlavel.R

class ProgressIndicator(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val progressView: View = View(context)
    private var pageWidth: Int = 0

    var maxItemCount: Int = 1
        set(value) {
            // Zero or below becomes 1, so the posted division never divides by zero.
            field = if (value <= 0) 1 else value
            // Deferred so that measuredWidth is read later. For example, a width of 300 with 3
            // items gives a pageWidth of 100.
            post {
                pageWidth = measuredWidth / maxItemCount
                setProgressViewWidth(0)
            }
        }

    init {
        setBackgroundResource(R.drawable.shape_solid_lightgray3_bottom_line)
        progressView.layoutParams = LayoutParams(
            0,
            (4 * Resources.getSystem().displayMetrics.density).toInt()
        )
        progressView.setBackgroundColor(ContextCompat.getColor(context, R.color.black1))
        addView(progressView)
    }

    private fun setProgressViewWidth(width: Int) {
        progressView.layoutParams.width = width + pageWidth
        progressView.requestLayout()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fraction of the scrollable distance covered, capped at 1 and scaled over the
                // width beyond one slot. With a width of 300 and a pageWidth of 100, being half
                // scrolled gives 100, so the bar is 200 wide.
                val scrollPos =
                    recyclerView.computeHorizontalScrollOffset().toFloat() / (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent())
                val progressWidth =
                    scrollPos.coerceAtMost(1f) * (measuredWidth - pageWidth).toFloat()

                setProgressViewWidth(progressWidth.toInt())
            }
        })
    }

    fun attachToViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Position 1 with offset 0.5 and a pageWidth of 100 gives 150, shown as 250 after
                // the base slot is added.
                val offset = pageWidth * positionOffset
                setProgressViewWidth(
                    position * pageWidth + offset.toInt()
                )
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
