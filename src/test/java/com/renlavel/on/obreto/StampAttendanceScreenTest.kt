/*
 * Seeds the stub shop server's data with a cumulative attendance mission and its attendance
 * record, then runs one test against it. The test signs hana in, opens the stamp home from a bare
 * activity, taps the attendance entry and checks the title and count shown. The server starts and
 * its URL is published before each test. The URL is cleared before the server stops after it.
 */
package com.renlavel.on.obreto

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.mover.web.ObreToNavigator
import app.obreto.ObreToViewModel
import com.google.gson.JsonParser
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.clickCompose
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.application.LotteOnApplication
import org.junit.After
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

/** A stamp mission screen of the stamp home's NavGraph: the cumulative attendance, from the server's data. */
@RunWith(RobolectricTestRunner::class)
class StampAttendanceScreenTest {

    @get:Rule val dir = TemporaryFolder()
    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        // The shop runs a cumulative attendance mission (C_ATD, number 103): 3 of 7 stamps so far.
        val data = ShopLogin.dataFile(dir.root, "hana") { _, all ->
            all.getAsJsonArray("stampMissions").add(JsonParser.parseString(
                """{"misnNo": 103, "misnNm": "Week", "misnTypCd": "C_ATD", "misnTitle": "Check in all week", "stmpAccmCnt": 7, "stmpAccmStatCd": "READY"}"""))
            // The attendance record is a top-level entry of the whole data, not of the member, and
            // is tied to the mission by misnNo 103; its 3 earned and 7 cumulative stamps are what
            // the test expects to read as "3/7".
            all.add("stampAttendance", JsonParser.parseString(
                """[{"misnNo": 103, "titleString": "Seven days in a row earn a bonus", "earnTotalStampCount": 3, "cumulativeTotalStampCount": 7}]"""))
        }
        server = ShopServer.start(dataFile = data)
        // Published only after start, as baseUrl exists only once the server runs; stopServer
        // clears it first so no later test reads a stopped server's address.
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun attendanceEntryOfTheStampHomeShowsTheMembersAttendance() {
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        // A bare activity stands as the caller: the intent openObreTo starts is taken from its
        // shadow and used to build the stamp activity.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ObreToNavigator.openObreTo(from, app.mainProperty)
        val stamps = Robolectric.buildActivity(ObreToActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val viewModel = ViewModelProvider(stamps, stamps.viewHolderParams)[ObreToViewModel::class.java]
        // The block stays null until the config has a value and isHomeLoaded is true, so the tap
        // below comes only once the home and its missions are in.
        awaitTicking("the stamp home and its missions") { viewModel.configFlow.value.takeIf { viewModel.isHomeLoaded.value } }

        clickCompose(stamps, "누적 출석 스탬프")
        val shown = awaitTicking("the attendance") { composeTexts(stamps).takeIf { "Seven days in a row earn a bonus" in it } }
        assertTrue(shown.toString(), "Stamp attendance weekly title" in shown && "3/7" in shown)
    }
}
