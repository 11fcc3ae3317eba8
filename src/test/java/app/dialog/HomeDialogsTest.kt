package app.dialog

import android.os.Looper
import app.di2.ConfigPrefStore
import app.ui.binding.DialogExitAdBinding
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.homeIntent
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.Preload
import com.renlavel.on.retrofit.model.PreloadConstants
import com.renlavel.on.webview.screen.CommonWebViewActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.junit.Rule
import app.di2.ShopServerRule

/** The home's dialogs: the event popup it opens after its tabs, and the exit ad it shows on leaving. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication() as LotteOnApplication
    /**
     * A new ConfigPrefStore is made on each access. The tests rely on values written through one
     * store being read back through another, and by the home itself.
     */
    private val config get() = ConfigPrefStore(app)

    @Before
    fun setUp() {
        config.apply { deviceMktFlag = "N"; wasShownCoachMarkRenewal = true }
    }

    @Test
    fun eventPopupImageOpensItsPage() {
        val home = openHome()
        // await keeps polling until the newest dialog casts to PopupDialog2, so a late popup
        // answer ends in a timeout message rather than a failed cast.
        val popup = await("the event popup") { ShadowDialog.getLatestDialog() as? PopupDialog2 }
        assertTrue(popup.isShowing)
        assertEquals(1, popup.binding.imgViewPager.adapter?.count)
        // A tap on the popup's image.
        popup.binding.imgViewPager.findViewWithTag<android.view.View>(0).performClick()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, page.component?.className)
        assertEquals("${server.baseUrl}/m/event/spring", page.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        assertFalse(popup.isShowing)
    }

    @Test
    fun popupImageAfterAnEntryWithoutImageOpensItsOwnPage() {
        // Marks the event popup as shown now before the home starts, and the test then builds and
        // shows its own PopupDialog2 below.
        config.eventPopupShowTime = System.currentTimeMillis()
        val home = openHome()
        // The first entry (type 02) has coupons and no image; the second has the image and the
        // link. The click on the page tagged 0 must open the second entry's link.
        val model = Gson().fromJson("""{"ppupTyp": "POPUP", "popupOwner": "MAIN", "ppupTypList": [
            {"ppupNo": "9002", "ppupTypCd": "02", "popupCpnList": [{"cpnGrpNo": "CG9001"}]},
            {"ppupNo": "9001", "ppupTypCd": "01", "imgFullPath": "${server.baseUrl}/img/popup-spring.png", "imgUrl": "${server.baseUrl}/m/event/spring"}]}""",
            PopupInfoRespModel::class.java)
        val popup = PopupDialog2(home, model).apply { show() }
        idle()
        popup.binding.imgViewPager.findViewWithTag<android.view.View>(0).performClick()
        assertEquals("${server.baseUrl}/m/event/spring", shadowOf(home).nextStartedActivity.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    @Test
    fun notTodayHidesThePopupUntilTomorrow() {
        val first = openHome()
        val popup = await("the event popup") { ShadowDialog.getLatestDialog() as? PopupDialog2 }
        // A tap on the label ticks the check box and at once stores two values: the current time
        // as the show time, and 9001 as the latest popup number.
        popup.binding.tvEventCheck.performClick()
        assertTrue(popup.binding.eventCheck.isChecked)
        assertTrue(System.currentTimeMillis() - config.eventPopupShowTime < 60_000)
        assertEquals(9001L, config.eventPopupLatestNo)
        popup.binding.closeBtn.performClick()
        assertFalse(popup.isShowing)
        first.finish()

        // The same day: the home gets the popup answer but shows nothing.
        val again = openHome()
        // mainPopupData is read by reflection to know the popup answer has arrived. Only after
        // that can the unchanged latest dialog show that nothing new was raised.
        await("the popup answer") { ReflectionHelpers.getField<Any?>(again, "mainPopupData") }
        assertTrue(ShadowDialog.getLatestDialog() === popup)

        // Unticked (or another day): it shows again.
        config.eventPopupShowTime = 0L
        val next = openHome()
        // Waits for a PopupDialog2 other than the first one; its check box must start unticked.
        assertFalse(await("the popup on the next day") { (ShadowDialog.getLatestDialog() as? PopupDialog2)?.takeIf { it !== popup } }
            .binding.eventCheck.isChecked)
        next.finish()
    }

    @Test
    fun backShowsTheExitAdWhoseButtonsAct() {
        // The splash downloaded an exit ad and kept its texts.
        PreloadConstants.DOWNLOADFILE.exitAdImageFile(app).apply { parentFile?.mkdirs() }.writeBytes(ByteArray(64) { 1 })
        // Each display target is parsed from JSON with a prirRnkg rank. The entity built from them
        // is placed on the application's main property before the home starts.
        fun target(json: String) = Gson().fromJson(json, Preload.PreloadModule.DpLnkDpTgtSet.DtgtJsn::class.java)
        app.mainProperty.deepLink = ExitAdEntity(
            target("""{"prirRnkg": 1, "appLnkUrl": "${server.baseUrl}/m/event/exit"}"""),
            target("""{"prirRnkg": 2, "txtCnts": "See the sale"}"""),
            target("""{"prirRnkg": 3, "txtCnts": "AD", "txtClrVal": "#FFFFFF"}"""),
            null, "exit")
        // Marks the event popup as shown now, before the home starts.
        config.eventPopupShowTime = System.currentTimeMillis()
        val home = openHome()

        val ad = back(home)
        assertEquals("See the sale", ad.moveLinkButton.text.toString())
        // The ad label shows the app's label_ad string, not the AD text of the third target.
        assertEquals(app.getString(R.string.label_ad), ad.adText.text.toString())
        ad.moveLinkButton.performClick()
        idle()
        assertEquals("${server.baseUrl}/m/event/exit", shadowOf(home).nextStartedActivity.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        // The link button removes the exit_ad fragment as well as starting the web screen.
        assertNull(home.supportFragmentManager.findFragmentByTag("exit_ad"))

        // Each back press shows a fresh exit ad. Close only removes it and leaves the home
        // running, while the close-app button finishes the activity.
        back(home).closeButton.performClick()
        idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("exit_ad"))
        assertFalse(home.isFinishing)

        back(home).closeAppButton.performClick()
        assertTrue(home.isFinishing)
    }

    // ---- the program's joins ----

    private fun openHome(): OnMainActivity {
        val home = Robolectric.buildActivity(OnMainActivity::class.java, homeIntent()).setup().get()
        // The home counts as ready once its TabLayout has two tabs; await keeps idling the looper
        // until then.
        await("the home tabs") { home.findViewById<TabLayout>(R.id.tabLayout).takeIf { it.tabCount == 2 } }
        // The popups are asked for a second after the tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return home
    }

    /** Presses back on the home tab and gives the exit ad it shows. */
    private fun back(home: OnMainActivity): DialogExitAdBinding {
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        // The cast fails the test if the tag holds a fragment of another type, or none at all.
        val ad = home.supportFragmentManager.findFragmentByTag("exit_ad") as FullScreenAdDialog
        assertTrue(ad.dialog!!.isShowing)
        return DialogExitAdBinding.bind(ad.requireView())
    }
}
