/*
 * Checks the offerwall popup sheet end to end. Before each test, a ShopServer starts on a copy of
 * the "hana" data whose offerwall section holds one popup, and the app is pointed at it through a
 * system property. The SDK's logic list and user id are set in the same step. The test opens
 * AOShowActivity from the intent that OfferWallSdk.openShowActivity starts, waits for the
 * PopupDialogFragment in a fragment's child manager, and checks the offer's texts. It then taps
 * the weekly close button and opens the list again to find the offers with no popup.
 */
package app.popup

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di2.ShopLogin
import co.vellezo.offerwall.ui.show.AOShowActivity
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.HomeShellTestKit.texts
import offerwall.core.OfferWallSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The offerwall's popup sheet, which the offer list shows a signed-in member when the server has popups. */
@RunWith(RobolectricTestRunner::class)
class OfferwallPopupSheetTest {

    /**
     * A fresh folder per test holds the edited data file.
     */
    @get:Rule val dir = TemporaryFolder()
    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // A popup advertising offer 501 (campaign 50) with the offer's own texts.
        val data = ShopLogin.dataFile(dir.root, "hana") { _, all ->
            all.getAsJsonObject("offerwall").add("popups", JsonParser.parseString(
                """[{"id": 7, "campaignId": 50, "popupDisplayTypeId": "AD_RESOURCE", "landingUrl": "vellezo://offerwall/detail?ad_id=501", "priority": 1}]"""))
        }
        server = ShopServer.start(dataFile = data)
        // Must be set before the list opens so the app calls this server. @After clears it so no
        // later test reaches a stopped server.
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        // Popups come with the server's curated list (an option of the SDK's config).
        OfferWallSdk.userInfo.logicListEnabled = true
        OfferWallSdk.setUserId("ow-10000001")
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun popupShowsItsOfferAndClosingItForTheWeekKeepsItAway() {
        val list = openList()
        // Waits until the fragment exists and has created its view.
        val sheet = awaitTicking("the popup") { popup(list)?.takeIf { it.view != null } }
        val shown = awaitTicking("the popup's offer") { texts(sheet.requireView()).takeIf { "Install Acme Game" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Reach level 5 in a week", "Install")))

        val weekly = sheet.requireView().findViewById<TextView>(R.id.ao_popup_weekly_close)
        assertEquals("닫기", weekly.text.toString())
        // The weekly close removes the sheet right away once pending work has run.
        weekly.performClick()
        idle()
        assertNull(popup(list))

        // Opened again within the week: the offers, and no popup.
        val again = openList()
        // Waiting until the list shows three offers ensures the popups have had their chance to
        // load before their absence is checked.
        awaitTicking("the offers") { again.findViewById<RecyclerView>(R.id.listView)?.takeIf { it.childCount == 3 } }
        idle()
        assertNull(popup(again))
    }

    private fun openList(): AOShowActivity {
        OfferWallSdk.openShowActivity()
        // The activity is built from the application's next started intent, so openShowActivity
        // must have been called first.
        return Robolectric.buildActivity(AOShowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The popup sheet the list's fragment holds, if any. */
    private fun popup(activity: FragmentActivity): PopupDialogFragment? =
        activity.supportFragmentManager.fragments.firstNotNullOfOrNull {
            // The sheet is looked up by this tag in each top-level fragment's child manager.
            it.childFragmentManager.findFragmentByTag("vellezoOfwPopupBottomSheet") as? PopupDialogFragment
        }
}
