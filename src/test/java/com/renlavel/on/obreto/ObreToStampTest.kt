package com.renlavel.on.obreto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.di2.ConfigPrefStore
import app.mover.web.ObreToNavigator
import app.obreto.ObreToViewModel
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import com.renlavel.on.webview.LoginWebViewActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The stamp rewards screen (OBRETO route) against the shop's server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ObreToStampTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        server = ShopServer.start()
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun stampHomeShowsItsEntriesAndLoadsTheMembersMissions() {
        signIn("hana", "hana1234")
        val stamps = Robolectric.buildActivity(ObreToActivity::class.java, routeToStamps()).setup().get()

        assertTrue(composeTexts(stamps).containsAll(listOf("고정 교환소에서 스탬프를 L.POINT로 바꾸기", "구매 스탬프 받기", "스탬프 미션")))
        val viewModel = ViewModelProvider(stamps, stamps.viewHolderParams)[ObreToViewModel::class.java]
        val missions = await("the missions") { (viewModel.configFlow.value as? ObreToMissionListModel)?.data }
        assertEquals(listOf("Check in today" to "CMPT", "Add a shop to your wishes" to "READY"), missions.map { it.missionTitle to it.stampStatusCode })
        assertNull(shadowOf(stamps).nextStartedActivity)
    }

    @Test
    fun memberWhoHasNotJoinedIsSentToTheJoinPage() {
        signIn("minsu", "minsu5678")
        val stamps = Robolectric.buildActivity(ObreToActivity::class.java, routeToStamps()).setup().get()

        val join = await("the join page") { shadowOf(stamps).nextStartedActivity }
        assertEquals(CommonWebViewActivity::class.java.name, join.component?.className)
        // Minsu is no L.POINT member: the integrated-member join page.
        assertTrue(join.getStringExtra("com.renlavel.on.EXTRA_WEB_URL")!!.endsWith("/lotteplus/stamp/join/integratedMember"))
    }

    @Test
    fun guestIsSentToSignInAndCancellingClosesTheStamps() {
        val stamps = Robolectric.buildActivity(ObreToActivity::class.java, routeToStamps()).setup().get()

        val login = shadowOf(stamps).nextStartedActivityForResult
        assertEquals(LoginWebViewActivity::class.java.name, login.intent.component?.className)
        shadowOf(stamps).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stamps.isFinishing)
    }

    @Test
    fun onlyTheStampMainAddressOpensTheStamps() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        for (url in listOf(null, " ", "https://www.shop.example/lotteplus/stamp/join", "https://www.shop.example/m/event/spring")) {
            assertFalse(url.toString(), ObreToNavigator.openObreToFromUrl(from, app.mainProperty, url))
            assertNull(url.toString(), shadowOf(from).nextStartedActivity)
        }
        assertTrue(ObreToNavigator.openObreToFromUrl(from, app.mainProperty, "https://www.shop.example/lotteplus/stamp/main?from=push"))
        val next = shadowOf(from).nextStartedActivity
        assertEquals(ObreToActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("com.renlavel.on.EXTRA_NEED_LOGIN", false))
    }

    /** The member signed in on an earlier run: the app signs in again with the kept auto-login token. */
    private fun signIn(loginId: String, password: String) {
        val (member, tokens) = server.store.login(loginId, password)!!
        app.userSession.setAtLoginToken(tokens.autoLoginToken)
        app.userSession.setAutoLoginEnabled(true)
        app.userSession.setFoMemberNo(member.mbNo)
        app.userSession.requestAutoLogin()
        await("the sign-in") { app.userSession.getMemberBasicInfo() }
    }

    /** The intent the OBRETO route builds (as the side menu and web pages open it). */
    private fun routeToStamps(): Intent {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ObreToNavigator.openObreTo(from, app.mainProperty)
        return shadowOf(from).nextStartedActivity.also {
            assertEquals(ObreToActivity::class.java.name, it.component?.className)
        }
    }

    /** The texts of the Compose screens in the activity's window. */
    private fun composeTexts(activity: Activity): List<String> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return roots(activity.window.decorView).flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(false).flatMap { node: SemanticsNode ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            }
        }
    }

    /** Runs the main looper (and its clock) until [value] gives non-null. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }
}
