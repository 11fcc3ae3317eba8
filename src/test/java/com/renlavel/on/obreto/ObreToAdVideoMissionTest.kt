package com.renlavel.on.obreto

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.di2.ShopLogin.await
import app.obreto.ObreToViewModel
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.HomeShellTestKit.routeIntent
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import java.time.Duration
import link.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import app.di2.ShopServerRule

/**
 * The video-ad stamp mission (L_STAMP_AD_VIDEO route): watching the ad to its end completes the mission;
 * a video that cannot be played tells the viewer so and earns nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ObreToAdVideoMissionTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @Test
    fun watchedAdCompletesTheMissionOnceWithItsStamps() {
        val member = ShopLogin.signInWithKeptToken(server, app.userSession, "hana", "hana1234")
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
        val video = routeIntent(LinkType.L_STAMP_AD_VIDEO) {
            adCount = 0
            videoUrl = "${server.baseUrl}/video/mission-102.mp4"
            missionNo = 102
            stampAccmCnt = 2
            isMissionComplete = false
        }
        assertEquals(ObreToADVideoActivity::class.java.name, video.component?.className)
        return Robolectric.buildActivity(ObreToADVideoActivity::class.java, video).setup().get()
    }

    @Test
    fun videoThatCannotBePlayedStopsTheCountdownAndGivesNoStamps() {
        val member = ShopLogin.signInWithKeptToken(server, app.userSession, "hana", "hana1234")
        // Mission 102's video (5 seconds to watch) is nowhere on the server.
        val video = routeIntent(LinkType.L_STAMP_AD_VIDEO) {
            adCount = 5
            videoUrl = "${server.baseUrl}/video/none.mp4"
            missionNo = 102
            stampAccmCnt = 2
            isMissionComplete = false
        }
        val ad = Robolectric.buildActivity(ObreToADVideoActivity::class.java, video).setup().get()

        val dialog = awaitTicking("the playback error") { ShadowDialog.getLatestDialog() }
        assertEquals(listOf("동영상 재생에 실패했습니다\n다시 시도해 주세요"), composeTexts(dialog.window!!.decorView).take(1))
        // The countdown stands still behind it: no close button, no stamps.
        val left = composeTexts(ad).single().toInt()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(listOf("$left"), composeTexts(ad))
        assertTrue(left > 0)
        assertFalse(server.store.isMissionDone(member, 102))
        assertEquals(3, server.store.stampCount(member))

        // Closing the message closes the ad.
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ad.isFinishing)
    }
}
