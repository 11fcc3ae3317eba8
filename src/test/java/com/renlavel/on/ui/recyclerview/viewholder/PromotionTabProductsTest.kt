package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's tabbed promotion (promotion_19, test data promotion-tab-products.json, a
 * "Promotion tabs" tab): its sets' names as tabs (ProductListViewHolder) over every set's products
 * one a row (ProductViewHolder15) with a set's banner after its third product
 * (ImageBannerViewHolder2), through the real converter (Promotion19ModuleConverter), the
 * ViewHolderType registry and its holders.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionTabProductsTest {

    @get:Rule
    val shop = ShopTabServer("promotion-tab-products.json")
    private val server get() = shop.server

    @Test
    fun tabsOverEachSetsProductsWithItsBannerAfterTheThirdAndTheirTapsOpenTheirPages() {
        val tab = ShopTabScreen("Promotion tabs")
        // The nameless set is left out.
        assertEquals(listOf("Outerwear", "Shoes"), texts(tab.holder(ViewHolderType.PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER).itemView))
        val product = ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER.ordinal
        val banner = ViewHolderType.PROMOTION19_IMAGE_BANNER_VIEW_HOLDER.ordinal
        assertEquals(listOf(product, product, product, banner, product, product, product),
            tab.adapter.currentList.map { it.viewType }.filter { it == product || it == banner })

        tab.holder(ViewHolderType.PROMOTION19_IMAGE_BANNER_VIEW_HOLDER).itemView.performClick()
        assertWebPage("${server.baseUrl}/m/event/outer-week", tab.nextStarted())
        val shoes = tab.holder(ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER, 4).itemView
        assertTrue(texts(shoes).toString(), texts(shoes).any { it.endsWith("Leather court sneakers") })
        shoes.performClick()
        assertProduct("LO1008", tab.nextStarted())
    }
}
