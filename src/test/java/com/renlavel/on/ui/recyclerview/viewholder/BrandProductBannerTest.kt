/*
 * Each test opens a "Brand banners" shop tab served from product-banner-kinds.json, finds a holder
 * by its ViewHolderType, checks the texts it shows and taps its parts. Each tap is followed by
 * reading the next activity the tab started. @Before writes the data file into a temporary folder,
 * starts the server, stores two preferences and only then builds the tab. @After stops the server,
 * so every test begins with a fresh server and a fresh tab.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.LoginWebViewActivity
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
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's product banners (test data product-banner-kinds.json, a "Brand banners" tab),
 * through the real converters, the ViewHolderType registry and their holders: the brand banner
 * pages (pd_bn_n01, WishPagerViewHolder) and the banner over a product row (pd_bn_n03,
 * BannerViewHolder and PdBnN03ViewHolder), the brand banner over a product row (pd_bn_n02,
 * PromotionBannerViewHolder6 and ProductModuleViewHolder4) and the row of brand banners over their
 * products (pd_bn_n04, PdBnN04ViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class BrandProductBannerTest {

    /**
     * The rule gives dataFile a folder to write the test data into, and JUnit deletes the folder
     * after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer
    private lateinit var tab: ShopTabScreen

    @Before
    fun openTab() {
        // The server starts before the tab is built, so the tab's modules load from this data.
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "product-banner-kinds.json"))
        // Both preferences are stored before ShopTabScreen is constructed, so the screen starts
        // with them already set.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
        tab = ShopTabScreen("Brand banners")
    }

    @After
    fun stopServer() {
        // Stopping the server after each test lets the next @Before start a new one.
        ShopLogin.stopServer(server)
    }

    @Test
    fun brandPagesShowEachBrandWithItsProductsAndOpenItsEventOrLogin() {
        val banner = tab.holder(ViewHolderType.PD_BN_N01_VIEW_HOLDER).itemView
        assertEquals("Brands we love", texts(banner.findViewById(R.id.titleTextView)).single())
        // A set with fewer than three products is left out.
        val pages = banner.findViewById<RecyclerView>(R.id.mainRecyclerView)
        // itemCount counts every set in the adapter, not just the laid-out ones; 1 means that one
        // of the sets in the data was dropped.
        assertEquals(1, pages.adapter!!.itemCount)
        val page = pages.getChildAt(0)
        // flatMap reads the views in the order of the ids, so the expected list goes main text,
        // sub text and then brand name.
        assertEquals(listOf("Northwind coats", "Warm all winter", "Northwind"),
            listOf(R.id.mainTextView, R.id.subTextView, R.id.brandTextView).flatMap { texts(page.findViewById(it)) })
        // The page's product list holds three products.
        assertEquals(3, page.findViewById<RecyclerView>(R.id.productRecyclerView).adapter!!.itemCount)

        page.findViewById<View>(R.id.bannerImageView).performClick()
        // nextStarted() takes the next started intent, so each tap is checked in the order the
        // taps were made.
        assertWebPage("${server.baseUrl}/m/event/north", tab.nextStarted())
        // An official brand store can be wished; a signed-out shopper is sent to log in first.
        page.findViewById<View>(R.id.wishButton).performClick()
        // Only the started activity's class is checked, not the address it would open.
        assertEquals(LoginWebViewActivity::class.java.name, tab.nextStarted()?.component?.className)
    }

    @Test
    fun bannerOverAProductRowOpensItsEventAndItsProducts() {
        val banner = tab.holder(ViewHolderType.PD_BN_N03_BANNER_VIEW_HOLDER).itemView
        assertEquals(listOf("Knit week", "Soft picks for cold days"), texts(banner))
        banner.findViewById<View>(R.id.bannerImageView).performClick()
        assertWebPage("${server.baseUrl}/m/event/knits", tab.nextStarted())

        val row = tab.holder(ViewHolderType.PD_BN_N03_PRODUCT_VIEW_HOLDER).itemView.findViewById<RecyclerView>(R.id.productRecyclerView)
        // The adapter holds four products, more than may be laid out, so the count is read from
        // the adapter.
        assertEquals(4, row.adapter!!.itemCount)
        // Child 1 is the second laid-out product card; its texts come in view order, price first
        // and then name.
        assertEquals(listOf("25,600", "Fabrikam Home Insulated steel tumbler"), texts(row.getChildAt(1)))
        row.getChildAt(1).performClick()
        val product = tab.nextStarted()
        // The tapped card must open the product whose number is LO1004.
        assertProduct("LO1004", product)
    }

    @Test
    fun brandBannerOpensItsEventAndBrandShopOverItsProductRow() {
        val banner = tab.holder(ViewHolderType.PD_BN_N02_BANNER_VIEW_HOLDER).itemView
        assertEquals(listOf("Run further", "New season shoes", "Contoso Sport"),
            listOf(R.id.bannerTitleTextView, R.id.bannerSubTitleTextView, R.id.brandNameTextView).flatMap { texts(banner.findViewById(it)) })
        banner.findViewById<View>(R.id.bannerImageView).performClick()
        assertWebPage("${server.baseUrl}/m/event/contoso", tab.nextStarted())
        // The brand name is tappable on its own, apart from the banner image.
        banner.findViewById<View>(R.id.brandNameTextView).performClick()
        // The brand opens its brand shop in the tab's mall.
        assertEquals(true, tab.nextStarted()?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL")?.endsWith("/m/display/shop/seltBrdShop/1/B200"))

        val row = tab.holder(ViewHolderType.PD_BN_N02_PRODUCT_VIEW_HOLDER).itemView.findViewById<RecyclerView>(R.id.productRecyclerView)
        // Each row's texts are read in child order, price and then name, for all three laid-out
        // products.
        assertEquals(listOf(listOf("89,000", "Contoso Sport Everyday running sneakers"), listOf("109,000", "Contoso Sport Travel backpack 30L"),
            listOf("149,000", "Northwind Wool blend long coat")), (0 until row.childCount).map { texts(row.getChildAt(it)) })
    }

    @Test
    fun brandSetsShowEachBannerWithItsProductsAndOpenItsEventOrBrand() {
        val module = tab.holder(ViewHolderType.PD_BN_N04_VIEW_HOLDER).itemView
        val sets = module.findViewById<RecyclerView>(R.id.setRecyclerView)
        // The set without an image is left out.
        assertEquals(2, sets.adapter!!.itemCount)
        val first = sets.getChildAt(0)
        assertEquals(listOf("Home week", "Fresh sheets and cups", "Fabrikam Home"),
            listOf(R.id.mainTitleTextView, R.id.subTitleTextView, R.id.brandNameTextView).flatMap { texts(first.findViewById(it)) })
        // texts() over the whole product list flattens both products in row order, each as
        // discount, price and name.
        assertEquals(listOf("20%", "25,600", "Fabrikam Home Insulated steel tumbler", "22%", "69,000", "Fabrikam Home Linen bed sheet set"),
            texts(first.findViewById(R.id.productRecyclerView)))
        // The tap goes to the banner container, the area that opens the set's event page.
        first.findViewById<View>(R.id.bannerContainer).performClick()
        assertWebPage("${server.baseUrl}/m/event/home-week", tab.nextStarted())
        first.findViewById<View>(R.id.brandNameTextView).performClick()
        // Only the end of the web address is checked, so any mall prefix in front of it is
        // accepted.
        assertEquals(true, tab.nextStarted()?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL")?.endsWith("/m/display/shop/seltBrdShop/1/B300"))
    }
}
