package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer

/**
 * The shop tab's search modules (test data search-kinds.json, a "Search best" tab): the best
 * products (d_search_07, DSearch07Converter: ranked products (ProductViewHolder5), the first ten
 * shown and the rest folded behind a more button (PromotionMoreViewHolder)); and the brand best
 * (d_search_14, DSearch14ModuleConverter: the search server's categories as tabs (TabListViewHolder)
 * and the chosen category's brands, each ranked (BrandViewHolder) over its products
 * (DibsCarouselViewHolder), then a more button (MoreButtonViewHolder)).
 */
@RunWith(RobolectricTestRunner::class)
class SearchKindsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "search-kinds.json"))
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun bestProductsShowTheFirstTenAndTheMoreButtonUnfoldsAndFoldsTheRest() {
        val tab = ShopTabScreen("Search best")
        val shown = { tab.adapter.currentList.count { it.viewType == ViewHolderType.PRODUCT_HALF_VIEW_HOLDER.ordinal } }
        // The module loads its products on its own: the more button comes with them.
        assertEquals(listOf("See more"), texts(tab.holder(ViewHolderType.MORE_BTN_VIEW_HOLDER).itemView))
        assertEquals(10, shown())
        assertEquals(listOf("10", "Northwind Cable knit sweater", "59,000"), texts(tab.holder(ViewHolderType.PRODUCT_HALF_VIEW_HOLDER, 9).itemView).take(3))
        clickable(tab.holder(ViewHolderType.MORE_BTN_VIEW_HOLDER).itemView).performClick()
        ShopLogin.await("all twelve products") { shown().takeIf { it == 12 } }
        val last = tab.holder(ViewHolderType.PRODUCT_HALF_VIEW_HOLDER, 11).itemView
        assertEquals(listOf("12", "Fabrikam Home Insulated steel tumbler", "25,600"), texts(last).take(3))
        last.performClick()
        assertProduct("LO1004", tab.nextStarted())

        val fold = tab.holder(ViewHolderType.MORE_BTN_VIEW_HOLDER).itemView
        assertEquals(listOf("Fold"), texts(fold))
        clickable(fold).performClick()
        // The first ten stay.
        ShopLogin.await("ten products again") { shown().takeIf { it == 10 } }
        assertEquals(listOf("1", "Northwind Wool blend long coat"), texts(tab.holder(ViewHolderType.PRODUCT_HALF_VIEW_HOLDER, 0).itemView).take(2))
    }

    @Test
    fun brandBestShowsTheCategoriesAndEachBrandsRankAndProductsAndItsMoreLink() {
        val tab = ShopTabScreen("Search best")
        val categories = lists(tab.holder(ViewHolderType.PRODUCT_SMALLTAB_TWO_SUB_TAB_VIEW_HOLDER).itemView).first()
        // 전체 (all) first, then the search server's seven categories.
        assertEquals(8, categories.adapter!!.itemCount)
        assertEquals(listOf("전체"), texts(item(categories, 0)))
        assertEquals(listOf(listOf("01", "Northwind"), listOf("02", "Contoso Sport")),
            (0 until 2).map { texts(tab.holder(ViewHolderType.D_SEARCH_14_BRAND_TITLE_VIEW_HOLDER, it).itemView) })
        val contoso = lists(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER, 1).itemView).first()
        assertEquals(2, contoso.adapter!!.itemCount)
        item(contoso, 1).performClick()
        assertProduct("LO1008", tab.nextStarted())

        val more = tab.holder(ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView
        assertEquals(listOf("브랜드 베스트 더보기"), texts(more))
        clickable(more).performClick()
        // The link carries the chosen category's position.
        assertEquals("${server.baseUrl}/m/search/brandBest?dispCatId=A&dispCatIdx=0&dpInfwCd=",
            tab.nextStarted()?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    /** The laid-out item of [list] at [position]. */
    private fun item(list: RecyclerView, position: Int): View = ShopLogin.await("item $position") {
        list.scrollToPosition(position)
        layout(list)
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The first view under [v] (itself included) that takes taps. */
    private fun clickable(v: View): View =
        if (v.hasOnClickListeners()) v
        else (v as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.mapNotNull { runCatching { clickable(it) }.getOrNull() }.first()

    private fun assertProduct(spdNo: String, intent: Intent?) {
        assertEquals(ProductDetailActivity::class.java.name, intent?.component?.className)
        assertEquals(spdNo, intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO"))
    }
}
