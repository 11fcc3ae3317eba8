/*
 * Seller talk action that builds the seller talk URL from the product numbers, closes all product
 * detail layers, opens the URL and reports false through onDone.
 */
package app.product.popup

import android.content.Context
import app.eventbus.EventBus
import app.product.InquiryType
import app.product.state.ProductDetailInfo
import app.util.AppHelpers
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.on.eventBus.BusEvent

class SellerTalkAction(
    private val info: ProductDetailInfo,
    private val context: Context,
    private val onDone: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Any other detailInfo makes the action do nothing, and onDone is not called.
        if (info.detailInfo == InquiryType.SELLER_TALK) {
            val url = String.format(WebUrls.sellerTalkUrl, info.basicInfo?.pdNo, info.basicInfo?.spdNo, info.basicInfo?.sitmNo)
            EventBus.post(BusEvent.CloseProductDetailAllLayerView(true))
            AppHelpers.openGetWebUrl(context, url)
            onDone(false)
        }
    }
}
