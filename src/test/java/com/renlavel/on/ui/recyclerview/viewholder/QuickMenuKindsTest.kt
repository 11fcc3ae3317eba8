package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's quick menu modules (test data quick-menu-kinds.json, a "Quick menus" tab), each
 * through its real converter, the ViewHolderType registry and its holder: the two-row menus
 * (quickmenu_shapemix, QuickMenuShapeMixConverter, QuickMenuShapeMixViewHolder) and the menu row
 * (qmu_n01, QmuN01Converter, QuickMenuModuleViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class QuickMenuKindsTest {

    @get:Rule
    val shop = ShopTabServer("quick-menu-kinds.json")
    private val server get() = shop.server

    @Test
    fun twoRowMenusFillTheTopRowFirstAndOpenTheirPages() {
        val tab = ShopTabScreen("Quick menus")
        val menus = lists(tab.holder(ViewHolderType.QUICK_MENU_SHAPE_MIX_VIEW_HOLDER).itemView).first()
        layout(menus)
        // Eleven menus: the first six along the top row, the other five below them.
        assertEquals(6, menus.adapter!!.itemCount)
        assertEquals(listOf("Coupons", "Sports"), texts(item(menus, 0)))
        assertEquals(listOf("Beauty"), texts(item(menus, 5)))
        item(menus, 1).findViewById<View>(R.id.quickMenu02).performClick()
        assertWebPage("${server.baseUrl}/m/menu/books", tab.nextStarted())
        // The second module has only nine menus with an icon: too few, it is not shown.
        assertEquals(1, tab.adapter.currentList.count { it.viewType == ViewHolderType.QUICK_MENU_SHAPE_MIX_VIEW_HOLDER.ordinal })
    }

    @Test
    fun menuRowCutsLongNamesAndOpensTheMenusPage() {
        val tab = ShopTabScreen("Quick menus")
        val menus = lists(tab.holder(ViewHolderType.QMU_N01_VIEW_HOLDER).itemView).first()
        layout(menus)
        assertEquals(listOf("Today", "Kitch", "Deals", "Gifts", "Fresh"), (0 until menus.adapter!!.itemCount).flatMap { texts(item(menus, it)) })
        item(menus, 1).performClick()
        assertWebPage("${server.baseUrl}/m/menu/kitchenware", tab.nextStarted())
    }
}
