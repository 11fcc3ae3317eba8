/*
 * Two tests on the product info module of LO1001's detail page; each starts its own stub server,
 * which the @After method stops. The first test uses the data file as it is. It waits until the
 * module shows the 4.7 grade, then checks the review-count text and a delivery row anywhere in the
 * list. The second test writes a changed data file into a temporary folder that gives LO1001 an
 * explicit module list. It then taps share and follows the started share sheet through its SMS
 * button to check the message body.
 */
package app.product.option

import android.content.Intent
import android.view.View
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.product.activity.ProductDetailScreen.await
import com.renlavel.on.ui.dialog.SharingDialogActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The product info module's share button (ProductInfoViewHolder) opens the share sheet for the page's product. */
@RunWith(RobolectricTestRunner::class)
class ProductInfoShareTest {

    @get:Rule val temp = TemporaryFolder()
    /**
     * Each test sets this itself, since the second test starts the server with its own data file;
     * stop reads it after the test.
     */
    private lateinit var server: ShopServer

    @After
    fun stop() = ShopLogin.stopServer(server)

    @Test
    fun theWidgetShowsTheReviewSummaryAndThePageItsDelivery() {
        // The data file as it is: LO1001 has 128 reviews of 4.7 on average, and the products the shop's delivery rows.
        server = ShopLogin.startServer()
        val detail = ProductDetailScreen.open("LO1001")
        val list = detail.binding.recyclerView
        // The wait is on the grade text, not just the holder, so the assertions below run only
        // once the module holds loaded data.
        val info = detail.await("the review summary") {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ProductInfoViewHolder>()
                .firstOrNull()?.itemView?.takeIf { texts(it.findViewById(R.id.tvGrade)) == listOf("4.7") }
        }
        // The expected text goes through the same string resource with 128 as its argument, so the
        // check does not depend on the resource's wording.
        assertEquals(listOf(detail.getString(R.string.pd_review_all_view, "128")), texts(info.findViewById(R.id.tvReviewCount)))
        // Searches every text in the list; the whole list of texts is the failure message.
        assertTrue(texts(list).toString(), "Arrives in 2 days" in texts(list))
    }

    @Test
    fun theShareButtonSharesTheProductWithItsShortLink() {
        // LO1001's page with the product widget (PdWidget1) that the product info module shows.
        server = ShopLogin.startServer(ShopLogin.dataFile(temp.root, "hana") { _, data ->
            data.getAsJsonArray("products").map { it.asJsonObject }.first { it["spdNo"].asString == "LO1001" }
                .add("modules", JsonParser.parseString("""["ProductImage", "PdWidget1", "ProductPrice", "ProductSellerInfo"]"""))
        })
        val detail = ProductDetailScreen.open("LO1001")
        val list = detail.binding.recyclerView
        val info = detail.await("the product info module") {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ProductInfoViewHolder>().firstOrNull()
        }
        assertEquals(listOf("Wool blend long coat"), texts(info.itemView.findViewById(R.id.tvProduct)))
        info.itemView.findViewById<View>(R.id.ibtnShare).performClick()
        // The share tap starts the sheet as a new activity on the detail screen, read back from
        // its shadow.
        val share = shadowOf(detail).nextStartedActivity
        assertEquals(SharingDialogActivity::class.java.name, share.component?.className)
        // The sheet shares the product as ProductShareTest expects of it: brand, name and the server's short link.
        val sheet = Robolectric.buildActivity(SharingDialogActivity::class.java, share).setup().get()
        sheet.findViewById<View>(R.id.btnSMS).performClick()
        // The SMS intent may be started only after further work, so it is awaited instead of read
        // at once.
        val sms: Intent = ShopLogin.await("the SMS screen") { shadowOf(sheet).nextStartedActivity }
        val body = sms.getStringExtra("sms_body")!!
        val shortLink = "https://" + server.baseUrl.substringAfter("://").trimEnd('/') + "/s/1"
        assertTrue(body, "[Northwind]Wool blend long coat" in body && body.endsWith(shortLink))
    }
}
