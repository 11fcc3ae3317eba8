/*
 * Setup builds the served data in two steps. It merges review entries from a resource into the
 * products of review-kinds.json, keyed by each product's spdNo, then starts the shop server on the
 * merged file. The test reads the review module's rows, taps one row's review text and taps
 * another row. startServer must write the file before handing it to the server, and stopServer
 * stops that same server after each test.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.dataFile
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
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

/**
 * The shop tab's review module (test data review-kinds.json, a "Reviews" tab): review_01 through
 * Review01Converter, which asks the review server for the products' reviews, the ViewHolderType
 * registry and ReviewListViewHolder with its ReviewAdapter rows.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewModuleTest {

    /**
     * Holds the data file that startServer rewrites; JUnit removes the folder after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Set in startServer before any test body runs and stopped in stopServer.
     */
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        val file = dataFile(folder, "review-kinds.json")
        val data = JsonParser.parseString(file.readText()).asJsonObject
        // The resource's "reviews" object maps a product's spdNo to the reviews that product gets.
        val reviews = javaClass.getResourceAsStream("/shop/review-kinds.json")!!.reader()
            .use { JsonParser.parseReader(it).asJsonObject.getAsJsonObject("reviews") }
        // A product whose spdNo has no key in the reviews object is left without a "reviews"
        // field, not given an empty one. A product lacking spdNo makes asString fail the setup.
        data.getAsJsonArray("products").map { it.asJsonObject }.forEach { p -> reviews.get(p.get("spdNo").asString)?.let { p.add("reviews", it) } }
        file.writeText(data.toString())
        // Started only after writeText, so the server serves the merged data.
        server = ShopLogin.startServer(file)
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
    fun productsShowTheirFirstReviewWhichOpensItsPageAndTheRowTheProduct() {
        val tab = ShopTabScreen("Reviews")
        val rows = lists(tab.holder(ViewHolderType.REVIEW_THREE_VIEW_HOLDER).itemView).first()
        // The rows are laid out before item reads their views.
        layout(rows)
        // Three of the four products; the third has no review to show.
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals(listOf("Contoso Sport Everyday running sneakers", "4.5", "Light and comfy for long runs"), texts(item(rows, 0)))
        assertEquals(listOf("Northwind Wool blend long coat", "5.0", "Warm and well made"), texts(item(rows, 1)))
        // The row for the product without a review to show keeps only its name.
        assertEquals(listOf("Fabrikam Home Insulated steel tumbler"), texts(item(rows, 2)))

        // A tap on the review text opens that review's page, while a tap on the row itself opens
        // the product; the first row's product is LO1003.
        item(rows, 1).findViewById<View>(R.id.reviewTextView).performClick()
        assertWebPage("${server.baseUrl}/m/review/LO1001-1", tab.nextStarted())
        item(rows, 0).performClick()
        assertProduct("LO1003", tab.nextStarted())
    }
}
