package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.dataFile
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's banner products module (test data banner-3product.json, a "Banner products" tab):
 * banner_3product through Banner3ProductConverter, the ViewHolderType registry and
 * PromotionViewHolder3, whose product rows are ProductMainOneListViewHolder.
 */
@RunWith(RobolectricTestRunner::class)
class BannerProductListTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(dataFile(folder, "banner-3product.json"))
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
    fun productRowsShowTheirNamesAndATapOpensTheProduct() {
        val tab = ShopTabScreen("Banner products")
        val products = lists(tab.holder(ViewHolderType.BANNER_3PRODUCT_VIEW_HOLDER).itemView).first()
        assertEquals(3, products.adapter!!.itemCount)
        layout(products)
        val row = products.getChildAt(2)
        assertTrue(texts(row).toString(), texts(row).any { it.endsWith("Cashmere scarf") })

        row.performClick()
        val intent = tab.nextStarted()
        assertProduct("LO1007", intent)
    }
}
