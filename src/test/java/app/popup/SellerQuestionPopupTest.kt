/*
 * Opens product LO1001's detail page against a ShopServer started with the default login data. It
 * waits for the seller module to be laid out, taps its question button, and checks that
 * PdQuestionActivity is started with the product's two numbers.
 */
package app.popup

import android.view.View
import app.di2.ShopLogin
import app.product.option.PdSellerViewHolder
import com.renlavel.R
import com.renlavel.on.product.activity.PdQuestionActivity
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.product.activity.ProductDetailScreen.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
        val detail = ProductDetailScreen.open("LO1001")
        val list = detail.binding.recyclerView
        // Only attached children are searched, so this waits until the seller module is laid out
        // in the list.
        val seller = detail.await("the seller module") {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<PdSellerViewHolder>().firstOrNull()
        }

        seller.itemView.findViewById<View>(R.id.questionButton).performClick()
        val question = detail.await("the question screen") { shadowOf(detail).nextStartedActivity }
        assertEquals(PdQuestionActivity::class.java.name, question.component?.className)
        // The detail screen was opened with LO1001 as the sale product number, and the intent also
        // carries the product number PD1001.
        assertEquals("PD1001" to "LO1001", question.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_PDNO") to
            question.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO"))
        // The popup reports itself closed once it has opened the screen.
        assertEquals(false, seller.getDibsState())
    }
}
