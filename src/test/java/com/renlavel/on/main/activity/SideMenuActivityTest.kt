/*
 * Opens the mall-4 home through the HOME landing route and taps its bottom bar's Category item,
 * which starts the side menu, then tests the menu built from that intent. setUp appends a mart
 * mall and a one-module tab to a copy of the server's data file and starts a server on it;
 * tearDown stops that server. The tests check the category list and the web page a tap opens, that
 * the menu finishes when its categories cannot be loaded, and that the footer's logout ends the
 * session both in the app and on the server.
 */
package com.renlavel.on.main.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlavel.R
import java.io.File
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.clickCompose
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.screen.CommonWebViewActivity
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The side menu: the category button of the malls other than mall 1 (here the mart's home) opens it. */
@RunWith(RobolectricTestRunner::class)
class SideMenuActivityTest {

    /**
     * Started in setUp for each test. One test shuts it down partway through.
     */
    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A mart (mall 4): its home's category button opens the side menu.
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        data.getAsJsonArray("malls").add(JsonObject().apply {
            addProperty("mallNo", "4"); addProperty("mallCd", "LTMT"); addProperty("mallNm", "Acme Mart")
            addProperty("dshopNo", "7000"); addProperty("color", "#00AA00"); addProperty("image", "{server}/img/mall-4.png")
        })
        data.getAsJsonArray("tabs").add(JsonObject().apply {
            addProperty("dshopNo", "7001"); addProperty("dshopNm", "Fresh"); addProperty("mallNo", "4"); addProperty("homeYn", "Y")
            // The tab has only home-title. openSideMenu recognises the mart's home by that
            // module's text, "Picked for you".
            add("modules", JsonParser.parseString("""["home-title"]"""))
        })
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        // Tests read baseUrl from this server, so expected URLs match whatever address it was
        // given.
        server = ShopLogin.startServer(dataFile = file)
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @After
    fun tearDown() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun showsTheCategoriesAndATapOpensOne() {
        val menu = openSideMenu()
        // The wait for "Shoes" makes sure the list has loaded before the other categories are
        // checked.
        val shown = await("the categories") { texts(menu.window.decorView).takeIf { "Shoes" in it } }
        // The shown list doubles as the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf("Outer", "Knit", "Bags", "Customer center")))

        tap(menu.window.decorView, "Shoes")
        val page = shadowOf(menu).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, page.component?.className)
        // The category's page URL is built from the server's base URL and the category name.
        assertEquals("${server.baseUrl}/m/display/category/Shoes", page.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    @Test
    fun closesWhenTheCategoriesCannotBeHad() {
        // beforeTap shuts the server down after the home has loaded but before Category is tapped,
        // so only the menu's own load fails.
        val menu = openSideMenu(beforeTap = { server.shutdown() })
        await("the side menu to close") { menu.takeIf { it.isFinishing } }
    }

    @Test
    fun aSignedInMemberLogsOutFromTheFooter() {
        val session = (app as LotteOnApplication).userSession
        ShopLogin.signInWithKeptToken(server, session, "hana", "hana1234")
        // The session id is kept so the server can be asked afterwards whether any member is still
        // tied to it.
        val sid = session.getSessionId()
        val menu = openSideMenu()
        val logout = app.getString(R.string.app_setting_logout)
        await("the footer") { texts(menu.window.decorView).takeIf { logout in it } }
        tap(menu.window.decorView, logout)
        // The app side has to report being logged out before the server side is checked.
        await("the logout") { session.takeIf { !it.isLoggedIn() } }
        // The stand-in ends the member's session too.
        await("the stand-in's logout") { server.store.takeIf { it.memberForSession(sid) == null } }
    }

    /** Opens the mart's home and taps Category in its bottom bar. */
    private fun openSideMenu(beforeTap: () -> Unit = {}): SideMenuActivity {
        // A plain AppCompatActivity serves as the screen the landing opens from. The intent it
        // records is the mart's home.
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, LinkType.HOME).apply { mallNo = "4" })
        val home = Robolectric.buildActivity(LotteMainActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // This runs on awaitTicking, as the mart's home only shows its module text as the main
        // clock moves on.
        awaitTicking("the mart's home") { home.takeIf { "Picked for you" in texts(it.window.decorView) } }
        beforeTap()
        clickCompose(home, app.getString(R.string.actionbar_category))
        val intent = shadowOf(home).nextStartedActivity
        // The assertion fails early if the tap opened some other screen.
        assertEquals(SideMenuActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SideMenuActivity::class.java, intent).setup().get()
    }

    /** Taps the view showing [text]: the nearest clickable view around it. */
    private fun tap(root: View, text: String) {
        // Matches a TextView whose whole text equals the given text, searching depth-first.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view: View? = find(root) ?: throw AssertionError("nothing shows $text")
        // Walks up the parents until one has a click listener, since the label may sit inside a
        // clickable row. It fails if no ancestor is clickable.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("$text is not clickable")).performClick()
        // idle lets the click's handlers run before the caller reads any started intent.
        idle()
    }
}
