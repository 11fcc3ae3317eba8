/*
 * Robolectric tests of the bottom action bar on the home screen and on a web screen opened from
 * it. Each tap goes through tap(), which first moves the main looper's clock on by a second so the
 * bar's tap interval has passed. The test then reads the Intent the tap started and checks its
 * screen class and extras. Two cases skip that wait on purpose: a second tap that comes too soon,
 * and a brand tab with no preloaded address. Both must start nothing.
 */
package actionbar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.di2.ConfigPrefStore
import app.preload.PreloadRepository
import com.google.android.material.tabs.TabLayout
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.clickCompose
import com.renlavel.on.HomeShellTestKit.homeIntent
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.room.PreloadEntity
import com.renlavel.on.velrito.VelriToActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import app.webview.WebUrls.INSTANCE as WebUrls
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.junit.Rule
import app.di2.ShopServerRule

/** The bottom action bar as the home shows it: each tab opens its screen. */
@RunWith(RobolectricTestRunner::class)
class BottomTabBarTest {

    /**
     * Gives each test its own ShopServer. server is a getter, so every use reads the rule's
     * current server.
     */
    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every home screen opens with the marketing flag "N" and the coach
     * mark already marked as shown.
     */
    @Before
    fun setUp() {
        ConfigPrefStore(app).apply { deviceMktFlag = "N"; wasShownCoachMarkRenewal = true }
    }

    @Test
    fun eachTabOpensItsScreen() {
        // The brand shop's address came with the preload on an earlier start.
        runBlocking {
            // The JSON's brandShopUrl points at this test's server, so the brand tab's address can
            // be compared exactly further down.
            PreloadRepository.getInstance(app).insertPreloads(
                listOf(PreloadEntity("brand_shop", """{"brandShopUrl":"${server.baseUrl}/p/brand/main"}""")))
        }
        val home = openHome()

        // tap() gives null when nothing was started, so the !! fails the test right here rather
        // than at a later assertion.
        val like = tap(home, R.string.actionbar_like)!!
        assertEquals(CommonWebViewActivity::class.java.name, like.component?.className)
        assertEquals(WebUrls.wishUrl, like.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        // The tap type extra is Serializable and is compared through toString(), so it must print
        // as "TAB_LIKE".
        assertEquals("TAB_LIKE", like.getSerializableExtra("com.renlavel.on.EXTRA_BOTTOM_TAP_TYPE").toString())

        val my = tap(home, R.string.actionbar_velrito)!!
        assertEquals(VelriToActivity::class.java.name, my.component?.className)
        // The default false means a missing extra also fails, not only an explicit false.
        assertTrue(my.getBooleanExtra("com.renlavel.on.EXTRA_NEED_LOGIN", false))

        // The brand tap is retried inside await until an Intent comes back, either from the tap
        // itself or as the next started activity. The address comes from the preload inserted
        // above.
        val brand = await("the brand shop") { tap(home, R.string.actionbar_brand) ?: shadowOf(home).nextStartedActivity }
        assertEquals(CommonWebViewActivity::class.java.name, brand.component?.className)
        assertEquals("${server.baseUrl}/p/brand/main", brand.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        assertEquals("TAB_BRAND", brand.getSerializableExtra("com.renlavel.on.EXTRA_BOTTOM_TAP_TYPE").toString())

        val mall = tap(home, R.string.actionbar_home)!!
        assertEquals(OnMainActivity::class.java.name, mall.component?.className)
        // The Home tab reopens the home screen for mall number "1".
        assertEquals("1", mall.getStringExtra("com.renlavel.on.EXTRA_MAIN_HEADER_MALL_NO"))
    }

    @Test
    fun aQuickSecondTapAndABrandWithoutAddressOpenNothing() {
        val home = openHome()
        // This tap goes through tap(), so the looper clock has moved on a second before it.
        assertEquals(CommonWebViewActivity::class.java.name, tap(home, R.string.actionbar_like)?.component?.className)
        // A second tap right after the first is dropped.
        clickCompose(home, app.getString(R.string.actionbar_velrito))
        assertNull(shadowOf(home).nextStartedActivity)
        // No brand shop address was preloaded.
        assertNull(tap(home, R.string.actionbar_brand))
    }

    @Test
    fun aWebScreenOpenedFromTheBarMarksItsTabAndItsTabAgainReplacesIt() {
        val home = openHome()
        val like = tap(home, R.string.actionbar_like)!!
        // Builds the web screen from the Intent the Like tab produced, the way the system would
        // start it.
        val wishes = Robolectric.buildActivity(CommonWebViewActivity::class.java, like).setup().get()
        idle()
        // The web screen shows the same bar; its Like tab is the selected one.
        val again = tap(wishes, R.string.actionbar_like)!!
        assertEquals(WebUrls.wishUrl, again.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        // Tapping the already selected Like tab opens the wish page again and finishes the current
        // screen instead of stacking a second one.
        assertTrue(wishes.isFinishing)

        // A second screen from the same Intent. Tapping a different tab (Home) starts the home
        // screen but leaves this screen running.
        val other = Robolectric.buildActivity(CommonWebViewActivity::class.java, like).setup().get()
        idle()
        assertEquals(OnMainActivity::class.java.name, tap(other, R.string.actionbar_home)?.component?.className)
        assertFalse(other.isFinishing)
    }

    /** Taps a tab after the bar's tap interval and gives the screen it started, if any. */
    private fun tap(home: Activity, label: Int): Intent? {
        // Without this one-second wait, a tap right after the previous one would be dropped, as
        // the second test shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickCompose(home, app.getString(label))
        return shadowOf(home).nextStartedActivity
    }

    private fun openHome(): OnMainActivity {
        val home = Robolectric.buildActivity(OnMainActivity::class.java, homeIntent()).setup().get()
        // Waits until the home's TabLayout has exactly two tabs, then idles the looper before any
        // tap.
        await("the home tabs") { home.findViewById<TabLayout>(R.id.tabLayout).takeIf { it.tabCount == 2 } }
        idle()
        return home
    }
}
