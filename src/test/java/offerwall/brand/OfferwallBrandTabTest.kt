package offerwall.brand

import ad.list.RenewListFragment
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.di2.ShopLogin
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.base.brandlist.BrandListFragment
import co.vellezo.offerwall.ui.show.AOShowActivity
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.awaitTicking
import com.renlavel.on.HomeShellTestKit.texts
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

/** A brand tab of the offerwall list (test data offerwall/brand-tab.json): its brand header and offers, and a tap on one. */
@RunWith(RobolectricTestRunner::class)
class OfferwallBrandTabTest {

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
    fun brandTabShowsItsBrandAndOffersAndATapOpensTheOffer() {
        val (list, rows) = openBrandTab()
        // The brand header, the sort row, then the tab's own offers: the open ones first (by priority), the done one last.
        val shown = awaitTicking("the brand's offers") { texts(rows).takeIf { "First order at Acme Coffee" in it } }
        assertEquals(listOf("Acme Coffee Week", "Order a coffee, earn points"), shown.take(2))
        assertEquals(false, "Install Acme Game" in shown)
        assertEquals(listOf("First order at Acme Coffee", "Write an Acme Coffee review", "Visit the Acme Coffee shop"), offerTitles(rows))

        val offer = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "First order at Acme Coffee" in texts(it) }
        offer.performClick()
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(OfwDetailActivity::class.java.name, detail.component?.className)
        assertEquals(601 to "Acme Coffee", detail.getIntExtra("AD_ID", 0) to detail.getStringExtra("title"))
    }

    @Test
    fun sortRowReordersTheOpenOffersAndKeepsTheDoneOneLast() {
        val (_, rows) = openBrandTab()
        awaitTicking("the brand's offers") { texts(rows).takeIf { "First order at Acme Coffee" in it } }
        val sort = (0 until rows.childCount).map { rows.getChildAt(it) }.firstNotNullOf { it.findViewById<Spinner>(R.id.btn_sort) }
        // "많은순": the biggest reward first.
        sort.setSelection(Ad.SortType.BIG.value)
        awaitTicking("the new order") { offerTitles(rows).takeIf { it.firstOrNull() == "Write an Acme Coffee review" } }
        assertEquals(listOf("Write an Acme Coffee review", "First order at Acme Coffee", "Visit the Acme Coffee shop"), offerTitles(rows))
    }

    /** Opens the offerwall list as the SDK does and taps the brand tab; gives the list and the brand tab's rows. */
    private fun openBrandTab(): Pair<AOShowActivity, RecyclerView> {
        OfferWallSdk.openShowActivity()
        // On a phone the list's first frame comes before the server's answer: the screen is laid out before it resumes and asks.
        val controller = Robolectric.buildActivity(AOShowActivity::class.java, shadowOf(app).nextStartedActivity).create().start().postCreate(null).visible()
        val list = controller.get()
        list.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        controller.resume()
        val tabBar = list.supportFragmentManager.fragments.filterIsInstance<RenewListFragment>().single().tabBar
        val brandTab = awaitTicking("the brand tab") { descendants(tabBar).firstOrNull { (it as? TextView)?.text?.toString() == "Acme Coffee" } }
        clickable(brandTab).performClick()
        assertEquals(1, list.findViewById<ViewPager>(R.id.pager).currentItem)
        val brand = list.supportFragmentManager.fragments.filterIsInstance<BrandListFragment>().single()
        return list to brand.requireView().findViewById(R.id.adListView)
    }

    /** The titles of the offer rows of the list, top to bottom (the list scrolled to each row in turn). */
    private fun offerTitles(rows: RecyclerView): List<String> {
        val titles = (0 until rows.adapter!!.itemCount).mapNotNull { position ->
            rows.scrollToPosition(position)
            awaitTicking("row $position") { rows.findViewHolderForAdapterPosition(position) }
                .itemView.findViewById<TextView>(R.id.lbl_title)?.text?.toString()
        }
        rows.scrollToPosition(0)
        awaitTicking("the top") { rows.findViewHolderForAdapterPosition(0) }
        return titles
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    /** The nearest view from [view] up that takes taps. */
    private fun clickable(view: View): View = if (view.hasOnClickListeners()) view else clickable(view.parent as View)
}
