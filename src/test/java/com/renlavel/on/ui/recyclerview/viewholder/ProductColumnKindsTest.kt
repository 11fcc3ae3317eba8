package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.content.res.Resources
import android.view.View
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
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer

/**
 * The shop tab's product column modules (test data product-column-kinds.json, a "Columns" tab):
 * three products a row (product_13, ProductMainThreeTypeConverter, ProductThreeTypeViewHolder), each
 * placed by its column, and four products a row under a brand banner (pd_bn_n02 with four a row,
 * PdBnN02Converter, ProductModuleViewHolder4 with its ProductItemViewHolder10 items).
 */
@RunWith(RobolectricTestRunner::class)
class ProductColumnKindsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "product-column-kinds.json"))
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
    fun threeARowShowsEachProductPlacedByItsColumnAndATapOpensIt() {
        val tab = ShopTabScreen("Columns")
        val cards = (0 until 3).map { tab.holder(ViewHolderType.PRODUCT_MAIN_THREE_TYPE_VIEW_HOLDER, it).itemView }
        assertEquals(listOf("Northwind Cable knit sweater", "25%", "79,000", "59,000"), texts(cards[1]))
        // The left column keeps 16dp on its left, the middle 9dp each side, the right 16dp on its right.
        val dp = Resources.getSystem().displayMetrics.density
        assertEquals(listOf(16, 2, 9, 9, 2, 16).map { (it * dp).toInt() }, cards.flatMap { listOf(it.paddingLeft, it.paddingRight) })
        cards[2].performClick()
        assertProduct("LO1003", tab.nextStarted())
    }

    @Test
    fun fourARowShowsItsProductImagesUnderTheBrandBanner() {
        val tab = ShopTabScreen("Columns")
        assertEquals(listOf("Four picks for the house", "Home refresh", "Fabrikam Home"), texts(tab.holder(ViewHolderType.PD_BN_N02_BANNER_VIEW_HOLDER).itemView))
        val row = lists(tab.holder(ViewHolderType.PD_BN_N02_PRODUCT_VIEW_HOLDER).itemView).first()
        assertEquals(4, row.adapter!!.itemCount)
        // Each product shows as its image alone.
        val product = row.findContainingViewHolder(item(row, 3)) as ProductItemViewHolder10
        assertNotNull(product.productImageView.drawable)
        assertEquals(emptyList<String>(), texts(product.itemView))
    }

    /** The laid-out item of [list] at [position]. */
    private fun item(list: RecyclerView, position: Int): View = ShopLogin.await("item $position") {
        list.scrollToPosition(position)
        layout(list)
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    private fun assertProduct(spdNo: String, intent: Intent?) {
        assertEquals(ProductDetailActivity::class.java.name, intent?.component?.className)
        assertEquals(spdNo, intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO"))
    }
}
