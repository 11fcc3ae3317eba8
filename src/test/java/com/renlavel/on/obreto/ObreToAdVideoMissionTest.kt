package com.renlavel.on.obreto

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di2.ConfigPrefStore
import app.obreto.ObreToViewModel
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import java.time.Duration
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The video-ad stamp mission (L_STAMP_AD_VIDEO route): watching the ad to its end completes the mission. */
@RunWith(RobolectricTestRunner::class)
class ObreToAdVideoMissionTest {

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
    fun watchedAdCompletesTheMissionOnceWithItsStamps() {
        val (member, tokens) = server.store.login("hana", "hana1234")!!
        app.userSession.setAtLoginToken(tokens.autoLoginToken)
        app.userSession.setAutoLoginEnabled(true)
        app.userSession.setFoMemberNo(member.mbNo)
        app.userSession.requestAutoLogin()
        await("the sign-in") { app.userSession.getMemberBasicInfo() }
        assertEquals(3, server.store.stampCount(member))

        // Mission 102 gives 2 stamps; its ad has run out its countdown.
        watchAdOfMission102()
        await("the mission's stamps") { server.store.stampCount(member).takeIf { it == 5 } }
        assertEquals(true, server.store.isMissionDone(member, 102))

        // Done before: the server refuses it (422), no stamps are added and the mission list is
        // reloaded, now showing the mission done.
        val again = watchAdOfMission102()
        val viewModel = ViewModelProvider(again, again.viewModelFactory)[ObreToViewModel::class.java]
        val missions = await("the reloaded missions") { (viewModel.configFlow.value as? ObreToMissionListModel)?.data }
        assertEquals("CMPT", missions.single { it.missionNumber == 102 }.stampStatusCode)
        assertEquals(5, server.store.stampCount(member))
    }

    /** The video ad of mission 102 as the L_STAMP_AD_VIDEO route opens it, with its countdown run out. */
    private fun watchAdOfMission102(): ObreToADVideoActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, LinkType.L_STAMP_AD_VIDEO).apply {
            adCount = 0
            videoUrl = "${server.baseUrl}/video/mission-102.mp4"
            missionNo = 102
            stampAccmCnt = 2
            isMissionComplete = false
        })
        val video = shadowOf(from).nextStartedActivity
        assertEquals(ObreToADVideoActivity::class.java.name, video.component?.className)
        return Robolectric.buildActivity(ObreToADVideoActivity::class.java, video).setup().get()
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
