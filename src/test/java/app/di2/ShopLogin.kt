package app.di2

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlavel.on.retrofit.model.MemberBasicInfo
import java.io.File
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.stub.Member
import server.stub.ShopServer

/** Test helper: runs the server stand-in and logs a member of its data file in, the way the app does. */
object ShopLogin {

    /** Starts the server stand-in (on [dataFile], else on its own data file) and points the app at it. */
    fun startServer(dataFile: File? = null): ShopServer =
        ShopServer.start(dataFile = dataFile).also { System.setProperty(ShopServer.URL_PROPERTY, it.baseUrl) }

    /** Stops the server stand-in and takes the app's pointer to it away. */
    fun stopServer(server: ShopServer) {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    /** A copy of the server's data file in [dir], changed by [edit] on the member of [id] (and the whole data). */
    fun dataFile(dir: File, id: String, edit: (member: JsonObject, data: JsonObject) -> Unit): File {
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        edit(data.getAsJsonArray("members").map { it.asJsonObject }.first { it["loginId"].asString == id }, data)
        return File(dir, "shop-data.json").apply { writeText(data.toString()) }
    }

    /** What the login web page gets from the server for an ID and password, and hands to the app. */
    fun pageLogin(server: ShopServer, id: String, password: String): JsonObject {
        val request = Request.Builder().url("${server.baseUrl}/member/v1/rest/login")
            .post(FormBody.Builder().add("loginId", id).add("password", password).build()).build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
    }

    /**
     * Keeps the page's auto-login token as the login page leaves it, then logs in with it as the
     * app's next start does; gives the member's info once it has arrived.
     */
    fun autoLogin(server: ShopServer, session: LoginManager, id: String, password: String): MemberBasicInfo {
        val page = pageLogin(server, id, password)
        session.setAtLoginToken(page["fo_at_tkn"].asString)
        session.setFoMemberNo(page["fo_mno"].asString)
        session.setAutoLoginEnabled(true)
        session.requestAutoLogin(fromSplash = true)
        return await("the member's info") { session.memberInfo }
    }

    /** Keeps the auto-login token of the member of [id] as an earlier run of the app left it; gives the member. */
    fun keepAutoLoginToken(server: ShopServer, session: LoginManager, id: String, password: String): Member {
        val (member, tokens) = server.store.login(id, password)!!
        session.setAtLoginToken(tokens.autoLoginToken)
        session.setAutoLoginEnabled(true)
        session.setFoMemberNo(member.mbNo)
        return member
    }

    /** The member signed in on an earlier run: the app signs in again with the kept auto-login token. */
    fun signInWithKeptToken(server: ShopServer, session: LoginManager, id: String, password: String): Member {
        val member = keepAutoLoginToken(server, session, id, password)
        session.requestAutoLogin()
        await("the sign-in") { session.getMemberBasicInfo() }
        return member
    }

    /** Runs the main looper (and its clock) until [value] gives non-null; the app works on background threads too. */
    fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }
}

/** Test rule: the server stand-in on its own data file, the app pointed at it; stopped after the test. */
class ShopServerRule : ExternalResource() {
    lateinit var server: ShopServer

    override fun before() {
        server = ShopLogin.startServer()
    }

    override fun after() = ShopLogin.stopServer(server)
}
