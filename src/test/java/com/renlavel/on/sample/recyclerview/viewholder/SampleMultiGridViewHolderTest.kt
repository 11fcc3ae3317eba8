/*
 * Checks the sample screen's grid row. Each of six bound images takes a tap, and a row of four
 * products binds.
 */
package com.renlavel.on.sample.recyclerview.viewholder

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renlavel.on.R
import com.renlavel.on.core.model.ProductInfo
import com.renlavel.on.core.model.ProductSampleItem
import com.renlavel.on.sample.recyclerview.model.SampleProducts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sample screen's six-image grid row: each image opens its product. */
@RunWith(RobolectricTestRunner::class)
class SampleMultiGridViewHolderTest {

    @Test
    fun theFirstTapOnAnImageIsTakenByThatImage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The holder is made through its `Creator`, with a `FrameLayout` as parent and no
        // view-model factory.
        val holder = SampleMultiGridViewHolder.Creator().newInstance(FrameLayout(host), null)
        // Six products, each with only an image URL set.
        holder.bindView(SampleProducts((1..6).map { ProductSampleItem(ProductInfo(imageUrl = "https://img.shop.example/p$it.png")) }), 0)

        val grid = holder.itemView.findViewById<ViewGroup>(R.id.gridLayoutContainer)
        // `performClick` returns true only when a click listener ran, so all six children must
        // have one.
        assertEquals(List(6) { true }, (0 until grid.childCount).map { grid.getChildAt(it).performClick() })
    }

    @Test
    fun aRowOfFourProductsBinds() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = SampleMultiGridViewHolder.Creator().newInstance(FrameLayout(host), null)
        // With four products, fewer than the six cells, `bindView` still reports success.
        val bound = holder.bindView(SampleProducts((1..4).map { ProductSampleItem(ProductInfo(imageUrl = "https://img.shop.example/p$it.png")) }), 0)
        assertEquals(true, bound)
    }
}
