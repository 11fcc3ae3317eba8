package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.main.allviewpopup.AllViewPopupFragment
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
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's recommendation module (d_cx_reco_01; test data reco-product-kinds.json, a "For you"
 * tab), through the real converter (DCxReco01ModuleConverter), which asks the display server for it
 * by request id, the ViewHolderType registry and its holders (PromotionTitleViewHolder,
 * ProductRecoViewHolder); and the swipe naming the shopper (d_cx_reco_15, DCxReco15ModuleConverter).
 */
@RunWith(RobolectricTestRunner::class)
class RecoProductModuleTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "reco-product-kinds.json"))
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
    fun recommendationsShowTheirTitleAndProductsAndOpenAProductOrTheAllView() {
        val tab = ShopTabScreen("For you")
        val title = tab.holder(ViewHolderType.RECO_TITLE_VIEW_HOLDER).itemView
        assertEquals(listOf("Picked for Hana", "From what you viewed"), texts(title))
        val row = lists(tab.holder(ViewHolderType.RECO_PRODUCT_HORIZONTAL_SWIPE_VIEW_HOLDER).itemView).first()
        // Three products and the see-more card (morePd).
        assertEquals(4, row.adapter!!.itemCount)
        assertEquals(listOf("25%", "Northwind Cable knit sweater", "59000", "won", "(54)", "4.5"), texts(row.getChildAt(0)))
        row.getChildAt(0).performClick()
        val product = tab.nextStarted()
        assertProduct("LO1002", product)
        title.findViewById<View>(R.id.tvArrowAllView).performClick()
        // The all-view popup opens over the home screen on the module's all-view page.
        idle()
        val popup = tab.home.supportFragmentManager.fragments.filterIsInstance<AllViewPopupFragment>().single()
        assertEquals("${server.baseUrl}/m/reco/for-you", popup.requireArguments().getString("KEY_MORE_LINK_URL"))
    }

    @Test
    fun swipeNamesTheShopperAndOpensItsProducts() {
        val tab = ShopTabScreen("For you")
        // A signed-out shopper is named "고객님" in the title.
        assertEquals(listOf("고객님, these suit you"), texts(tab.holder(ViewHolderType.TITLE_VIEW_HOLDER).itemView))
        val row = lists(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER).itemView).first()
        assertEquals(4, row.adapter!!.itemCount)
        assertEquals(listOf("21%", "149,000", "189,000", "Northwind Wool blend long coat", "리뷰 128", "4.7"), texts(row.getChildAt(0)))
        row.getChildAt(0).performClick()
        val product = tab.nextStarted()
        assertProduct("LO1001", product)
    }
}
