package com.renlavel.on.product.ui.view.customview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.product.entity.PDStoreEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The product page's store row: it waits for the product's store count before it shows. */
@RunWith(RobolectricTestRunner::class)
class ProductStoreRowTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The store rows under [view] that are shown, counting a row hidden by any of its parents as hidden. */
    private fun shownStoreRows(view: View): Int = when {
        view.visibility != View.VISIBLE -> 0
        view.id == R.id.layoutOfStore -> 1
        view is ViewGroup -> (0 until view.childCount).sumOf { shownStoreRows(view.getChildAt(it)) }
        else -> 0
    }

    @Test
    fun noStoreRowShowsBeforeTheStoreCountArrives() {
        val storeView = ProductDetailStoreView(screen)
        storeView.bindView(PDStoreEntity())
        assertEquals(0, shownStoreRows(storeView))
    }
}
