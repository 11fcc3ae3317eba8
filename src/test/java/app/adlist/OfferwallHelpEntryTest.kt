package app.adlist

import android.content.Context
import android.widget.Button
import co.vellezo.offerwall.ui.show.AOShowActivity
import co.vellezo.offerwall.ui.web.VellezoOfwWebActivity
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.idle
import java.lang.ref.WeakReference
import offerwall.core.OfferWallSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.junit.Rule
import app.di2.ShopServerRule

/** The help (inquiry) button of the offerwall list's toolbar. */
@RunWith(RobolectricTestRunner::class)
class OfferwallHelpEntryTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // The SDK keeps the context of the process's first application; each test has a new one.
        ReflectionHelpers.setStaticField(OfferWallSdk::class.java, "applicationContext", WeakReference<Context>(app))
    }

    @Test
    fun helpButtonOpensTheHelpPageOnceForQuickTaps() {
        // A signed-in member (the member gate hands the offerwall id on).
        OfferWallSdk.setUserId("ow-10000001")
        val help = openList()
        help.performClick()
        help.performClick()
        val page = awaitTicking("the help page") { shadowOf(app).nextStartedActivity }
        assertEquals(VellezoOfwWebActivity::class.java.name, page.component?.className)
        assertEquals("이용문의", page.getStringExtra("title"))
        // The second tap came within the second: no second page.
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun helpButtonOpensNothingWithoutAMember() {
        OfferWallSdk.setUserId(null)
        openList().performClick()
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Opens the offerwall list as the SDK does; gives its toolbar's help button. */
    private fun openList(): Button {
        OfferWallSdk.openShowActivity()
        val list = Robolectric.buildActivity(AOShowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(app).clearNextStartedActivities()
        return list.supportActionBar!!.customView.findViewById(R.id.btn_help)
    }
}
