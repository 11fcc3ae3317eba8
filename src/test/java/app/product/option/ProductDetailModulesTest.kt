/*
 * Opens product LO1001's detail screen against a stub shop server before each test, then checks
 * modules that the page list binds: the image pager's page counter, and the seller module's
 * store-wish button both signed in and signed out. The rule supplies the server for each test.
 * JUnit runs the rule around the @Before method, so the page loads from that server. The holder
 * helper polls the list through await until a holder of the wanted type is bound, so every test
 * waits for loading before touching views.
 */
package app.product.option

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.renlavel.R
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.product.activity.ProductDetailScreen.await
import com.renlavel.on.webview.LoginWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import app.di2.ShopServerRule

/** The detail page's modules as the opened product shows them: the image pager and the seller's store wish. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailModulesTest {

    @get:Rule
    val shop = ShopServerRule()
    /**
     * This reads through the rule on each access, so it always gives the server the rule holds for
     * the current test.
     */
    private val server get() = shop.server
    private lateinit var detail: ProductDetailActivity

    @Before
    fun openProduct() {
        detail = ProductDetailScreen.open("LO1001")
    }

    /** The bound holder of type [T] in the page list, once the product has loaded. */
    private inline fun <reified T : RecyclerView.ViewHolder> holder(): T = detail.await(T::class.java.simpleName) {
        // Only children currently attached to the list are searched, so the block yields null
        // until a holder of type T is bound; the class's simple name labels the wait.
        val list = detail.binding.recyclerView
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<T>().firstOrNull()
    }

    @Test
    fun swipingTheImagesMovesThePageCounter() {
        val images = holder<ProductImageViewHolder>().itemView
        val current = images.findViewById<TextView>(R.id.currentPage)
        // The counter is 1-based, and the asserted total of 2 means the product's data gives two
        // images.
        assertEquals("1", current.text.toString())
        assertEquals("2", images.findViewById<TextView>(R.id.totalPage).text.toString())
        images.findViewById<ViewPager>(R.id.topImageViewPager).currentItem = 1
        // Idling the main looper runs any work queued by the page change before the counter is
        // read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2", current.text.toString())
    }

    @Test
    fun storeWishAddsTheSellersStoreToTheMembersWishes() {
        // Signed in on an earlier run: the stored session is restored as the app does at start.
        val member = ProductDetailScreen.signIn(server)
        val seller = holder<PdSellerViewHolder>()

        seller.itemView.findViewById<View>(R.id.dibsButtonLayout).performClick()
        // The wish reaches the server after the click returns, so the test waits until the
        // member's wished brands hold an entry starting with TR100 instead of asserting once.
        detail.await("the store wish on the server") { server.store.wishedBrands(member).firstOrNull { it.startsWith("TR100") } }
    }

    @Test
    fun storeWishWhileSignedOutOpensTheLogin() {
        val seller = holder<PdSellerViewHolder>()
        seller.itemView.findViewById<View>(R.id.dibsButtonLayout).performClick()
        // When signed out, the click starts the login web view, read back as the next activity the
        // detail screen started.
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
    }
}
