package com.renlavel.on.obreto

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.mover.web.ObreToNavigator
import app.obreto.ObreToViewModel
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.composeTexts
import com.renlavel.on.HomeShellTestKit.tapCompose
import com.renlavel.on.application.LotteOnApplication
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import server.stub.ShopServer

/** The stamp home's exchange office and purchase stamps screens, each opened by its entry on the home, from the server's data. */
@RunWith(RobolectricTestRunner::class)
class StampMissionScreensTest {

    @get:Rule val dir = TemporaryFolder()
    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        // Hana has 3 stamps. The data adds a fixed-rate office (LP_DEFA, 10 points a stamp), a random
        // one (LP_RAND, 1 stamp a try for 30 points) and two orders' stamps: 2 still to be collected
        // with 1,200 points to come, and 1+1 collected.
        val data = StampScreens.dataFile(dir.root, "/shop/stamp-mission-screens.json")
        server = ShopServer.start(dataFile = data)
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(app).deviceMktFlag = "N"
        // Frames come only as the test moves the clock on: these screens' badges and animations never stop.
        ShadowChoreographer.setPaused(true)
    }

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stopServer() {
        StampScreens.close(opened)
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    private fun openStampHome(): ObreToActivity {
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ObreToNavigator.openObreTo(from, app.mainProperty)
        val stamps = Robolectric.buildActivity(ObreToActivity::class.java, shadowOf(from).nextStartedActivity).also { opened += it }.setup().get()
        val viewModel = ViewModelProvider(stamps, stamps.viewHolderParams)[ObreToViewModel::class.java]
        awaitTicking("the stamp home and its missions") { viewModel.configFlow.value.takeIf { viewModel.isHomeLoaded.value } }
        return stamps
    }

    @Test
    fun exchangeOfficeEntryShowsWhatTheMembersStampsGiveAtTheFixedOffice() {
        val stamps = openStampHome()
        tapCompose(stamps, "고정 교환소에서 스탬프를 L.POINT로 바꾸기")
        val shown = awaitTicking("the fixed office's offer") { composeTexts(stamps).takeIf { t -> t.any { "L.POINT로 교환할 수 있어요" in it } } }
        assertTrue(shown.toString(), shown.any { "스탬프 3개를\n30 L.POINT로 교환할 수 있어요" in it } && "Exchange all" in shown)
    }

    @Test
    fun exchangeAtTheFixedOfficeEarnsPointsAndARefusedOneShowsItsMessage() {
        val stamps = openStampHome()
        val viewModel = ViewModelProvider(stamps, stamps.viewHolderParams)[ObreToViewModel::class.java]
        tapCompose(stamps, "고정 교환소에서 스탬프를 L.POINT로 바꾸기")
        awaitTicking("the fixed office's offer") { composeTexts(stamps).takeIf { "Exchange all" in it } }
        // What the office's "Exchange all" button does: Hana's 3 stamps at 10 points each.
        viewModel.requestFixedRateExchange()
        assertEquals("30", awaitTicking("the exchange") { viewModel.applyData }.favorValue)
        // The same offer again: today's one exchange is used, so the server refuses it and says why.
        viewModel.requestFixedRateExchange()
        val dialog = awaitTicking("the refusal") { ShadowDialog.getLatestDialog() }
        assertTrue(composeTexts(dialog.window!!.decorView).toString(), "No exchange is left today." in composeTexts(dialog.window!!.decorView))
    }

    @Test
    fun exchangeAddsTheEarnedPointsToTheBalanceShownAndTheRandomOfficeAddsThemNoMore() {
        val stamps = openStampHome()
        val viewModel = ViewModelProvider(stamps, stamps.viewHolderParams)[ObreToViewModel::class.java]
        awaitTicking("the home's balance") { viewModel.lpointState.value.takeIf { it.count == 1200 } }
        // Hana's points change on the server: the office's header shows its own answer, 1,250.
        server.store.memberByLoginId("hana")!!.json.addProperty("points", 1250)
        tapCompose(stamps, "고정 교환소에서 스탬프를 L.POINT로 바꾸기")
        awaitTicking("the office's balance") { composeTexts(stamps).takeIf { "Stamp L.POINT1250Point" in it && "Exchange all" in it } }
        // Hana's 3 stamps at 10 points each join the balance shown.
        viewModel.requestFixedRateExchange()
        awaitTicking("the new balance") { composeTexts(stamps).takeIf { "Stamp L.POINT1280Point" in it } }
        stamps.onBackPressedDispatcher.onBackPressed()
        awaitTicking("the home") { composeTexts(stamps).takeIf { "Exchange all" !in it } }
        // Opening the random office then makes the balance shown, 1,280, its first figure and adds nothing to it.
        tapCompose(stamps, "랜덤 교환소에서 행운 도전하기")
        assertEquals(1280, awaitTicking("the random office's balance") { viewModel.lpointState.value.takeIf { it.first == 1280 } }.count)
    }

    @Test
    fun randomOfficeWinAddsTheWonPointsToTheBalanceShown() {
        val stamps = openStampHome()
        val viewModel = ViewModelProvider(stamps, stamps.viewHolderParams)[ObreToViewModel::class.java]
        awaitTicking("the home's balance") { viewModel.lpointState.value.takeIf { it.count == 1200 } }
        tapCompose(stamps, "랜덤 교환소에서 행운 도전하기")
        awaitTicking("the random office") { composeTexts(stamps).takeIf { "Stamp random try" in it } }
        // What the office's try button does: 1 stamp wins 30 points, shown once the result plays.
        viewModel.applyRandomExchange()
        awaitTicking("the new balance") { composeTexts(stamps).takeIf { "Stamp L.POINT1230Point" in it } }
    }

    @Test
    fun fixedOfficeSaysWhyTheStampsCannotBeExchanged() {
        val office = server.store.data.getAsJsonArray("stampExchangeOffices")[0].asJsonObject
        // No exchange left today.
        office.getAsJsonObject("memberExchangeInfo").addProperty("todayExchangeableCount", 0)
        val stamps = openStampHome()
        tapCompose(stamps, "고정 교환소에서 스탬프를 L.POINT로 바꾸기")
        val usedUp = awaitTicking("today's exchanges used up") { composeTexts(stamps).takeIf { "Collect more stamp" in it } }
        assertTrue(usedUp.toString(), usedUp.any { "오늘 교환 횟수는 모두 사용했어요" in it })

        // One exchange left, but the office takes 5 stamps at least and Hana has 3.
        office.getAsJsonObject("memberExchangeInfo").addProperty("todayExchangeableCount", 1)
        office.getAsJsonObject("exchangeOfficeCondition").addProperty("minExchangeStampLimitValue", 5)
        stamps.onBackPressedDispatcher.onBackPressed()
        awaitTicking("the home") { composeTexts(stamps).takeIf { t -> "Collect more stamp" !in t } }
        tapCompose(stamps, "고정 교환소에서 스탬프를 L.POINT로 바꾸기")
        val tooFew = awaitTicking("too few stamps") { composeTexts(stamps).takeIf { t -> t.any { "스탬프 5개부터 교환할 수 있어요" in it } } }
        assertTrue(tooFew.toString(), "Collect more stamp" in tooFew)
    }

    @Test
    fun purchaseStampsEntryShowsTheStampsOfTheMembersOrders() {
        val stamps = openStampHome()
        tapCompose(stamps, "구매 스탬프 받기")
        val shown = awaitTicking("the purchase stamps") { composeTexts(stamps).takeIf { "Corner Mart" in it } }
        // 2 stamps to collect, with the points their order brings; the collected order's 1+1 stamps.
        assertTrue(shown.toString(), shown.containsAll(listOf("Stamp purchase top title: 2", "+1200P Stamp purchase accumulated expect",
            "12.01", "Corner Mart", "1,200P 예정", "-", "11.20", "Book Hall", "300P", "1+1개",
            "Stamp purchase description top text: 스탬프 1개", "Stamp purchase description bottom text: 보너스 스탬프 2개")))
    }
}
