/*
 * Builds the summary price holder through its Creator, with a FrameLayout on a bare activity as
 * the parent. It binds an entity that has options and a purchase range of 1 to 10, taps plus once,
 * and reads the quantity field.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import com.renlavel.on.R
import com.renlavel.on.product.entity.PDSummaryPriceEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The quick cart's quantity row: its plus button raises the quantity up to the product's limit. */
@RunWith(RobolectricTestRunner::class)
class SummaryPriceQuantityTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aProductWithOptionsCanBeBoughtTwice() {
        val holder = PdSummaryPriceViewHolder.Creator().newInstance(FrameLayout(screen), null)
        // Starting from the minimum of 1 with a maximum of 10, one plus tap should read 2, which
        // is still within the limit.
        holder.bindView(PDSummaryPriceEntity(minPurQty = 1, salesPrice = 1000, maxPurQty = 10, hasOption = true), 0)
        holder.itemView.findViewById<FrameLayout>(R.id.plusBtn).performClick()
        assertEquals("2", holder.itemView.findViewById<EditText>(R.id.tvQuantity).text.toString())
    }
}
