package app.product.option

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.di2.ShopLogin
import com.renlavel.R
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.webview.LoginWebViewActivity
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
import com.renlavel.on.application.LotteOnApplication
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The detail page's modules as the opened product shows them: the image pager and the seller's store wish. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailModulesTest {

    private lateinit var server: ShopServer
    private lateinit var detail: ProductDetailActivity

    @Before
    fun openProduct() {
        server = ShopLogin.startServer()
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(list, LinkType.PRODUCT_DETAIL).apply { spdNo = "LO1001" })
        detail = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    @After
    fun stop() {
        ShopLogin.stopServer(server)
    }

    /** The bound holder of type [T] in the page list, once the product has loaded. */
    private inline fun <reified T : RecyclerView.ViewHolder> holder(): T {
        val list = detail.binding.recyclerView
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<T>().firstOrNull()?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for ${T::class.java.simpleName}")
        throw AssertionError()
    }

    @Test
    fun swipingTheImagesMovesThePageCounter() {
        val images = holder<ProductImageViewHolder>().itemView
        val current = images.findViewById<TextView>(R.id.currentPage)
        assertEquals("1", current.text.toString())
        assertEquals("2", images.findViewById<TextView>(R.id.totalPage).text.toString())
        images.findViewById<ViewPager>(R.id.topImageViewPager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2", current.text.toString())
    }

    @Test
    fun storeWishAddsTheSellersStoreToTheMembersWishes() {
        // Signed in on an earlier run: the stored session is restored as the app does at start.
        val (member, tokens) = server.store.login("hana", "hana1234")!!
        val session = (RuntimeEnvironment.getApplication() as LotteOnApplication).userSession
        session.setOnSid(tokens.sessionId)
        session.setAutoLoginEnabled(true)
        session.restoreAutoLogin()
        session.fetchMemberInfo()
        val seller = holder<PdSellerViewHolder>()
        await("the member's details") { session.getMemberInfo()?.mbNo }

        seller.itemView.findViewById<View>(R.id.dibsButtonLayout).performClick()
        await("the store wish on the server") { server.store.wishedBrands(member).firstOrNull { it.startsWith("TR100") } }
    }

    @Test
    fun storeWishWhileSignedOutOpensTheLogin() {
        val seller = holder<PdSellerViewHolder>()
        seller.itemView.findViewById<View>(R.id.dibsButtonLayout).performClick()
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
    }
}
