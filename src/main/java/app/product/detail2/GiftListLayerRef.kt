/*
 * Adapts showGiftListLayer into a one-argument function value that passes the nullable
 * GiftListData through unchanged.
 */
package app.product.detail2

import com.renlavel.on.product.retrofit.model.GiftListData

class GiftListLayerRef(
    private val productOptionManager: ProductOptionManager
):((GiftListData?) -> Unit){
    override fun invoke(p1: GiftListData?) {
        productOptionManager.showGiftListLayer(p1)
    }
}
