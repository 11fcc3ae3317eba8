/*
 * Action that closes all product detail layers, hands the product name to AppHelpers.dialPhone,
 * then reports false through onDone, in that order.
 */
package app.product.popup

import android.content.Context
import app.eventbus.EventBus
import app.product.state.ProductDetailInfo
import app.util.AppHelpers
import com.renlavel.on.eventBus.BusEvent

class PdQuestionShareAction(private val context: Context, private val info: ProductDetailInfo, private val onDone: (Boolean) -> Unit) :
    () -> Unit {
    override fun invoke() {
        EventBus.post(BusEvent.CloseProductDetailAllLayerView(true))
        AppHelpers.dialPhone(context, info.productName)
        onDone(false)
    }
}
