package app.popup

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.ShopLogin
import app.product.option.PdSellerViewHolder
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.activity.PdQuestionActivity
import com.renlavel.on.product.activity.ProductDetailActivity
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** 판매자 문의하기: the seller's question button of a product's detail page opens the question screen for it. */
@RunWith(RobolectricTestRunner::class)
class SellerQuestionPopupTest {

    private val server: ShopServer = ShopLogin.startServer()

    @After
    fun stop() = ShopLogin.stopServer(server)

    @Test
    fun questionButtonOpensTheQuestionScreenForTheProduct() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, LinkType.PRODUCT_DETAIL).apply { spdNo = "LO1001" })
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val seller = await("the seller module") { sellerHolder(detail.binding.recyclerView) }

        seller.itemView.findViewById<View>(R.id.questionButton).performClick()
        val question = await("the question screen") { idle(); shadowOf(detail).nextStartedActivity }
        assertEquals(PdQuestionActivity::class.java.name, question.component?.className)
        assertEquals("PD1001" to "LO1001", question.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_PDNO") to
            question.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO"))
        // The popup reports itself closed once it has opened the screen.
        assertEquals(false, seller.getDibsState())
    }

    /** The detail page's seller module, once the product has loaded (laid out on a tall page). */
    private fun sellerHolder(list: RecyclerView): PdSellerViewHolder? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<PdSellerViewHolder>().firstOrNull()
    }
}
