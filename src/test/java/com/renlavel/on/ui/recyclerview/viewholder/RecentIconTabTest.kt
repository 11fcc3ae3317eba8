package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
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
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.dataFile

/**
 * The shop tab's recently viewed tabs (product_icontab_twohalf, test data recent-icontab.json, a
 * "Recent picks" tab): the viewed products as tabs (ProductIcontabTwohalfViewHolder) over the selected
 * one's related products (ProductCarouselViewHolder); a tab loads its products from its callUrl,
 * through the real converter, the ViewHolderType registry and its holders.
 */
@RunWith(RobolectricTestRunner::class)
class RecentIconTabTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(dataFile(folder, "recent-icontab.json"))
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
    fun recentProductTabsShowTheFirstOnesRelatedProductsAndAnotherTabLoadsItsOwn() {
        val tab = ShopTabScreen("Recent picks")
        val recent = lists(tab.holder(ViewHolderType.PRODUCT_ICONTAB_TWOHALF_SUB_TAB_VIEW_HOLDER).itemView).first()
        assertEquals(2, recent.adapter!!.itemCount)
        val related = { lists(tab.holder(ViewHolderType.PRODUCT_TWOHALF_GRID_SWIPE_VIEW_HOLDER).itemView).first().adapter!!.itemCount }
        assertEquals(4, related())

        item(recent, 1).performClick()
        // The second tab's page has two related products.
        ShopLogin.await("the second tab's products") { related().takeIf { it == 2 } }
    }
}
