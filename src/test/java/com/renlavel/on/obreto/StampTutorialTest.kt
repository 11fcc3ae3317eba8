package com.renlavel.on.obreto

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.mover.web.ObreToNavigator
import app.obreto.ObreToViewModel
import com.google.gson.JsonParser
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.HomeShellTestKit.tapCompose
import com.renlavel.on.application.LotteOnApplication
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.stub.Member
import server.stub.ShopServer

/** The stamp tutorial: its steps on the stamp home and the two exchange offices, each posted to the server once gone through. */
@RunWith(RobolectricTestRunner::class)
class StampTutorialTest {

    @get:Rule val dir = TemporaryFolder()
    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        // Hana has not been through the tutorial: the stamp home's step, then the fixed and the random office's.
        val data = StampScreens.dataFile(dir.root, "/shop/stamp-tutorial.json") { member ->
            member.add("stampTutorial", JsonParser.parseString("""["step1", "step2", "step3"]"""))
        }
        server = ShopServer.start(dataFile = data)
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(app).deviceMktFlag = "N"
        // Frames come only as the test moves the clock on: the tutorial's animation never stops.
        ShadowChoreographer.setPaused(true)
    }

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stopServer() {
        StampScreens.close(opened)
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    private fun openStampHome(): Pair<ObreToActivity, ObreToViewModel> {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ObreToNavigator.openObreTo(from, app.mainProperty)
        val stamps = Robolectric.buildActivity(ObreToActivity::class.java, shadowOf(from).nextStartedActivity).also { opened += it }.setup().get()
        val viewModel = ViewModelProvider(stamps, stamps.viewHolderParams)[ObreToViewModel::class.java]
        awaitTicking("the stamp home") { viewModel.isHomeLoaded.value.takeIf { it } }
        return stamps to viewModel
    }

    private fun tutorialShown(stamps: Activity) = composeTexts(stamps).filter { it.startsWith("Stamp tutorial") }

    @Test
    fun tutorialShowsUntilTheMemberHasSteppedThroughIt() {
        val member: Member = ShopLogin.signInWithKeptToken(server, app.userSession, "hana", "hana1234")
        val (stamps, viewModel) = openStampHome()
        awaitTicking("the home's tutorial") { tutorialShown(stamps).takeIf { "Stamp tutorial step1" in it } }

        // The home's step takes two taps: the first shows its second picture, the second posts the step.
        tapCompose(stamps, "Stamp tutorial step1")
        awaitTicking("the second picture") { viewModel.tutorialState.value.takeIf { tutorialShown(stamps) == listOf("Stamp tutorial step1") } }
        assertTrue(server.store.isTutorialDue(member, "step1"))
        tapCompose(stamps, "Stamp tutorial step1")
        awaitTicking("the home's step posted") { Unit.takeIf { !server.store.isTutorialDue(member, "step1") && tutorialShown(stamps).isEmpty() } }

        // The fixed office shows its own step; back goes through it, and the office stays open.
        tapCompose(stamps, "고정 교환소에서 스탬프를 L.POINT로 바꾸기")
        awaitTicking("the office's tutorial") { tutorialShown(stamps).takeIf { it == listOf("Stamp tutorial step2") } }
        stamps.onBackPressedDispatcher.onBackPressed()
        awaitTicking("the office's step posted") { Unit.takeIf { !server.store.isTutorialDue(member, "step2") && tutorialShown(stamps).isEmpty() } }
        assertFalse(stamps.isFinishing)
        assertTrue(composeTexts(stamps).any { "L.POINT로 교환할 수 있어요" in it })

        // Back on the home, the random office shows the last step.
        stamps.onBackPressedDispatcher.onBackPressed()
        awaitTicking("the home") { composeTexts(stamps).takeIf { t -> t.none { "L.POINT로 교환할 수 있어요" in it } } }
        tapCompose(stamps, "랜덤 교환소에서 행운 도전하기")
        awaitTicking("the random office's tutorial") { tutorialShown(stamps).takeIf { it == listOf("Stamp tutorial step3") } }
        tapCompose(stamps, "Stamp tutorial step3")
        awaitTicking("the random office's step posted") { Unit.takeIf { !server.store.isTutorialDue(member, "step3") && tutorialShown(stamps).isEmpty() } }

        // Gone through: the stamp home no longer shows it.
        val (again, againModel) = openStampHome()
        awaitTicking("the missions") { againModel.configFlow.value }
        assertEquals(false to "", againModel.tutorialState.value)
        assertEquals(emptyList<String>(), tutorialShown(again))
    }
}
