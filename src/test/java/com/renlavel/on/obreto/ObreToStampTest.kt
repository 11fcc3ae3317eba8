/*
 * Checks the stamp rewards screen reached through ObreToNavigator. A joined member sees the entry
 * labels and loads their missions. A member who has not joined is sent to a join page. A guest is
 * sent to sign in, and cancelling finishes the screen. Only the stamp main address is accepted
 * from a URL. routeToStamps builds the screen's intent from a throwaway activity, and the sign-in,
 * if any, must happen before the screen is built.
 */
package com.renlavel.on.obreto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.di2.ShopLogin.await
import app.mover.web.ObreToNavigator
import app.obreto.ObreToViewModel
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import com.renlavel.on.webview.LoginWebViewActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The stamp rewards screen (OBRETO route) against the shop's server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ObreToStampTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        // Runs before each test; the server itself comes from the rule.
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @Test
    fun stampHomeShowsItsEntriesAndLoadsTheMembersMissions() {
        ShopLogin.signInWithKeptToken(server, app.userSession, "hana", "hana1234")
        // The screen is built from the navigator's own intent, so it gets the route's extras.
        val stamps = Robolectric.buildActivity(ObreToActivity::class.java, routeToStamps()).setup().get()

        // The three entry labels must appear among the screen's composed texts.
        assertTrue(composeTexts(stamps).containsAll(listOf("고정 교환소에서 스탬프를 L.POINT로 바꾸기", "구매 스탬프 받기", "스탬프 미션")))
        // The view model comes from the screen's own factory, so it is the instance the screen
        // uses.
        val viewModel = ViewModelProvider(stamps, stamps.viewHolderParams)[ObreToViewModel::class.java]
        // Polls until configFlow holds a mission list; any other value counts as not ready.
        val missions = await("the missions") { (viewModel.configFlow.value as? ObreToMissionListModel)?.data }
        // The order and status codes come from hana's missions on the server.
        assertEquals(listOf("Check in today" to "CMPT", "Add a shop to your wishes" to "READY"), missions.map { it.missionTitle to it.stampStatusCode })
        // A joined member is kept on the screen, and nothing else is started.
        assertNull(shadowOf(stamps).nextStartedActivity)
    }

    @Test
    fun memberWhoHasNotJoinedIsSentToTheJoinPage() {
        // Signs in minsu, not hana, so a different member record is used.
        ShopLogin.signInWithKeptToken(server, app.userSession, "minsu", "minsu5678")
        val stamps = Robolectric.buildActivity(ObreToActivity::class.java, routeToStamps()).setup().get()

        val join = await("the join page") { shadowOf(stamps).nextStartedActivity }
        assertEquals(CommonWebViewActivity::class.java.name, join.component?.className)
        // Minsu is no L.POINT member: the integrated-member join page.
        assertTrue(join.getStringExtra("com.renlavel.on.EXTRA_WEB_URL")!!.endsWith("/lotteplus/stamp/join/integratedMember"))
    }

    @Test
    fun guestIsSentToSignInAndCancellingClosesTheStamps() {
        // No sign-in first: the screen opens as a guest.
        val stamps = Robolectric.buildActivity(ObreToActivity::class.java, routeToStamps()).setup().get()

        // The sign-in page is started for a result, so it appears in the for-result queue.
        val login = shadowOf(stamps).nextStartedActivityForResult
        assertEquals(LoginWebViewActivity::class.java.name, login.intent.component?.className)
        shadowOf(stamps).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        // Idling lets the screen handle the cancelled result before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stamps.isFinishing)
    }

    @Test
    fun onlyTheStampMainAddressOpensTheStamps() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Rejected inputs: null, blank, the join path and an unrelated page. The stamp main path
        // is accepted even with a query.
        for (url in listOf(null, " ", "https://www.shop.example/lotteplus/stamp/join", "https://www.shop.example/m/event/spring")) {
            // url.toString() names the failing case and reads "null" for null.
            assertFalse(url.toString(), ObreToNavigator.openObreToFromUrl(from, app.mainProperty, url))
            assertNull(url.toString(), shadowOf(from).nextStartedActivity)
        }
        assertTrue(ObreToNavigator.openObreToFromUrl(from, app.mainProperty, "https://www.shop.example/lotteplus/stamp/main?from=push"))
        val next = shadowOf(from).nextStartedActivity
        assertEquals(ObreToActivity::class.java.name, next.component?.className)
        // An activity opened from a URL is asked to require sign-in.
        assertTrue(next.getBooleanExtra("com.renlavel.on.EXTRA_NEED_LOGIN", false))
    }

    /** The intent the OBRETO route builds (as the side menu and web pages open it). */
    private fun routeToStamps(): Intent {
        // A fresh activity per call, so its started-activity queue holds only this route's intent.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ObreToNavigator.openObreTo(from, app.mainProperty)
        return shadowOf(from).nextStartedActivity.also {
            assertEquals(ObreToActivity::class.java.name, it.component?.className)
        }
    }
}
