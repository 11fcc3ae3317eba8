package adlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.ui.show.AOShowActivity
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.texts
import offerwall.core.OfferWallSdk
import offerwall.storage.TagStorage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The offer list of the offerwall (AOShowActivity, as the SDK opens it): its order and its tag filter. */
@RunWith(RobolectricTestRunner::class)
class OfferListOrderTest {

    companion object {
        private lateinit var server: ShopServer

        /** Started before the app, so the offerwall SDK's start (which fetches the tags) reaches it. */
        @BeforeClass @JvmStatic
        fun startServer() {
            server = ShopServer.start()
            System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty(ShopServer.URL_PROPERTY)
            server.shutdown()
        }
    }

    @Test
    fun openOffersComeFirstAndATagShowsOnlyItsOffers() {
        val app = RuntimeEnvironment.getApplication()
        awaitTicking("the tags fetched at the SDK's start") { TagStorage.loadTags(TagStorage.preferences(app)).takeIf { it.isNotEmpty() } }
        // A signed-in member (the member gate hands the offerwall id on).
        OfferWallSdk.setUserId("ow-10000001")
        OfferWallSdk.openShowActivity()
        val list = Robolectric.buildActivity(AOShowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // 501 can be joined (300P), 503 not yet ("Soon"), 502 is done: in that order.
        assertEquals(listOf("300P", "Soon"), awaitTicking("the offers") { rows(list).takeIf { it.size == 3 } }.take(2))

        val strip = list.findViewById<RecyclerView>(R.id.tagListView)
        assertEquals(listOf("Games", "Shopping"), awaitTicking("the tag strip") { texts(strip).takeIf { it.size == 2 } })
        tag(strip, "Games").performClick()
        assertEquals(listOf("300P", "Soon"), awaitTicking("the games offers") { rows(list).takeIf { it.size == 2 } })
    }

    /** The call-to-action texts of the offer rows on screen, top to bottom. */
    private fun rows(activity: AOShowActivity): List<String> {
        val listView = activity.findViewById<RecyclerView>(R.id.listView) ?: return emptyList()
        return (0 until listView.childCount).mapNotNull { listView.getChildAt(it).findViewById<TextView>(R.id.ctaButton)?.text?.toString() }
    }

    /** The row of the tag strip that shows [name]. */
    private fun tag(strip: RecyclerView, name: String): View =
        (0 until strip.childCount).map { strip.getChildAt(it) }.first { name in texts(it) }
}
