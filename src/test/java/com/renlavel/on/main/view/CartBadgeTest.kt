/*
 * Checks that the home header's cart badge shows how many lines are in the signed-in member's
 * server-side cart. The Before method writes a data file for member hana with three cart lines and
 * starts the server. The test signs in, routes HOME for mall 1 from a bare host, builds the
 * started main screen, and polls the badge until it has text. The After method stops the server.
 */
package com.renlavel.on.main.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.gson.JsonParser
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.mover.Mover
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The home header's cart badge counts the member's cart on the server. */
@RunWith(RobolectricTestRunner::class)
class CartBadgeTest {

    /**
     * Holds the generated data file; JUnit deletes the folder after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer
    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        // Three different items in the member's cart in the data file.
        server = ShopLogin.startServer(dataFile = ShopLogin.dataFile(folder.root, "hana") { member, _ ->
            member.add("cart", JsonParser.parseString(
                """[{"spdNo": "LO1002", "sitmNo": "LO1002_1001", "qty": 1}, {"spdNo": "LO1004", "sitmNo": "LO1004_1001", "qty": 2},
                   {"spdNo": "LO1007", "sitmNo": "LO1007_1001", "qty": 1}]"""))
        })
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun homeHeaderShowsTheMembersCartCount() {
        // Signs in before the home screen exists, so the header loads the cart as hana.
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The HOME route fills the intent the home screen is then built from.
        Mover.move(Mover.Params(host, LinkType.HOME).apply { mallNo = "1" })
        val home = Robolectric.buildActivity(OnMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val badge = home.findViewById<TextView>(com.renlavel.R.id.cartCountBadge)
        // ifEmpty turns an empty badge into null, so await keeps polling until the count arrives.
        assertEquals("3", ShopLogin.await("the cart count") { badge.text.toString().ifEmpty { null } })
        assertEquals(View.VISIBLE, badge.visibility)
    }
}
