/*
 * Robolectric tests of the app's LoginManager against a ShopServer started per test. The tests
 * cover auto-login and logout, SSO login with an unknown and a real token, and a stored auto-login
 * token the server refuses. Requests finish asynchronously, so results are polled with
 * ShopLogin.await. The server's session store is checked to confirm each session opened or ended
 * there too.
 */
package app.di2

import com.renlavel.on.application.LotteOnApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer

/** The login session (LoginManager) against the shop's server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginSessionTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer
    private lateinit var session: LoginManager

    @Before
    fun startServer() {
        // The member's name comes from the data file: a renamed member shows under the new name.
        server = ShopLogin.startServer(dataFile = ShopLogin.dataFile(folder.root, "hana") { member, _ ->
            member.getAsJsonObject("profile").addProperty("mbNm", "Hana Moon")
        })
        session = (RuntimeEnvironment.getApplication() as LotteOnApplication).userSession
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun autoLoginFetchesTheMemberAndLogoutEndsTheSession() {
        assertEquals("Hana Moon", ShopLogin.autoLogin(server, session, "hana", "hana1234").mbNm)
        assertTrue(session.isLoggedIn())
        // The session id the app holds must map to "hana" on the server.
        val sid = session.getOnSid()
        assertEquals("hana", server.store.memberForSession(sid)?.loginId)

        session.requestLogout()
        // Logout is asynchronous, so the test waits until the server no longer knows the session
        // id.
        ShopLogin.await("the server to end the session") { true.takeIf { server.store.memberForSession(sid) == null } }
        assertFalse(session.isLoggedIn())
        assertNull(session.memberInfo)
        // After logout, the token reads as an empty string, not null.
        assertEquals("", session.getAutoLoginToken())
    }

    @Test
    fun ssoTokenOpensASessionAndAnUnknownOneDoesNot() {
        // An unknown token with the SSO flag set must end with no SSO login and no session.
        session.setSsoToken("not-a-token")
        session.setSsoLoginFlag(true)
        session.requestSsoLogin()
        ShopLogin.await("the refused SSO login") { true.takeIf { !session.isSsoLoggedIn() } }
        assertFalse(session.isLoggedIn())

        // A real token comes from a page login, in the "fo_sso_tkn" field.
        session.setSsoToken(ShopLogin.pageLogin(server, "hana", "hana1234")["fo_sso_tkn"].asString)
        session.requestSsoLogin()
        assertEquals("Hana Moon", ShopLogin.await("the member's info") { session.memberInfo }.mbNm)
        assertTrue(session.isLoggedIn())
        assertEquals("hana", server.store.memberForSession(session.getOnSid())?.loginId)
    }

    @Test
    fun aRefusedAutoLoginTokenEndsTheRestoredSession() {
        session.setAtLoginToken("expired-token")
        session.setAutoLoginEnabled(true)
        // At start the stored token alone counts as logged in, until the server is asked.
        session.restoreAutoLogin()
        // The token and flag alone make isLoggedIn() true before any request is made.
        assertTrue(session.isLoggedIn())

        // The server refuses the token, which logs out, clears the token and turns auto-login off.
        session.requestAutoLogin()
        ShopLogin.await("the refused auto-login to log out") { true.takeIf { !session.isLoggedIn() } }
        assertEquals("", session.getAutoLoginToken())
        assertFalse(session.isAutoLogin())
    }
}
