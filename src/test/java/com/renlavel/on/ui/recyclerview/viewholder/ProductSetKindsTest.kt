/*
 * Covers three product set modules on one "Product sets" tab, served from product-set-kinds.json
 * through a ShopTabServer rule: the product combination, the timer swipe, and the theme banner
 * over its swipe list. Each test opens its own screen and finds a module's holder by its
 * ViewHolderType. It then checks the holder's texts and lists, taps a banner or a product, and
 * checks which page that tap starts. Web page links are expected under the server's base URL.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
 * The shop tab's product set modules (test data product-set-kinds.json, a "Product sets" tab): the
 * product combination (product_comb_01, ProductCombViewHolder) from its display set, and the async
 * modules that load their sets on their own: the timer swipe (product_timer_swipe,
 * ProductTimerViewHolder) and the theme (product_theme, ImageBannerViewHolder3 over a product
 * swipe list), each through the real converter, the ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSetKindsTest {

    /**
     * The rule supplies the server for each test, so this class needs no setup or teardown of its
     * own.
     */
    @get:Rule
    val shop = ShopTabServer("product-set-kinds.json")
    /**
     * This is a getter, so every read goes through the rule to its current server.
     */
    private val server get() = shop.server

    @Test
    fun productCombinationShowsItsTextsAndProductsAndATapOpensItsPageOrAProduct() {
        val tab = ShopTabScreen("Product sets")
        val comb = tab.holder(ViewHolderType.PRODUCT_COMB_VIEW_HOLDER).itemView
        // containsAll lets the module show other texts, such as product names, without failing the
        // check.
        assertTrue(texts(comb).containsAll(listOf("Winter layers", "Three pieces for the cold")))
        val products = lists(comb).first()
        assertEquals(3, products.adapter!!.itemCount)
        // Tapping the combination's image, not one of its products, opens the layers event page.
        comb.findViewById<View>(com.renlavel.R.id.ivProductComb).performClick()
        assertWebPage("${server.baseUrl}/m/event/layers", tab.nextStarted())

        // Position 2 is the third of the three products, and its tap opens LO1007.
        item(products, 2).performClick()
        assertProduct("LO1007", tab.nextStarted())
    }

    @Test
    fun timerSwipeShowsItsSetsProductAndATapOpensIt() {
        val tab = ShopTabScreen("Product sets")
        val timer = tab.holder(ViewHolderType.PRODUCT_TIMER_SWIPE_VIEW_HOLDER).itemView
        val shown = texts(timer)
        // The texts found are passed as the message, so a failure prints everything the holder
        // showed.
        assertTrue(shown.toString(), shown.containsAll(listOf("Ends tonight", "Insulated steel tumbler")))
        val cards = lists(timer).first()
        // The card is chosen by its text rather than its position, and only among laid-out
        // children. If no child shows the name, `first` throws.
        val card = (0 until cards.childCount).map { cards.getChildAt(it) }.first { "Insulated steel tumbler" in texts(it) }
        card.performClick()
        assertProduct("LO1004", tab.nextStarted())
    }

    @Test
    fun themeShowsItsBannerOverItsProductsAndABannerTapOpensTheTheme() {
        val tab = ShopTabScreen("Product sets")
        val banner = tab.holder(ViewHolderType.PRODUCT_THEME_IMAGE_BANNER_VIEW_HOLDER).itemView
        // The banner shows exactly one text, the theme's title.
        assertEquals(listOf("Cabin weekend"), texts(banner))
        banner.performClick()
        assertWebPage("${server.baseUrl}/m/event/cabin", tab.nextStarted())

        // The theme's products live in a separate swipe list holder below the banner, not inside
        // the banner.
        val products = lists(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER).itemView).first()
        assertEquals(3, products.adapter!!.itemCount)
        // endsWith allows a brand prefix before the product name.
        assertTrue(texts(item(products, 0)).any { it.endsWith("Linen bed sheet set") })
    }
}
