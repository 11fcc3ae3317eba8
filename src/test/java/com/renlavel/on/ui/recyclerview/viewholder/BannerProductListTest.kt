/*
 * Loads the "Banner products" tab served from banner-3product.json through the ShopTabServer rule
 * and takes the first list inside the banner module's holder. It checks that the list holds three
 * product rows, lays the list out so the rows exist, and reads the third row's text. It then taps
 * that row and checks the product screen it opens.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's banner products module (test data banner-3product.json, a "Banner products" tab):
 * banner_3product through Banner3ProductConverter, the ViewHolderType registry and
 * PromotionViewHolder3, whose product rows are ProductMainOneListViewHolder.
 */
@RunWith(RobolectricTestRunner::class)
class BannerProductListTest {

    /**
     * The rule serves this test data file for each test.
     */
    @get:Rule
    val shop = ShopTabServer("banner-3product.json")

    @Test
    fun productRowsShowTheirNamesAndATapOpensTheProduct() {
        val tab = ShopTabScreen("Banner products")
        val products = lists(tab.holder(ViewHolderType.BANNER_3PRODUCT_VIEW_HOLDER).itemView).first()
        assertEquals(3, products.adapter!!.itemCount)
        // Laid out by hand, because getChildAt returns no rows until the list has a size; index 2
        // is the third product.
        layout(products)
        val row = products.getChildAt(2)
        // Only the end of a text is matched, since the row may put other words such as a brand
        // before the name; the texts list is the failure message.
        assertTrue(texts(row).toString(), texts(row).any { it.endsWith("Cashmere scarf") })

        row.performClick()
        val intent = tab.nextStarted()
        // The tap must open product LO1007, the product of the third row.
        assertProduct("LO1007", intent)
    }
}
