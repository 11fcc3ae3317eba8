package app.product.option

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.activity.ProductDetailActivity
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

/** The benefit box of a product page: its coupon rows from the server and the coupon download. */
@RunWith(RobolectricTestRunner::class)
class FavorBenefitBoxTest {

    private lateinit var server: ShopServer
    private lateinit var detail: ProductDetailActivity

    @Before
    fun startServer() {
        server = ShopServer.start()
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    /** The page's discount module once its benefit box has rows. */
    private val box: ProductBenefitViewHolder?
        get() = holders(detail.binding.recyclerView).filterIsInstance<ProductBenefitViewHolder>()
            .firstOrNull { it.binding.maxFavorBenefitRecyclerView.childCount > 0 }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun signIn(): server.stub.Member {
        val (member, tokens) = server.store.login("hana", "hana1234")!!
        val session = (RuntimeEnvironment.getApplication() as LotteOnApplication).userSession
        session.setOnSid(tokens.sessionId)
        session.setAutoLoginEnabled(true)
        session.restoreAutoLogin()
        session.fetchMemberInfo()
        await("the member's details") { session.getMemberInfo()?.mbNo }
        return member
    }

    private fun open(spdNo: String) {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(list, LinkType.PRODUCT_DETAIL).apply { this.spdNo = spdNo })
        detail = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    private fun layOut() {
        shadowOf(Looper.getMainLooper()).idle()
        detail.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }
    }

    private fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            if (::detail.isInitialized) layOut() else shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    @Test
    fun theBenefitBoxShowsTheCouponAndDownloadIssuesIt() {
        val member = signIn()
        open("LO1001")
        // LO1001 offers one coupon (CP9001) with two flags; it is still to be downloaded.
        val shown = await("the benefit box") { box }
        val row = holders(shown.binding.maxFavorBenefitRecyclerView).single() as ProductBenefitViewHolder.FavorBenefitHolder
        assertEquals(listOf("10% coupon", "Members only"), texts(row.binding.benefitFlagTextContainer))
        assertEquals(View.VISIBLE, shown.binding.couponDownImageView.visibility)

        shown.binding.couponDownImageView.performClick()
        await("the coupon issued to the member") { server.store.couponIssueNo(member, "CP9001") }
        // The box is asked for again: the issued coupon is no longer offered for download.
        await("the download button to hide") { box?.takeIf { it.binding.couponDownImageView.visibility == View.GONE } }
    }
}
