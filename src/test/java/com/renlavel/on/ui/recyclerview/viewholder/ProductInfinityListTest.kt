package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's endless product list (product_infinity, test data product-infinity.json, a "Just
 * for you" tab): its products as cards two a row (WishProductViewHolder), loaded by the module on its
 * own, through the real converter, the ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class ProductInfinityListTest {

    @get:Rule
    val shop = ShopTabServer("product-infinity.json")

    @Test
    fun endlessListShowsItsProductsTwoARowAndATapOpensOne() {
        val tab = ShopTabScreen("Just for you")
        val rows = tab.adapter.currentList.map { ViewHolderType.values()[it.viewType] }
        println("ROWS " + rows)
        assertEquals(4, rows.count { it == ViewHolderType.PRODUCT_INFINITY_ITEM_VIEW_HOLDER })
        val card = tab.holder(ViewHolderType.PRODUCT_INFINITY_ITEM_VIEW_HOLDER, 2).itemView
        println("CARD " + ShopTabScreen.texts(card))
        assertTrue(ShopTabScreen.texts(card).any { it.endsWith("Insulated steel tumbler") })
        card.performClick()
        val product = tab.nextStarted()
        assertProduct("LO1004", product)
    }
}
