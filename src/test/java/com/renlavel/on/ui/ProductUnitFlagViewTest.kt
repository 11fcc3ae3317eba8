package com.renlavel.on.ui

import android.app.Activity
import android.view.View
import com.renlavel.on.retrofit.model.FoFlagInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A product's sales flags in one or two rows, as the list items bind them. */
@RunWith(RobolectricTestRunner::class)
class ProductUnitFlagViewTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val flags = listOf("Free shipping", "Today", "Coupon", "Best", "New").map { FoFlagInfo(flagName = it) }

    private fun ProductUnitFlagView.rowCounts() = listOf(binding.firstRecyclerView, binding.secondRecyclerView)
        .map { if (it.visibility == View.VISIBLE) it.adapter?.itemCount ?: 0 else -1 }

    @Test
    fun flagsFillOneOrTwoRowsOfTwo() {
        val view = ProductUnitFlagView(screen, null)
        // Two rows: two flags each, the fifth is left out.
        view.setFlagData(flags, isShown = true)
        assertEquals(listOf(2, 2), view.rowCounts())
        // One row only: every flag on it.
        view.setFlagData(flags, isShown = false)
        assertEquals(listOf(5, -1), view.rowCounts())
        // A short line keeps the first two.
        view.bindData(flags.take(3), isShortLine = true)
        assertEquals(listOf(2, -1), view.rowCounts())
        // Two flags fit the first row even when two rows are allowed.
        view.setFlagData(flags.take(2) + null, isShown = true)
        assertEquals(listOf(2, -1), view.rowCounts())
        view.setFlagData(emptyList<FoFlagInfo>())
        assertEquals(View.GONE, view.visibility)
    }
}
