package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.screen.CommonWebViewActivity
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
 * The shop tab's deal modules (test data deal-kinds.json, a "Deals" tab), each asked for by its
 * request id: the rising deals (d_deal_search_01, DDealSearch01ModuleConverter) and the deals picked
 * for the viewer (d_deal_cx_reco_01, DDealCxReco01ModuleConverter), each a title (TitleViewHolder)
 * over a deal swipe (ProductModuleViewHolder3); and the deals by category (d_deal_01,
 * DDeal01ModuleConverter): a category tab bar (HorizontalTabViewHolder) over the chosen category's
 * products (ProductViewHolder15) and banners (PromotionBannerViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class DealKindsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "deal-kinds.json"))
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
    fun risingDealsShowTheirTitleAndRankedDealsAndATapOpensTheDeal() {
        val tab = dealsLoaded()
        assertEquals(listOf("인기 급상승 딜", "지금 가장 많이 판매되고 있는 상품이에요"), texts(tab.holder(ViewHolderType.TITLE_VIEW_HOLDER, 0).itemView))
        val row = lists(tab.holder(ViewHolderType.DEAL_PRODUCT_SWIPE_VIEW_HOLDER, 0).itemView).first()
        assertEquals(2, row.adapter!!.itemCount)
        // Each deal shows its rank, brand and name, coupon rate and price.
        assertEquals(listOf("1", "Contoso Sport Everyday running sneakers", "10%", "89,000"), texts(item(row, 0)).take(4))
        item(row, 1).findViewById<View>(R.id.productLayout).performClick()
        assertProduct("LO1006", tab.nextStarted())
    }

    @Test
    fun dealsForTheViewerShowTheirOwnTitleWithoutRanks() {
        val tab = dealsLoaded()
        assertEquals(listOf("추천 딜", "고객님을 위해 고른 딜이에요"), texts(tab.holder(ViewHolderType.TITLE_VIEW_HOLDER, 1).itemView))
        val row = lists(tab.holder(ViewHolderType.DEAL_PRODUCT_SWIPE_VIEW_HOLDER, 1).itemView).first()
        assertEquals(listOf("Contoso Sport Travel backpack 30L", "109,000"), texts(item(row, 0)).take(2))
        item(row, 0).findViewById<View>(R.id.productLayout).performClick()
        assertProduct("LO1005", tab.nextStarted())
    }

    @Test
    fun dealsByCategoryShowTheCategoriesOverOnePageOfProductsAndBanners() {
        val tab = ShopTabScreen("Deals")
        val categories = lists(tab.holder(ViewHolderType.D_DEAL_01_SUB_TAB_VIEW_HOLDER).itemView).first()
        assertEquals(listOf(listOf("Fashion"), listOf("Home")), (0 until 2).map { texts(item(categories, it)) })
        // The first category's page: two products and, between them, the entry without a name as a banner.
        tab.holder(ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER, 1)
        assertEquals(listOf(ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER, ViewHolderType.COMMON_IMAGE_BANNER_HOLDER, ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER),
            tab.adapter.currentList.map { ViewHolderType.values()[it.viewType] }
                .filter { it == ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER || it == ViewHolderType.COMMON_IMAGE_BANNER_HOLDER })
        val product = tab.holder(ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER, 1).itemView
        assertEquals("Contoso Sport Leather court sneakers", texts(product).last())
        product.performClick()
        assertProduct("LO1008", tab.nextStarted())

        val banner = lists(tab.holder(ViewHolderType.COMMON_IMAGE_BANNER_HOLDER).itemView).first()
        clickable(item(banner, 0)).performClick()
        val page = tab.nextStarted()
        assertEquals(CommonWebViewActivity::class.java.name, page?.component?.className)
        assertEquals("${server.baseUrl}/m/event/deal-week", page?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    /** The tab once both deal swipes have come in (each module loads on its own). */
    private fun dealsLoaded() = ShopTabScreen("Deals").also { it.holder(ViewHolderType.DEAL_PRODUCT_SWIPE_VIEW_HOLDER, 1) }

    /** The laid-out item of [list] at [position]. */
    private fun item(list: RecyclerView, position: Int): View = ShopLogin.await("item $position") {
        list.scrollToPosition(position)
        layout(list)
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The first view under [v] (itself included) that takes taps. */
    private fun clickable(v: View): View =
        if (v.hasOnClickListeners()) v else (v as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.first { it.hasOnClickListeners() || it is ViewGroup && runCatching { clickable(it) }.isSuccess }.let { clickable(it) } }

    private fun assertProduct(spdNo: String, intent: Intent?) {
        assertEquals(ProductDetailActivity::class.java.name, intent?.component?.className)
        assertEquals(spdNo, intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO"))
    }
}
