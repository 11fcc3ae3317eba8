/*
 * Drives the pd_n01 product grid of a "Picks" tab from start to finish. Setup starts a server on
 * product-grid-refresh.json and writes two preferences. The test reads the title and the grid's
 * rows, taps a product, then taps the refresh button and polls until other products replace the
 * first ones. Teardown stops the same server, so each test runs against a server of its own.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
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
 * The shop tab's product grid with its refresh button (pd_n01; test data product-grid-refresh.json,
 * a "Picks" tab), through the real async converter (PdN01Converter), the ViewHolderType registry and
 * its holders (ProductModuleViewHolder, ViewMoreViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class ProductGridRefreshTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        // The server is kept in the lateinit field because teardown needs it to stop the server,
        // and links compare against its base URL.
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "product-grid-refresh.json"))
        // These values are written before the test builds its screen, so the screen starts with
        // them already in the preference store.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun stopServer() {
        // If setup failed before assigning the field, reading it here throws, because it is
        // lateinit.
        ShopLogin.stopServer(server)
    }

    @Test
    fun gridShowsItsProductsOpensThemAndItsButtonBringsOthers() {
        val tab = ShopTabScreen("Picks")
        // The rows are read from the RecyclerView inside the product holder's itemView, not from
        // the tab's own list.
        val grid = tab.holder(ViewHolderType.PD_N01_PRODUCT_VIEW_HOLDER).itemView.findViewById<RecyclerView>(R.id.productRecyclerView)
        // The async answer's title takes the module title's place.
        assertEquals(listOf("Picked for you today"), texts(tab.holder(ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER).itemView))
        // Each row's texts come in order: discount, price, name, rating. Only laid-out children
        // are counted, so exactly these two rows must be on screen.
        assertEquals(listOf(listOf("21%", "149,000", "Northwind Wool blend long coat", "4.7"), listOf("25%", "59,000", "Northwind Cable knit sweater", "4.5")),
            (0 until grid.childCount).map { texts(grid.getChildAt(it)) })
        // The second child is the second product, so its tap starts the detail page of LO1002.
        grid.getChildAt(1).performClick()
        val product = tab.nextStarted()
        assertProduct("LO1002", product)

        val button = tab.holder(ViewHolderType.PD_N01_REFRESH_BTN_VIEW_HOLDER).itemView
        assertEquals(listOf("Show me others"), texts(button))
        // The tap goes to the button's icon text view, not to the itemView.
        button.findViewById<View>(R.id.moreBtnIconTextView).performClick()
        // The button asks its address for other products; the grid shows them in place of the first.
        val others = await("the other products") {
            // The holder is looked up again on every poll, because the refreshed grid may sit in a
            // newly bound holder. The lambda returns null while any row still has a text
            // containing "coat", so await keeps polling.
            tab.holder(ViewHolderType.PD_N01_PRODUCT_VIEW_HOLDER).itemView.findViewById<RecyclerView>(R.id.productRecyclerView)
                .let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)) } }.takeIf { rows -> rows.none { r -> r.any { it.contains("coat") } } }
        }
        // From each new row, `single` picks the one text that starts with either brand prefix. It
        // throws if a row has none or more than one.
        assertEquals(listOf("Contoso Sport Travel backpack 30L", "Fabrikam Home Linen bed sheet set"), others.map { row -> row.single { it.startsWith("Contoso") || it.startsWith("Fabrikam") } })
    }
}
