package com.renlavel.on.ui.recyclerview.viewholder

import app.di2.ConfigPrefStore
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import app.di2.ShopServerRule

/**
 * The shop tab's vertical product list (product_11, the stand-in server's "Fashion" tab): its set's
 * first three products one under another (ProductPriceVerticalViewHolder), through the real converter
 * (ProductVerticalTypeConverter), the ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPriceVerticalTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server

    @Before
    fun startServer() {
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @Test
    fun verticalListShowsItsSetsFirstThreeProductsAndATapOpensOne() {
        val tab = ShopTabScreen("Fashion")
        val products = lists(tab.holder(ViewHolderType.PRODUCT_PRICE_VERTICAL_TYPE_VIEW_HOLDER).itemView).first()
        // Its set has four products: the list shows the first three.
        val names = listOf("Everyday running sneakers", "Cable knit sweater", "Leather court sneakers")
        assertEquals(names.size, products.adapter!!.itemCount)
        names.forEachIndexed { position, name ->
            val shown = texts(item(products, position))
            assertEquals(shown.toString(), 1, shown.count { it.endsWith(name) })
        }
        item(products, 2).performClick()
        assertProduct("LO1008", tab.nextStarted())
    }
}
