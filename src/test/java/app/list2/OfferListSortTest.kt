package app.list2

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.ShopLogin
import co.vellezo.offerwall.ui.show.AOShowActivity
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.awaitTicking
import java.io.File
import java.lang.ref.WeakReference
import offerwall.core.OfferWallSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import server.stub.ShopServer

/** The sort button of the offerwall's offer list (test data offerwall/brand-tab.json, its All tab) and the sort popup it opens. */
@RunWith(RobolectricTestRunner::class)
class OfferListSortTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = ShopLogin.startServer(File(javaClass.getResource("/offerwall/brand-tab.json")!!.toURI()))
        // The SDK keeps the context of the process's first application; each test has a new one.
        ReflectionHelpers.setStaticField(OfferWallSdk::class.java, "applicationContext", WeakReference<Context>(app))
        // A signed-in member (the member gate hands the offerwall id on).
        OfferWallSdk.setUserId("ow-10000001")
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun pickingASortInThePopupReordersTheOpenOffers() {
        OfferWallSdk.openShowActivity()
        val list = Robolectric.buildActivity(AOShowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Recommended first (by priority): 601 (200P), 603 (500P), 501 (300P); the done offer 602 (100P) last.
        awaitTicking("the offers") { rows(list).takeIf { it == listOf("200P", "500P", "300P", "100P") } }

        val sortText = list.findViewById<TextView>(R.id.sortText)
        assertEquals("추천순", sortText.text.toString())
        sortText.performClick()
        val popup = awaitTicking("the sort popup") { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        val choices = (popup.contentView as ViewGroup).let { box -> (0 until box.childCount).map { box.getChildAt(it) as TextView } }
        assertEquals(listOf("추천순", "최신순", "리워드많은순", "리워드적은순"), choices.map { it.text.toString() })
        // The sort in use is the bold one.
        assertEquals(listOf(true, false, false, false), choices.map { it.typeface?.style == Typeface.BOLD })

        choices.first { it.text.toString() == "리워드많은순" }.performClick()
        assertEquals(false, popup.isShowing)
        assertEquals("리워드많은순", sortText.text.toString())
        awaitTicking("the offers by reward") { rows(list).takeIf { it == listOf("500P", "300P", "200P", "100P") } }
    }

    /** The call-to-action texts of the offer rows on screen, top to bottom. */
    private fun rows(activity: AOShowActivity): List<String> {
        val listView = activity.findViewById<RecyclerView>(R.id.listView) ?: return emptyList()
        return (0 until listView.childCount).mapNotNull { listView.getChildAt(it).findViewById<TextView>(R.id.ctaButton)?.text?.toString() }
    }
}
