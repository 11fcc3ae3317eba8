package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's styled product grid (product_style_title_twohalf, test data
 * product-style-title.json, a "Styled picks" tab), which loads its answer on its own: its Compose
 * title, its products in a swipe grid (ProductCarouselViewHolder) with the rows and background its
 * display attributes give, and its more button (MoreButtonViewHolder), through the real converter,
 * the ViewHolderType registry and its holders.
 */
@RunWith(RobolectricTestRunner::class)
class ProductStyleTitleTwohalfTest {

    @get:Rule
    val shop = ShopTabServer("product-style-title.json")
    private val server get() = shop.server

    @Test
    fun styledGridShowsItsTitleAndAnEvenCountOfProductsATapOpensOneAndItsMoreButtonItsPage() {
        val tab = ShopTabScreen("Styled picks")
        val title = tab.holder(ViewHolderType.COMPOSABLE_TITLE_MAIN_BOLD_SUB_LEFT_VIEW_HOLDER).itemView
        val shown = ShopLogin.await("the title") { composeTexts(title).takeIf { it.isNotEmpty() } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Styled for spring", "Picked by our stylists")))

        val holder = tab.holder(ViewHolderType.PRODUCT_TWOHALF_GRID_SWIPE_VIEW_HOLDER).itemView
        val grid = holder.findViewById<RecyclerView>(R.id.recyclerView)
        // Five products: the first is left out to fill the rows evenly; productMaxLines 1 gives one row.
        assertEquals(listOf("Northwind Wool blend long coat", "Northwind Cable knit sweater", "Northwind Cashmere scarf", "Contoso Sport Everyday running sneakers"),
            (0 until grid.adapter!!.itemCount).map { item(grid, it).findViewById<TextView>(R.id.productTitleTextView).text.toString().replace("\u200B", "") })
        assertEquals(1, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(Color.parseColor("#F4EFE6"), (holder.background as ColorDrawable).color)
        item(grid, 1).performClick()
        assertProduct("LO1002", tab.nextStarted())

        tab.holder(ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView.findViewById<View>(R.id.moreButton).performClick()
        assertWebPage("${server.baseUrl}/m/event/style", tab.nextStarted())
    }
}
