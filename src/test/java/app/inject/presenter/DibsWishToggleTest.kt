/*
 * Drives the wish (heart) toggle through the running app. startServer writes a data file in which
 * member hana already wishes LO1006, and each test logs in with ShopLogin.autoLogin and waits for
 * ProductWishManager to hold that wish before acting. The first test opens the home screen through
 * Mover, takes DibsViewModel from the screen's factory and checks each add or delete three ways:
 * against the dibsChanged answer, the manager's cache and the server's store. The second test
 * checks what logout and a refused sync do to the cached wishes.
 */
package app.inject.presenter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.wish.ProductWishManager
import com.google.gson.JsonParser
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import kotlinx.coroutines.runBlocking
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** A product's wish (heart) toggled from the home screen, through the server's wish list. */
@RunWith(RobolectricTestRunner::class)
class DibsWishToggleTest {

    /**
     * The data file lives in this folder, which the rule deletes after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer
    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        // Member hana's record gets a wish list that already holds LO1006, so there is a wish to
        // remove.
        server = ShopLogin.startServer(dataFile = ShopLogin.dataFile(folder.root, "hana") { member, _ ->
            member.add("wish", JsonParser.parseString("""["LO1006"]"""))
        })
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun wishToggleChangesTheMembersWishList() {
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        // After the login the app knows the member's wishes of the data file.
        ShopLogin.await("the wish list") { true.takeIf { ProductWishManager.isCacheReady() && ProductWishManager.isWished("LO1006") } }

        // A plain host activity starts the home screen through Mover. The started intent is then
        // read back with nextStartedActivity and used to build OnMainActivity, so the screen opens
        // with the extras Mover set.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Mover.move(Mover.Params(host, LinkType.HOME).apply { mallNo = "1" })
        val home = Robolectric.buildActivity(OnMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // A product card of the home list asks the screen's view-model factory for its wish model.
        val wish = ViewModelProvider(home, home.viewModelFactory)[DibsViewModel::class.java]
        // Answers are kept in arrival order, so the second toggle's answer is read at position 1.
        val answers = mutableListOf<IndexedDibsResponse>()
        // Only IndexedDibsResponse values are recorded; other values that dibsChanged emits are
        // ignored.
        wish.dibsChanged.observe(home) { (it as? IndexedDibsResponse)?.let(answers::add) }
        // The member's server-side record, used to check the store after each toggle.
        val member = server.store.memberByLoginId("hana")

        // The index passed here comes back in the answer together with the product number and
        // whether it is now wished.
        wish.addProduct("LO1001", "LO1001_1001", "PD1001", "N", index = 2)
        assertEquals(IndexedDibsResponse(true, 2, "LO1001"), ShopLogin.await("the added wish") { answers.lastOrNull() })
        assertTrue(ProductWishManager.isWished("LO1001"))
        assertTrue(server.store.isProductWished(member, "LO1001"))

        // Removes the wish that the data file seeded.
        wish.deleteProduct("LO1006", "LO1006_1001", "PD1006", "N", index = 4)
        assertEquals(IndexedDibsResponse(false, 4, "LO1006"), ShopLogin.await("the removed wish") { answers.getOrNull(1) })
        assertFalse(ProductWishManager.isWished("LO1006"))
        assertFalse(server.store.isProductWished(member, "LO1006"))
    }

    @Test
    fun logoutForgetsTheWishesAndAFailedSyncKeepsThem() {
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        ShopLogin.await("the wish list") { true.takeIf { ProductWishManager.isWished("LO1006") } }

        // The asserts follow logout with no wait, so the cache is cleared synchronously.
        app.userSession.requestLogout()
        assertFalse(ProductWishManager.isWished("LO1006"))
        assertFalse(ProductWishManager.isCacheReady())

        // Without a session the server refuses the list, and the wishes the app holds stay.
        ProductWishManager.addWishToCache("LO1001")
        // syncWishList reports the refused request by returning false.
        assertFalse(runBlocking { ProductWishManager.syncWishList() })
        assertTrue(ProductWishManager.isWished("LO1001"))
    }
}
