package com.renlavel.on.offerwall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di2.ConfigPrefStore
import co.vellezo.offerwall.ui.show.AOShowActivity
import java.lang.ref.WeakReference
import offerwall.core.OfferWallSdk
import org.robolectric.util.ReflectionHelpers
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.LoginWebViewActivity
import java.time.Duration
import link.LinkType
import offerwall.core.OfferwallSdk
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.stub.ShopServer

/** The offerwall entry (OFFERWALL route): the member gate, then the SDK's offer list from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OfferwallEntryTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        server = ShopServer.start()
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(app).deviceMktFlag = "N"
        // The SDK keeps the context of the process's first application; each test has a new one.
        ReflectionHelpers.setStaticField(OfferWallSdk::class.java, "applicationContext", WeakReference<Context>(app))
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun fullMemberGetsTheOfferListWithTheServersOffers() {
        signIn("hana", "hana1234")
        Robolectric.buildActivity(OfferwallActivity::class.java, routeToOfferwall()).setup()

        val show = await("the offer list") { shadowOf(app).nextStartedActivity }
        assertEquals(AOShowActivity::class.java.name, show.component?.className)
        // The offerwall service knows the member by the offerwall id of the member's data.
        assertEquals("ow-10000001", OfferwallSdk.userKey)
        val list = Robolectric.buildActivity(AOShowActivity::class.java, show).setup().get()
        // Of the server's three offers only the open one counts (300): one is done (100), one cannot be joined yet (50).
        await("the points to earn") { texts(list.window.decorView).firstOrNull { it == "Lotteon point amount: 300" } }
    }

    @Test
    fun gateSendsGuestsToSignInAndTurnsAwayEasyAndCorporateMembers() {
        val guest = Robolectric.buildActivity(OfferwallActivity::class.java, routeToOfferwall()).setup().get()
        val login = shadowOf(guest).nextStartedActivityForResult
        assertEquals(LoginWebViewActivity::class.java.name, login.intent.component?.className)
        shadowOf(guest).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(guest.isFinishing)
        // The offerwall was the task's only screen: leaving it opens the home.
        assertEquals(OnMainActivity::class.java.name, shadowOf(guest).nextStartedActivity.component?.className)
        shadowOf(guest).clearNextStartedActivities()

        server.store.members.first { it.loginId == "minsu" }.profile.addProperty("mbCsfCd", "EML_EASN_MB")
        signIn("minsu", "minsu5678")
        Robolectric.buildActivity(OfferwallActivity::class.java, routeToOfferwall()).setup()
        val notice = await("the easy-member notice") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(composeTexts(notice.window!!.decorView).contains("Offerwall simple member"))
        assertNull(shadowOf(app).nextStartedActivity)

        server.store.members.first { it.loginId == "minsu" }.profile.addProperty("mbCsfCd", "CORP_MB")
        signIn("minsu", "minsu5678")
        Robolectric.buildActivity(OfferwallActivity::class.java, routeToOfferwall()).setup()
        assertEquals("기업회원은 바로적립 서비스를 이용할 수 없습니다.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The member signed in on an earlier run: the app signs in again with the kept auto-login token. */
    private fun signIn(loginId: String, password: String) {
        val (member, tokens) = server.store.login(loginId, password)!!
        app.userSession.setAtLoginToken(tokens.autoLoginToken)
        app.userSession.setAutoLoginEnabled(true)
        app.userSession.setFoMemberNo(member.mbNo)
        app.userSession.requestAutoLogin()
        await("the sign-in") { app.userSession.getMemberBasicInfo()?.takeIf { it.mbNo == member.mbNo && it.mbCsfCd == member.profile["mbCsfCd"].asString } }
    }

    /** The intent the OFFERWALL route builds (web pages' showOfferwall, deep links). */
    private fun routeToOfferwall(): Intent {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, LinkType.OFFERWALL))
        return shadowOf(from).nextStartedActivity.also {
            assertEquals(OfferwallActivity::class.java.name, it.component?.className)
        }
    }

    private fun texts(v: View): List<String> = (if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    private fun composeTexts(v: View): List<String> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return roots(v).flatMap { root ->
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
