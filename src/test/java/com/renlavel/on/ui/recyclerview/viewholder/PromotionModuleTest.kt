package com.renlavel.on.ui.recyclerview.viewholder

import app.di2.ConfigPrefStore
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import org.junit.Rule
import app.di2.ShopServerRule

/** The promotion modules of the shop tab's lists: the promotion banner, the quick menu and theme tiles. */
@RunWith(RobolectricTestRunner::class)
class PromotionModuleTest {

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
    fun homePromotionBannerAndQuickMenuOpenTheirPages() {
        val tab = ShopTabScreen("Home")

        // image_banner_08: the promotion banner; a tap opens its event.
        val banners = lists(tab.holder(ViewHolderType.COMMON_IMAGE_BANNER_HOLDER).itemView).first()
        assertEquals(listOf("Spring sale up to 30%"), texts(banners.getChildAt(0)))
        banners.getChildAt(0).performClick()
        assertWebPage("${server.baseUrl}/m/event/spring", tab.nextStarted())

        // quick_menu_06: a row of menus with their names; a tap opens the menu's page.
        val menus = lists(tab.holder(ViewHolderType.QUICK_MENU_VIEW_HOLDER).itemView).first()
        assertEquals(listOf("Coupons", "Best", "Brands", "Events"), (0 until menus.childCount).flatMap { texts(menus.getChildAt(it)) })
        menus.getChildAt(2).performClick()
        assertWebPage("${server.baseUrl}/m/brand", tab.nextStarted())
    }

    @Test
    fun themeTilesCutLongNamesAndOpenTheirThemes() {
        val tab = ShopTabScreen("Fashion")
        // theme_01: one tile per theme, names cut to seven characters.
        val tiles = (0 until 3).map { tab.holder(ViewHolderType.THEME_01_VIEW_HOLDER, it).itemView }
        assertEquals(listOf("Camping", "Home ca...", "Running"), tiles.flatMap { texts(it) })
        tiles[1].performClick()
        assertWebPage("${server.baseUrl}/m/theme/cafe", tab.nextStarted())
    }
}
