package app.product.option

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ShopLogin
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.product.activity.ProductDetailScreen.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.stub.ShopServer

/** The benefit box of a product page: its coupon rows from the server and the coupon download. */
@RunWith(RobolectricTestRunner::class)
class FavorBenefitBoxTest {

    private val server: ShopServer = ShopLogin.startServer()
    private lateinit var detail: ProductDetailActivity

    @After
    fun stop() = ShopLogin.stopServer(server)

    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    /** The page's discount module once its benefit box has rows. */
    private val box: ProductBenefitViewHolder?
        get() = holders(detail.binding.recyclerView).filterIsInstance<ProductBenefitViewHolder>()
            .firstOrNull { it.binding.maxFavorBenefitRecyclerView.childCount > 0 }

    @Test
    fun theBenefitBoxShowsTheCouponAndDownloadIssuesIt() {
        val member = ProductDetailScreen.signIn(server)
        detail = ProductDetailScreen.open("LO1001")
        // LO1001 offers one coupon (CP9001) with two flags; it is still to be downloaded.
        val shown = detail.await("the benefit box") { box }
        val row = holders(shown.binding.maxFavorBenefitRecyclerView).single() as ProductBenefitViewHolder.FavorBenefitHolder
        assertEquals(listOf("10% coupon", "Members only"), texts(row.binding.benefitFlagTextContainer))
        assertEquals(View.VISIBLE, shown.binding.couponDownImageView.visibility)

        shown.binding.couponDownImageView.performClick()
        detail.await("the coupon issued to the member") { server.store.couponIssueNo(member, "CP9001") }
        // The box is asked for again: the issued coupon is no longer offered for download.
        detail.await("the download button to hide") { box?.takeIf { it.binding.couponDownImageView.visibility == View.GONE } }
    }
}
