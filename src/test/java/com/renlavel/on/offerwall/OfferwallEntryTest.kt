package com.renlavel.on.offerwall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.di2.ShopLogin.await
import co.vellezo.offerwall.ui.show.AOShowActivity
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.HomeShellTestKit.routeIntent
import com.renlavel.on.HomeShellTestKit.texts
import java.lang.ref.WeakReference
import offerwall.core.OfferWallSdk
import org.robolectric.util.ReflectionHelpers
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.webview.LoginWebViewActivity
import link.LinkType
import offerwall.core.OfferwallSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import app.di2.ShopServerRule

/** The offerwall entry (OFFERWALL route): the member gate, then the SDK's offer list from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OfferwallEntryTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        ConfigPrefStore(app).deviceMktFlag = "N"
        // The SDK keeps the context of the process's first application; each test has a new one.
        ReflectionHelpers.setStaticField(OfferWallSdk::class.java, "applicationContext", WeakReference<Context>(app))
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
        val member = ShopLogin.keepAutoLoginToken(server, app.userSession, loginId, password)
        app.userSession.requestAutoLogin()
        await("the sign-in") { app.userSession.getMemberBasicInfo()?.takeIf { it.mbNo == member.mbNo && it.mbCsfCd == member.profile["mbCsfCd"].asString } }
    }

    /** The intent the OFFERWALL route builds (web pages' showOfferwall, deep links). */
    private fun routeToOfferwall(): Intent {
        return routeIntent(LinkType.OFFERWALL).also {
            assertEquals(OfferwallActivity::class.java.name, it.component?.className)
        }
    }
}
