package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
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
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's product flag banner (product_comb_flag; test data product-flag-banner.json, a
 * "Flags" tab) through the real converter, the ViewHolderType registry and its holder
 * (PromotionViewHolder): a banner with its texts over a row of its products.
 */
@RunWith(RobolectricTestRunner::class)
class ProductFlagBannerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "product-flag-banner.json"))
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
    fun flagBannerShowsItsTextsSwipeHintAndProductsAndOpensItsPages() {
        val tab = ShopTabScreen("Flags")
        val banner = tab.holder(ViewHolderType.PRODUCT_COMB_FLAG_VIEW_HOLDER).itemView
        assertEquals("Summer picks", texts(banner.findViewById(R.id.mainTextView)).single())
        // The body is cut to twenty characters; the flag text keeps its fourteen.
        assertEquals("Cool finds for hot d...", texts(banner.findViewById(R.id.subTextView)).single())
        assertEquals("Only this week", texts(banner.findViewById(R.id.mktFlagTextView)).single())
        // A new banner with animationYn "Y" shows the swipe hint over its products.
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.lottieSwipe).visibility)
        val products = banner.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, products.adapter!!.itemCount)
        assertEquals(listOf("21%", "149,000", "Northwind Wool blend long coat"), texts(products.getChildAt(0)))

        banner.findViewById<View>(R.id.linkArrowImageView).performClick()
        assertWebPage("${server.baseUrl}/m/event/summer", tab.nextStarted())
        products.getChildAt(0).performClick()
        val page = tab.nextStarted()
        assertProduct("LO1001", page)
    }
}
