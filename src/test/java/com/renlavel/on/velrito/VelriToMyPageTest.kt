/*
 * Opens VelriToActivity through the MY_LOTTE route intent on the rule's shop server and checks
 * what my page shows and does. It covers a signed-in member's data, the tracer's block and queue,
 * the event and coupon popups, and a guest sent to sign-in. Sign-in happens before the activity is
 * built, by storing an auto-login token through ShopLogin. Tests that need different answers
 * change server.store.data before building the activity. Compose texts and view texts are read
 * separately, and each is polled with await until the expected text appears.
 */
package com.renlavel.on.velrito

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.JsonArray
import androidx.lifecycle.ViewModelProvider
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.di2.ShopLogin.await
import app.dialog.PopupDialog2
import app.header.MallType
import app.velrito.main.VelriToMainViewModel
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.HomeShellTestKit.routeIntent
import com.renlavel.on.HomeShellTestKit.texts
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.webview.LoginWebViewActivity
import link.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import app.di2.ShopServerRule

/** My page (MY_LOTTE route, as the bottom tab opens it) against the shop's server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VelriToMyPageTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    /**
     * Cast to the app's application class so that userSession and mainProperty can be reached.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        // Written before each test, ahead of any activity being built.
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @Test
    fun myPageShowsTheSignedInMembersGreetingAndName() {
        signIn()
        val page = Robolectric.buildActivity(VelriToActivity::class.java, routeToMyPage()).setup().get()

        // The member's name is matched as a prefix followed by a space, since the name text has
        // more after it.
        val texts = await("the member's name on my page") { composeTexts(page).takeIf { t -> t.any { it.startsWith("Hana Kim ") } } }
        assertTrue(texts.toString(), "Hello, Hana Kim" in texts)
    }

    @Test
    fun myPageShowsTheMembersAssetsMenusAndEventsFromTheData() {
        signIn()
        val page = Robolectric.buildActivity(VelriToActivity::class.java, routeToMyPage()).setup().get()

        // Hana's 1,200 points, 2 coupons and 3 stamps, her menus, her event win and her review points.
        val texts = await("the member's assets") { composeTexts(page).takeIf { t -> "1,200" in t && "Your reviews earned 500P" in t } }
        // The full text list is passed as the failure message, so a failure shows everything that
        // was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("L.POINT", "Coupons", "2", "Stamps", "3",
            "Gift box", "Order history", "Spring festival draw")))
    }

    @Test
    fun trafficGateTurnsABlockedDeviceAwayAndLetsAQueuedOneInAfterItsTurn() {
        signIn()
        // The tracer object is changed in place inside the server's data, and the next activity's
        // request sees the change.
        val tracer = server.store.data.getAsJsonObject("tracer")
        tracer.getAsJsonArray("blockedIds").add(ConfigPrefStore(app).getDeviceUuid())
        val blocked = Robolectric.buildActivity(VelriToActivity::class.java, routeToMyPage()).setup().get()
        await("the block notice") { texts(blocked.window.decorView).firstOrNull { it == "Product tracer error block title" } }
        assertTrue(composeTexts(blocked).none { it.startsWith("Hana Kim ") })

        // The block list is replaced with an empty array, which lifts the block, and queueLength 2
        // is expected to show as the remaining count.
        tracer.add("blockedIds", JsonArray())
        tracer.addProperty("queueLength", 2)
        val queued = Robolectric.buildActivity(VelriToActivity::class.java, routeToMyPage()).setup().get()
        await("the place in the queue") { texts(queued.window.decorView).firstOrNull { it == "Product tracer remain count: 2" } }
        await("the member's name after the wait") { composeTexts(queued).firstOrNull { it.startsWith("Hana Kim ") } }
    }

    @Test
    fun eventPopupStaysAwayForTheRestOfTheDayOnceAskedTo() {
        signIn()
        Robolectric.buildActivity(VelriToActivity::class.java, routeToMyPage()).setup()
        val popup = await("the event popup") { (ShadowDialog.getLatestDialog() as? PopupDialog2)?.takeIf { it.isShowing } }
        // The "don't show today" check is tapped before close, so that the close carries that
        // choice.
        popup.findViewById<View>(R.id.tvEventCheck).performClick()
        popup.findViewById<View>(R.id.closeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)

        val again = Robolectric.buildActivity(VelriToActivity::class.java, routeToMyPage()).setup().get()
        // Asking the activity's own factory returns the same ViewModel the page uses, so its popup
        // answer can be awaited here.
        val viewModel = ViewModelProvider(again, again.viewModelFactory)[VelriToMainViewModel::class.java]
        await("the popup answer") { viewModel.popupLiveData.value }
        shadowOf(Looper.getMainLooper()).idle()
        // After that answer and an idle looper, the latest dialog is still the first popup, which
        // means no new popup was opened.
        assertSame(popup, ShadowDialog.getLatestDialog())
    }

    @Test
    fun couponPopupTapIssuesItsGroupsCoupons() {
        signIn()
        // The mall is switched before the activity is built, because routeToMyPage reads
        // mainProperty.mall into headerType.
        app.mainProperty.switchMall(MallType.EL_LOTTE)
        Robolectric.buildActivity(VelriToActivity::class.java, routeToMyPage()).setup()
        val popup = await("the coupon popup") { (ShadowDialog.getLatestDialog() as? PopupDialog2)?.takeIf { it.isShowing } }
        // The view tagged 0 in the popup's pager is tapped.
        popup.binding.imgViewPager.findViewWithTag<View>(0).performClick()
        await("the coupon's issue") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The coupon has been issued." } }
    }

    @Test
    fun guestIsSentToSignInAndCancellingClosesMyPage() {
        // No signIn is done here, so the page opens for a guest.
        val controller = Robolectric.buildActivity(VelriToActivity::class.java, routeToMyPage()).setup()
        val page = controller.get()

        val login = shadowOf(page).nextStartedActivityForResult
        assertEquals(LoginWebViewActivity::class.java.name, login.intent.component?.className)
        // Handing back RESULT_CANCELED for the sign-in request is expected to make the page
        // finish.
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    /** Hana signed in on an earlier run and kept the auto-login token: my page signs her in with it. */
    private fun signIn() {
        // The token is stored ahead of time for this user id and password, and the page signs in
        // with it when it opens.
        ShopLogin.keepAutoLoginToken(server, app.userSession, "hana", "hana1234")
    }

    /** The intent the MY_LOTTE route builds when the bottom tab is tapped. */
    private fun routeToMyPage(): Intent {
        return routeIntent(LinkType.MY_LOTTE) {
            headerType = app.mainProperty.mall
            needLogin = true
        }.also {
            // This fails early if the MY_LOTTE route stops resolving to VelriToActivity.
            assertEquals(VelriToActivity::class.java.name, it.component?.className)
        }
    }
}
