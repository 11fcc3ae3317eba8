package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ShopLogin
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item

/**
 * The shop tab's recently viewed tabs (product_icontab_twohalf, test data recent-icontab.json, a
 * "Recent picks" tab): the viewed products as tabs (ProductIcontabTwohalfViewHolder) over the selected
 * one's related products (ProductCarouselViewHolder); a tab loads its products from its callUrl,
 * through the real converter, the ViewHolderType registry and its holders.
 */
@RunWith(RobolectricTestRunner::class)
class RecentIconTabTest {

    @get:Rule
    val shop = ShopTabServer("recent-icontab.json")

    @Test
    fun recentProductTabsShowTheFirstOnesRelatedProductsAndAnotherTabLoadsItsOwn() {
        val tab = ShopTabScreen("Recent picks")
        val recent = lists(tab.holder(ViewHolderType.PRODUCT_ICONTAB_TWOHALF_SUB_TAB_VIEW_HOLDER).itemView).first()
        assertEquals(2, recent.adapter!!.itemCount)
        val related = { lists(tab.holder(ViewHolderType.PRODUCT_TWOHALF_GRID_SWIPE_VIEW_HOLDER).itemView).first().adapter!!.itemCount }
        assertEquals(4, related())

        item(recent, 1).performClick()
        // The second tab's page has two related products.
        ShopLogin.await("the second tab's products") { related().takeIf { it == 2 } }
    }
}
