package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's category grid (d_midcategory_01, test data mid-category-grid.json, a "Mid
 * categories" tab), through the real converter (DMidCategory01Converter), the ViewHolderType
 * registry and its holder (MidCategoryGridViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class MidCategoryGridTest {

    @get:Rule
    val shop = ShopTabServer("mid-category-grid.json")
    private val server get() = shop.server

    @Test
    fun gridShowsTwoRowsUntilMoreAndACategoryOpensItsPage() {
        val tab = ShopTabScreen("Mid categories")
        val grid = tab.holder(ViewHolderType.GRID_EXPAND_VIEW_HOLDER).itemView
        // Five categories: two rows of two, then the more cell, which shows all and then folds.
        assertEquals(listOf("Outer", "Knit", "Shoes", "Bags", "See more"), texts(grid))
        allViews(grid).last { it.hasOnClickListeners() }.performClick()
        assertEquals(listOf("Outer", "Knit", "Shoes", "Bags", "Kitchen", "Fold"), texts(grid))
        allViews(grid).first { it.tag == 4 }.performClick()
        assertWebPage("${server.baseUrl}/m/category/kitchen", tab.nextStarted())
    }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}
