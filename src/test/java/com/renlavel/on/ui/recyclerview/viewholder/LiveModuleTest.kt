/*
 * Robolectric tests exercise the live broadcast module of a "Live" ShopTabScreen, backed by a
 * ShopServer that is started from live-module.json written into a temporary folder. Each test gets
 * its own server: it starts in @Before and stops in @After, and the ConfigPrefStore flags are
 * written before any tab is built. The tests bind holders through the tab, click their views, and
 * check either the Intent returned by tab.nextStarted() or a cart event on the EventBus. Products
 * under the more button appear asynchronously, so both tests wait for two LIVE_SUB rows before
 * using them.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
import app.eventbus.EventBus
import com.renlavel.on.cart.Cart
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.HomeShellTestKit.await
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
 * The shop tab's live broadcast module (d_live_01; test data live-module.json, a "Live" tab),
 * through the real converter (DLive01ModuleConverter), which asks the display server for it by
 * request id, the ViewHolderType registry and its holders (LiveBroadcastViewHolder,
 * MoreButtonViewHolder, LiveSubViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class LiveModuleTest {

    /**
     * As a rule, the folder exists before startServer runs and is deleted after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Assigned in startServer; if that fails before assignment, stopServer throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "live-module.json"))
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun stopServer() {
        // Pairs with startServer so that every test releases its own server.
        ShopLogin.stopServer(server)
    }

    @Test
    fun liveProductOpensItsPageAndTheMoreButtonUnfoldsTheOtherProducts() {
        val tab = ShopTabScreen("Live")
        val live = tab.holder(ViewHolderType.LIVE_BROADCAST_PRODUCT_VIEW_HOLDER).itemView
        // The broadcast's first product with its price, and the time left of the broadcast (ten minutes).
        val shown = texts(live)
        assertEquals(true, shown.containsAll(listOf("Northwind Wool blend long coat", "149,000")))
        // Only the prefix is compared, so the check does not depend on the exact seconds left when
        // the holder is bound.
        assertEquals(1, shown.count { it.startsWith("Ends in 0:") })
        live.performClick()
        val product = tab.nextStarted()
        assertProduct("LO1001", product)

        // Before the click, the folded products are absent from the adapter's list, not merely
        // hidden.
        assertEquals(0, tab.adapter.currentList.count { it.viewType == ViewHolderType.LIVE_SUB_VIEW_HOLDER.ordinal })
        val more = tab.holder(ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView
        // The other two products of the broadcast wait folded under the more button.
        assertEquals(listOf("방송상품 더보기"), texts(more))
        more.findViewById<View>(R.id.moreButton).performClick()
        // The block yields null until the count reaches 2, so await keeps waiting until then.
        await("the folded products") { tab.adapter.currentList.count { it.viewType == ViewHolderType.LIVE_SUB_VIEW_HOLDER.ordinal }.takeIf { it == 2 } }
        // Index 1 is the second of the two unfolded rows, the LO1007 scarf.
        val sub = tab.holder(ViewHolderType.LIVE_SUB_VIEW_HOLDER, 1).itemView
        assertEquals(listOf("Northwind Cashmere scarf", "159,000"), texts(sub))
        sub.performClick()
        // Only the product number extra is checked here, not the target activity.
        assertEquals("LO1007", tab.nextStarted()?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO"))
    }

    @Test
    fun foldedProductsCartButtonAsksTheCartForTheProductByName() {
        val tab = ShopTabScreen("Live")
        // Each test starts folded, so this test unfolds the list again before it can reach a sub
        // row.
        tab.holder(ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView.findViewById<View>(R.id.moreButton).performClick()
        await("the folded products") { tab.adapter.currentList.count { it.viewType == ViewHolderType.LIVE_SUB_VIEW_HOLDER.ordinal }.takeIf { it == 2 } }
        var asked: Cart.Params? = null
        // The subscription is made before the click so that the cart event is captured into asked.
        EventBus.subscribe<BusEvent.EventCart>(tab.home) { asked = it.paramsOfCart }
        tab.holder(ViewHolderType.LIVE_SUB_VIEW_HOLDER, 1).itemView.findViewById<View>(R.id.cartButton).performClick()
        // Waits until the handler has set asked to a non-null value.
        await("the cart request") { asked }
        // The row shows "Northwind Cashmere scarf", but the cart request carries the title
        // "Cashmere scarf", without the brand.
        assertEquals("Cashmere scarf", asked?.title)
    }
}
