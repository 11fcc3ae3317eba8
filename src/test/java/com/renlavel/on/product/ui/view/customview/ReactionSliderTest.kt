/*
 * Checks the timing of the product page's slider of other shoppers' reactions. The main looper's
 * clock is moved forward by whole seconds, and the pager's current item is checked after each
 * step. One case slides at a fixed interval until it is cancelled. The other cases stop at the end
 * of the list or never start.
 */
package com.renlavel.on.product.ui.view.customview

import android.app.Activity
import android.os.Looper
import com.renlavel.on.product.retrofit.model.OtherPeopleReactionItem
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The product page's "what others did" line: it moves to the next reaction on its timer. */
@RunWith(RobolectricTestRunner::class)
class ReactionSliderTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Three reactions. Only their text is set.
     */
    private val reactions = listOf("12 people bought this today", "5 people are looking now", "Rated 4.8").map { OtherPeopleReactionItem(text = it) }

    /**
     * Moves the paused main looper forward by this many seconds and runs every task that falls
     * due.
     */
    private fun after(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun slidesOnEveryTickUntilCancelled() {
        val slider = OtherPeopleReactionViewPager(screen, null)
        // A 3000 ms interval: nothing moves at 2 s, and the first slide comes at 3 s.
        slider.setDataSet(reactions, 3000L, 1.0, isNeedDummyData = false, isStopSlide = false)
        after(2)
        assertEquals(0, slider.currentItem)
        after(1)
        assertEquals(1, slider.currentItem)
        // Three seconds later, at 6 s in total, the pager is on item 2.
        after(3)
        assertEquals(2, slider.currentItem)
        // It keeps going round.
        after(3)
        // At 9 s the index is 3 with only three reactions, so the pager's positions run past the
        // list's length.
        assertEquals(3, slider.currentItem)
        slider.cancelSlide()
        // Nine seconds covers three intervals, and no slide happens after the cancel.
        after(9)
        assertEquals(3, slider.currentItem)
    }

    @Test
    fun aShortListThatStopsAtItsEndStaysThere() {
        val slider = OtherPeopleReactionViewPager(screen, null)
        // With two items, a 2000 ms interval and `isStopSlide` set, the pager reaches the last
        // item at 2 s and stays there.
        slider.setDataSet(reactions.take(2), 2000L, 1.0, isNeedDummyData = false, isStopSlide = true)
        after(2)
        assertEquals(1, slider.currentItem)
        after(6)
        assertEquals(1, slider.currentItem)

        // A single reaction does not slide at all.
        val single = OtherPeopleReactionViewPager(screen, null)
        // `isStopSlide` is false here, yet a single item still stays at 0 after three intervals.
        single.setDataSet(reactions.take(1), 2000L, 1.0, isNeedDummyData = false, isStopSlide = false)
        after(6)
        assertEquals(0, single.currentItem)
    }
}
