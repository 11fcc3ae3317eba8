/*
 * Checks the timer product card module. Before each test its server is started from
 * ShopTabScreen.dataFile with timer-product-cards.json, and the same preferences ShopTabServer
 * sets are written. After each test the server is stopped. Both tests open the "Timer cards" tab
 * and take the PD_TIMER_N02 holder that holder() creates, binds and lays out.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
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
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's timer product cards (pd_timer_n02; test data timer-product-cards.json, a "Timer
 * cards" tab), through the real async converter (PdTimerN02Converter), the ViewHolderType registry
 * and its holder (PromotionViewHolder2 with ProductListAdapter4).
 */
@RunWith(RobolectricTestRunner::class)
class TimerProductCardTest {

    /**
     * Created before and deleted after each test. dataFile writes shop-data.json into it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        // The base data plus the file's tabs and modules, served by the stub.
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "timer-product-cards.json"))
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
    fun cardShowsItsProductAndOpensItOrTheMorePage() {
        val tab = ShopTabScreen("Timer cards")
        val module = tab.holder(ViewHolderType.PD_TIMER_N02_VIEW_HOLDER).itemView
        // texts() goes parent before children, so the title being last means it sits after the
        // card row in view order.
        assertEquals("Today's picks", texts(module).last())
        // The set without products is left out: one card.
        val cards = lists(module).first()
        // One card, although the test data holds more than one set.
        assertEquals(1, cards.adapter!!.itemCount)
        // Full price first, then the sale price, then the brand and name, in view order.
        assertEquals(listOf("139,000", "119,000", "Contoso Sport Leather court sneakers"), texts(cards.getChildAt(0)))
        cards.getChildAt(0).performClick()
        // Drains the tap's page, so the "more" tap below is read on its own.
        val product = tab.nextStarted()
        assertProduct("LO1008", product)
        module.findViewById<View>(R.id.more).performClick()
        val page = tab.nextStarted()
        assertWebPage("${server.baseUrl}/m/deal/picks", page)
    }

    @Test
    fun anOrdinaryProductsImageIsNotCovered() {
        val tab = ShopTabScreen("Timer cards")
        val module = tab.holder(ViewHolderType.PD_TIMER_N02_VIEW_HOLDER).itemView
        val card = lists(module).first().getChildAt(0)
        // A card without a rating flag keeps the rating cover GONE.
        assertEquals(View.GONE, card.findViewById<View>(R.id.rRatedContainer).visibility)
    }
}
