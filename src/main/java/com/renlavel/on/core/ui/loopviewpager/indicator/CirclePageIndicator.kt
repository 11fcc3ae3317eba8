package com.renlavel.on.core.ui.loopviewpager.indicator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * 뷰페이저의 페이지 수만큼 점을 그리고, 현재 페이지의 점을 채워 보여주는 인디케이터.
 *
 * One dot per page of the attached pager's adapter; the dot of the current page is drawn in
 * [selectedColor], the others in [unselectedColor]. It follows page selections and adapter data
 * changes. With a looping pager the adapter and positions it sees are the real ones.
 */
open class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density

    /** Dot radius in px. */
    var radius: Float = 3f * density
        set(value) {
            field = value
            requestLayout()
        }

    /** Space between two dots in px. */
    var dotGap: Float = 6f * density
        set(value) {
            field = value
            requestLayout()
        }

    var selectedColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    var unselectedColor: Int = Color.argb(0x4D, 0, 0, 0)
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private var viewPager: ViewPager? = null
    private var observedAdapter: PagerAdapter? = null
    private var currentPage = 0

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // A looping pager hands its own position here; its current item is the real page.
            currentPage = viewPager?.currentItem ?: position
            invalidate()
        }
    }

    private val adapterObserver = object : DataSetObserver() {
        override fun onChanged() {
            currentPage = viewPager?.currentItem ?: 0
            requestLayout()
            invalidate()
        }
    }

    private val adapterChangeListener = ViewPager.OnAdapterChangeListener { pager, _, _ ->
        observeAdapter(pager.adapter)
        currentPage = pager.currentItem
        requestLayout()
        invalidate()
    }

    /**
     * Follows the pages of [pager]; null lets go of the pager followed before.
     */
    open fun setViewPager(pager: ViewPager?) {
        viewPager?.let {
            it.removeOnPageChangeListener(pageListener)
            it.removeOnAdapterChangeListener(adapterChangeListener)
        }
        observeAdapter(null)
        viewPager = pager
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener)
            pager.addOnAdapterChangeListener(adapterChangeListener)
            observeAdapter(pager.adapter)
            currentPage = pager.currentItem
        } else {
            currentPage = 0
        }
        requestLayout()
        invalidate()
    }

    /** Same as [setViewPager]. */
    fun attachTo(pager: ViewPager) = setViewPager(pager)

    private fun observeAdapter(adapter: PagerAdapter?) {
        observedAdapter?.unregisterDataSetObserver(adapterObserver)
        observedAdapter = adapter
        adapter?.registerDataSetObserver(adapterObserver)
    }

    private fun pageCount(): Int = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount()
        val contentWidth = if (count > 0) count * radius * 2 + (count - 1) * dotGap else 0f
        val desiredWidth = (paddingLeft + paddingRight + contentWidth).toInt()
        val desiredHeight = (paddingTop + paddingBottom + radius * 2).toInt()
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        if (count == 0) return
        val contentWidth = count * radius * 2 + (count - 1) * dotGap
        // Centred in the space between the paddings.
        val startX = paddingLeft + (width - paddingLeft - paddingRight - contentWidth) / 2f + radius
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            paint.color = if (i == currentPage) selectedColor else unselectedColor
            canvas.drawCircle(startX + i * (radius * 2 + dotGap), centerY, radius, paint)
        }
    }
}
