/*
 * Runs the timer deal module on the stub server, with the deal's end time set by each test
 * relative to the current clock. There is no @Before, so every test must call startServer itself.
 * It merges timer-deals.json into the server's data, overwrites the first set's dpEndDttm, writes
 * the result to the temporary folder and serves it. ShopTabScreen then opens the "Timer deals"
 * tab, and holder() creates and binds the module's holder. stopServer runs after each test and
 * needs startServer to have run first.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.os.Looper
import android.view.View
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's timer deal module (pd_timer_n01; test data timer-deals.json, a "Timer deals" tab),
 * through the real converter (PdTimerN01Converter), the ViewHolderType registry and its holder
 * (ProductInfinityRelationViewHolder with its ProductAdapter).
 */
@RunWith(RobolectricTestRunner::class)
class TimerDealModuleTest {

    /**
     * A JUnit rule: the folder is created before each test and deleted after it. It holds the
     * written shop-data.json.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Set only by startServer. If a test never calls it, reading it in stopServer throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: ShopServer

    /** Starts the server with the deals ending [hoursLeft] hours from now. */
    private fun startServer(hoursLeft: Int) {
        // The server's own data file is the base, so its existing tabs and modules stay in place.
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        val added = javaClass.getResourceAsStream("/shop/timer-deals.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
        // Targets modules[0].sets[0] of the test data. The end time is formatted in the default
        // locale as yyyy-MM-dd HH:mm:ss. For hoursLeft = 2 that is now + 7,200,000 ms; the
        // trailing 1000L keeps the product in Long.
        added.getAsJsonArray("modules")[0].asJsonObject.getAsJsonArray("sets")[0].asJsonObject.addProperty("dpEndDttm",
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() + hoursLeft * 60 * 60 * 1000L)))
        // The test data's tabs and modules are appended to the base arrays, not swapped in.
        listOf("tabs", "modules").forEach { key -> data.getAsJsonArray(key).addAll(added.getAsJsonArray(key)) }
        // A fixed file name inside the per-test folder, so each test's server reads its own data.
        server = ShopLogin.startServer(File(folder.root, "shop-data.json").apply { writeText(data.toString()) })
        // The same preferences ShopTabServer sets before its server is used.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun timerDealsShowTheirProductsUnderTheCountdownAndOpenThemOrTheMorePage() {
        startServer(hoursLeft = 2)
        val tab = ShopTabScreen("Timer deals")
        val module = tab.holder(ViewHolderType.PD_TIMER_N01_VIEW_HOLDER).itemView
        // The title, then the time left (1 h 59 min and some seconds) counting down.
        assertEquals(listOf("Deals until midnight", "01"), texts(module).take(2))
        val products = lists(module).first()
        assertEquals(2, products.adapter!!.itemCount)
        // Child 0 is the first laid-out card. texts() lists its visible texts in view order,
        // parent before children.
        assertEquals(listOf("10%", "89,000", "99,000", "Contoso Sport Everyday running sneakers"), texts(products.getChildAt(0)))
        products.getChildAt(0).performClick()
        // nextStarted() idles first. Pages opened at start-up were already drained by the
        // ShopTabScreen constructor, so this is the tap's page.
        val product = tab.nextStarted()
        assertProduct("LO1003", product)
        module.findViewById<View>(R.id.more).performClick()
        val page = tab.nextStarted()
        assertWebPage("${server.baseUrl}/m/deal/today", page)
    }

    @Test
    fun aDayOrMoreLeftHidesTheCountdown() {
        // Thirty hours is more than a day, so the timer layout must be GONE once bound.
        startServer(hoursLeft = 30)
        val module = ShopTabScreen("Timer deals").holder(ViewHolderType.PD_TIMER_N01_VIEW_HOLDER).itemView
        assertEquals(View.GONE, module.findViewById<View>(R.id.clTimerLayout).visibility)
    }

    @Test
    fun theHiddenCountdownShowsOnceLessThanADayIsLeft() {
        startServer(hoursLeft = 25)
        val module = ShopTabScreen("Timer deals").holder(ViewHolderType.PD_TIMER_N01_VIEW_HOLDER).itemView
        // Runs the main looper's tasks across 61 minutes of its clock. Of the 25 hours set, less
        // than a day then remains, and the test expects the timer layout to show again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        assertEquals(View.VISIBLE, module.findViewById<View>(R.id.clTimerLayout).visibility)
    }
}
