/*
 * Attaches one ImageBannerPageIndicator to pagers with three pages, one page and no adapter,
 * reading its visibility after each, so the same indicator must switch back to GONE when it is
 * attached again.
 */
package com.renlavel.on.ui.recyclerview.indicator

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dots under a banner pager: shown only when there is more than one page to move to. */
@RunWith(RobolectricTestRunner::class)
class PageIndicatorTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * A minimal PagerAdapter with the given page count; each page is an empty View added to the
     * container, and the view itself is the page's key object.
     */
    private fun pagerOf(pages: Int) = ViewPager(screen).apply {
        adapter = object : PagerAdapter() {
            override fun getCount() = pages
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any = View(screen).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
    }

    @Test
    fun dotsShowOnlyForTwoPagesOrMore() {
        val dots = ImageBannerPageIndicator(screen, null)
        dots.attachViewPager(pagerOf(3))
        assertEquals(View.VISIBLE, dots.visibility)
        dots.attachViewPager(pagerOf(1))
        assertEquals(View.GONE, dots.visibility)
        // A pager with no adapter at all must hide the dots, just as a one-page pager does.
        dots.attachViewPager(ViewPager(screen))
        assertEquals(View.GONE, dots.visibility)
    }
}
