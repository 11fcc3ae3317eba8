/*
 * Provides the abstract base of a product detail header built on Toolbar, where subclasses supply
 * the back and cart views and this class gives them shared behaviour. bindCallback wires both
 * buttons: back runs closeDetail and cart runs onCartButtonClick, and each first posts an event
 * that closes all product detail layers. initMall turns a mall code into headerType and styles the
 * cart count badge, and mallCd and mallNo are read back from headerType. setCartCount then shows
 * or hides that badge and keeps headerCartCount and the cart button's spoken description in step.
 */
package product.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.renlavel.R
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.product.retrofit.model.PddHeaderCustomType
import com.renlavel.on.product.retrofit.model.SearchHeaderInfo
import app.header.HeaderNavigator
import app.header.MallType
import app.eventbus.EventBus
import app.list.setPretendardFont
import app.list.setTextWithWidthForLength

/**
 * 장바구니 버튼과 뒤로가기 버튼을 가진 상품 상세 헤더의 기본 Toolbar
 */
abstract class ProductDetailHeaderView2(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Read from headerType, so it is null until initMall has matched one of its mall codes.
     */
    val mallCd: String?
        get() = headerType?.mallCd

    val mallNo: String?
        get() = headerType?.mallNo

    var productDetailHeaderCallback: ProductDetailHeaderCallback? = null

    /**
     * Optional badge view; while it is null, initMall styles nothing and setCartCount does nothing
     * at all.
     */
    var cartCountTextView: TextView? = null
    /**
     * Holds the count last shown, or "0" whenever the badge is hidden.
     */
    var headerCartCount = "0"
    var headerType: MallType? = null

    abstract val backButton: View
    abstract val cartButton: View

    var firebaseSelectContentInvoker: ((Any?, Any?, Any?) -> Unit)? = null

    /**
     * The buttons do nothing until this is called, so the subclass's backButton and cartButton
     * must already exist by then.
     */
    open fun bindCallback(productDetailHeaderCallback: ProductDetailHeaderCallback) {
        this.productDetailHeaderCallback = productDetailHeaderCallback
        cartButton.setOnClickListener { onCartButtonClick() }
        backButton.setOnClickListener { closeDetail() }
    }

    open fun initMall(
        mallCd: String? = "LTON",
        customType: PddHeaderCustomType? = null,
        searchHeaderInfo: SearchHeaderInfo? = null
    ) {
        // A default of "LTON" applies only when the argument is omitted; an explicit null or any
        // unlisted code matches no branch and leaves headerType and the badge as they were. "ELLT"
        // and "ELLT_PRMM_MALL" both map to EL_LOTTE.
        when (mallCd) {
            "LTON" -> {
                headerType = MallType.LOTTE_ON
                cartCountTextView?.setBackgroundResource(R.drawable.pd_cart_count_bg_lotteon)
                cartCountTextView?.setPretendardFont(0)
            }
            "ELLT", "ELLT_PRMM_MALL" -> {
                headerType = MallType.EL_LOTTE
                cartCountTextView?.setBackgroundResource(R.drawable.shape_oval_solid_el_intro)
                cartCountTextView?.setPretendardFont(0)
            }
            "LTMT" -> {
                headerType = MallType.LOTTE_MART
                cartCountTextView?.setBackgroundResource(R.drawable.pd_cart_count_bg_mart)
                cartCountTextView?.setPretendardFont(0)
            }
            "TOYS" -> {
                headerType = MallType.LOTTE_TOY
                cartCountTextView?.setBackgroundResource(R.drawable.pd_cart_count_bg_toy)
                // Only this branch passes 1 to setPretendardFont; every other mall passes 0.
                cartCountTextView?.setPretendardFont(1)
            }
        }
    }

    /**
     * The close event is posted before the callback, so layers are closed before the host hears of
     * it.
     */
    open fun closeDetail() {
        EventBus.post(BusEvent.CloseProductDetailAllLayerView(true))
        productDetailHeaderCallback?.onDetailClosed()
    }

    open fun onCartButtonClick(needExpose: Boolean = true) {
        EventBus.post(BusEvent.CloseProductDetailAllLayerView(true))
        // A null mallNo, as before initMall matches, is sent as an empty string.
        HeaderNavigator.navigateToCart(context, mallNo.orEmpty(), needExpose)
    }

    fun setCartCount(count: String?) {
        cartCountTextView?.let { textView ->
            if (count.isNullOrEmpty() || count == "0") {
                textView.visibility = View.INVISIBLE
                headerCartCount = "0"
                cartButton.contentDescription = textView.context.getString(R.string.tts_header_cart_button_count, headerCartCount)
            } else {
                textView.visibility = View.VISIBLE
                headerCartCount = count
                cartButton.contentDescription = textView.context.getString(R.string.tts_header_cart_button_count, headerCartCount)
            }
            // The raw count, possibly null, is passed here rather than headerCartCount; the flag
            // is false only when mallCd is exactly "ELLT".
            textView.setTextWithWidthForLength(count, mallCd != "ELLT")
        }
    }

}
