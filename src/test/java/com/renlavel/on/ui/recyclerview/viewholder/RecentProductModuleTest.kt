package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's recently viewed product module (test data recent-products.json, a "Recently viewed"
 * tab): product_two_layer_refresh through ProductTwoLayerRefreshConverter, which loads its answer on
 * its own, the ViewHolderType registry and RecentProductOneViewHolder (the product viewed last).
 */
@RunWith(RobolectricTestRunner::class)
class RecentProductModuleTest {

    @get:Rule
    val shop = ShopTabServer("recent-products.json")

    @Test
    fun theProductViewedLastShowsUnderItsTitleAndOpensItsPage() {
        val tab = ShopTabScreen("Recently viewed")
        val recent = tab.holder(ViewHolderType.RECENT_PRODUCT_ONE_VIEW_HOLDER).itemView
        assertTrue(texts(recent).toString(), "Contoso Sport Everyday running sneakers" in texts(recent))
        // A module without a viewed product shows nothing, not even its title.
        assertEquals(1, tab.adapter.currentList.count { it.viewType == ViewHolderType.RECENT_PRODUCT_ONE_VIEW_HOLDER.ordinal })
        val titles = tab.adapter.currentList.withIndex().filter { it.value.viewType == ViewHolderType.TITLE_VIEW_HOLDER.ordinal }
            .indices.flatMap { texts(tab.holder(ViewHolderType.TITLE_VIEW_HOLDER, it).itemView) }
        assertTrue(titles.toString(), titles.any { "Like what you viewed" in it } && titles.none { "Nothing viewed yet" in it })
        recent.performClick()
        assertProduct("LO1003", tab.nextStarted())
    }
}
