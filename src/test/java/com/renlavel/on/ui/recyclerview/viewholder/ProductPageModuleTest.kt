package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's product modules drawn from their display sets (test data product-page-kinds.json,
 * a "Brand pages" tab): the product pages (product_comb_05, ProductCombPageViewHolder), each page a
 * brand's background and logo over its products, and the product cards (product_28), through the
 * real converter, the ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPageModuleTest {

    @get:Rule
    val shop = ShopTabServer("product-page-kinds.json")
    private val server get() = shop.server

    @Test
    fun productPageShowsABrandsProductsAndItsTapsOpenTheProductAndTheBrandsPage() {
        val tab = ShopTabScreen("Brand pages")
        val page = currentPage(tab.holder(ViewHolderType.PRODUCT_COMB_PAGE_VIEW_HOLDER).itemView)
        val products = products(page)
        assertEquals(3, products.size)
        assertEquals("Northwind Wool blend long coat", texts(products[0]).first())
        products[0].findViewById<View>(R.id.imgItem).performClick()
        val product = tab.nextStarted()
        assertProduct("LO1001", product)

        page.findViewById<View>(R.id.ivPageBg).performClick()
        assertWebPage("${server.baseUrl}/m/brand/northwind", tab.nextStarted())
        page.findViewById<View>(R.id.ivPageLogo).performClick()
        assertWebPage("${server.baseUrl}/m/brand/northwind/story", tab.nextStarted())
    }

    @Test
    fun arrowsStepThroughThePagesWithAtLeastThreeProductsAndHideAtTheEnds() {
        val holder = ShopTabScreen("Brand pages").holder(ViewHolderType.PRODUCT_COMB_PAGE_VIEW_HOLDER).itemView
        val pager = holder.findViewById<ViewPager>(R.id.pagerProduct)
        // Fabrikam Home has two products: its page is left out.
        assertEquals(2, pager.adapter!!.count)
        val arrows = { listOf(R.id.llArrowLeft, R.id.llArrowRight).map { holder.findViewById<View>(it).visibility } }
        assertEquals(listOf(View.GONE, View.VISIBLE), arrows())

        holder.findViewById<View>(R.id.llArrowRight).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(View.VISIBLE, View.GONE), arrows())

        holder.findViewById<View>(R.id.llArrowLeft).performClick()
        idle()
        assertEquals(0, pager.currentItem)
        assertEquals(listOf(View.GONE, View.VISIBLE), arrows())
    }

    @Test
    fun productCardsShowTheSetsProductsInPairsAndATapOpensTheProduct() {
        val tab = ShopTabScreen("Brand pages")
        val rows = tab.adapter.currentList.map { ViewHolderType.values()[it.viewType] }
        // Three cards fill two rows of two: an empty cell closes the second.
        assertEquals(listOf(ViewHolderType.PRODUCT28_VIEW_HOLDER, ViewHolderType.PRODUCT28_VIEW_HOLDER, ViewHolderType.PRODUCT28_VIEW_HOLDER, ViewHolderType.EMPTY_VIEW_HOLDER),
            rows.dropWhile { it != ViewHolderType.PRODUCT28_VIEW_HOLDER }.take(4))
        val card = tab.holder(ViewHolderType.PRODUCT28_VIEW_HOLDER, 2).itemView
        assertEquals("Northwind Cashmere scarf", texts(card).last())
        card.performClick()
        val product = tab.nextStarted()
        assertProduct("LO1007", product)
    }

    /** The page the holder's pager shows (before it is paged). */
    private fun currentPage(holder: View): View {
        val pager = holder.findViewById<ViewPager>(R.id.pagerProduct)
        layout(holder)
        return (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
    }

    /** The product cards of a page, laid out. */
    private fun products(page: View): List<View> {
        val list = page.findViewById<RecyclerView>(R.id.productRecyclerView)
        return (0 until list.adapter!!.itemCount).map { position ->
            ShopLogin.await("product $position of the page") {
                list.scrollToPosition(position)
                layout(list)
                list.findViewHolderForAdapterPosition(position)?.itemView
            }
        }
    }
}
