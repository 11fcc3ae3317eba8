/*
 * Click action for the product question popup that builds a one-to-one inquiry URL, closes all
 * product detail layers, opens the URL, then reports false through onDone.
 */
package app.product.popup

import android.content.Context
import app.eventbus.EventBus
import app.product.ContactType
import app.product.state.ProductDetailInfo
import app.util.AppHelpers
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.on.eventBus.BusEvent

class PdQuestionCopyAction(
    private val info: ProductDetailInfo,
    private val context: Context,
    private val onDone: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Only ContactType.SELLER picks the seller URL; any other priceInfo value, null included,
        // falls to the customer URL.
        val url = when (info.priceInfo) {
            ContactType.SELLER -> {
                String.format(WebUrls.sellerOneToneUrl, info.basicInfo?.pdNo, info.basicInfo?.spdNo, info.basicInfo?.sitmNo)
            }

            else -> {
                String.format(WebUrls.customerOneToneUrl, info.basicInfo?.pdNo, info.basicInfo?.spdNo, info.basicInfo?.sitmNo)
            }
        }

        EventBus.post(BusEvent.CloseProductDetailAllLayerView(true))
        AppHelpers.openGetWebUrl(context, url)
        onDone(false)
    }
}
