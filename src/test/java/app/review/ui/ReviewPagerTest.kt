package app.review.ui

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.di2.ShopLogin
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen
import com.renlavel.on.webview.screen.CommonWebViewActivity
import injection.ViewHolderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.stub.ShopServer

/**
 * A review module (review_02) on a shop tab: each product card pages through the product's reviews
 * that the server returns for it (ReviewAdapter), and a tap on a review opens it.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPagerTest {

    @get:Rule val temp = TemporaryFolder()
    private var server: ShopServer? = null

    @After
    fun stop() {
        server?.let(ShopLogin::stopServer)
    }

    @Test
    fun aProductCardPagesThroughItsReviewsAndOpensOne() {
        // The Fashion tab gets a review module of LO1001, which has two reviews.
        val data = ShopLogin.dataFile(temp.root, "hana") { _, data ->
            data.getAsJsonArray("modules").add(JsonParser.parseString("""{"id": "fashion-reviews", "dcornId": "review_02", "products": ["LO1001"]}"""))
            data.getAsJsonArray("tabs").map { it.asJsonObject }.first { it["dshopNm"].asString == "Fashion" }.getAsJsonArray("modules").add("fashion-reviews")
            data.getAsJsonArray("products").map { it.asJsonObject }.first { it["spdNo"].asString == "LO1001" }.add("reviews", JsonParser.parseString("""[
                {"link": "{server}/m/review/LO1001/1", "text": "Warm and light", "flag": "Best", "score": 5},
                {"link": "{server}/m/review/LO1001/2", "text": "Fits true to size", "score": 4}]"""))
        }
        server = ShopLogin.startServer(data)
        val tab = ShopTabScreen("Fashion")
        val card = tab.holder(ViewHolderType.REVIEW02_VIEW_HOLDER).itemView
        val pager = card.findViewById<ViewPager>(R.id.reviewViewPager)
        val pages = (0 until pager.childCount).map { pager.getChildAt(it) }
        // A review's flag leads its text.
        assertEquals(listOf("Best Warm and light", "Fits true to size"), pages.map { it.findViewById<TextView>(R.id.tvItemMenssion).text.toString() })

        pages[1].performClick()
        val review = tab.nextStarted()!!
        assertEquals(CommonWebViewActivity::class.java.name, review.component?.className)
        assertEquals("${server!!.baseUrl}/m/review/LO1001/2", review.extras!!.keySet().map { review.extras!!.get(it)?.toString() }.first { it?.contains("/m/review/") == true })
    }
}
