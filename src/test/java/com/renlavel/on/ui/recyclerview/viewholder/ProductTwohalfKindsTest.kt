/*
 * Each test opens the "Brand picks" tab on a ShopTabScreen backed by the rule's served data. It
 * finds a module's holder by its ViewHolderType, reads the texts in that holder's view tree and
 * taps a view. It then checks which screen was started next. The refresh test taps its button and
 * keeps reading the list until the texts change.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage

/**
 * The shop tab's two-by-two product modules (test data product-twohalf-kinds.json, a "Brand picks"
 * tab), both loading their answer on their own: the tabbed list (pd_tab_twohalfx2_swipe_btn,
 * ProductListViewHolder4) and the brands' lists with a next-brand button
 * (pd_tab_twohalfx2_swipe_refresh, ProductGridViewHolder and PromotionViewHolder5), each through
 * the real converter, the ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class ProductTwohalfKindsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own ShopTabServer over
     * product-twohalf-kinds.json.
     */
    @get:Rule
    val shop = ShopTabServer("product-twohalf-kinds.json")

    @Test
    fun tabbedTwoByTwoListShowsTheFirstTabsProductsAndATapOpensOne() {
        val tab = ShopTabScreen("Brand picks")
        val list = tab.holder(ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_BTN_LIST_VIEW_HOLDER).itemView
        val shown = texts(list)
        // containsAll rather than equals, because the holder's tree may show more texts than these
        // two names; the message prints everything shown when a name is missing.
        assertTrue(shown.toString(), shown.containsAll(listOf("Northwind Wool blend long coat", "Northwind Cable knit sweater")))
        // The product grid is the first list inside the holder's view.
        val products = lists(list).first()
        // The first tab's four products fill the two-by-two grid.
        assertEquals(4, products.adapter!!.itemCount)
        item(products, 0).performClick()
        assertProduct("LO1001", tab.nextStarted())
    }

    @Test
    fun brandRefreshShowsOneBrandsProductsAndItsButtonShowsTheNextBrand() {
        val tab = ShopTabScreen("Brand picks")
        // Only the first two texts are compared: they are the first brand's first two product
        // names.
        assertEquals(listOf("Northwind Wool blend long coat", "Northwind Cable knit sweater"),
            texts(tab.holder(ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_LIST_VIEW_HOLDER).itemView).take(2))
        // The button sits in its own holder, below the list it refreshes; the tap goes to
        // moreBtnLayout inside it.
        tab.holder(ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView
            .findViewById<View>(R.id.moreBtnLayout).performClick()
        // The next brand comes in on its own load, so the block gives null while the first brand's
        // coat is still listed. Once the coat is gone it gives the new texts, which await returns
        // as next.
        val next = ShopLogin.await("the next brand's products") {
            texts(tab.holder(ViewHolderType.PRODUCT_TAB_TWOHALFX2_SWIPE_REFRESH_LIST_VIEW_HOLDER).itemView).takeIf { "Northwind Wool blend long coat" !in it }
        }
        assertEquals(listOf("Contoso Sport Everyday running sneakers", "Contoso Sport Travel backpack 30L"), next.take(2))
    }
}
