/*
 * Holds a product's purchase summary: price, sale status, quantity limits and option flag. Mutable
 * function fields let other code supply stock, limits, messages and the purchase button type.
 */
package com.renlavel.on.product.entity

import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import app.product.purchase.PurchaseButtonResolver

@Keep
data class PDSummaryPriceEntity(
    var minPurQty: Long?,
    var salesPrice: Long?,
    var slStatCd: String? = null,
    var maxPurQty: Long?,
    var hasOption: Boolean
) : ModuleInfo<ModuleItemInfo>() {

    var cartQty: Long? = null
    var getStockCount: (() -> Long?)? = null
    /**
     * The defaults give a range of 1 to 999 until replaced and are independent of the minPurQty
     * and maxPurQty properties.
     */
    var getMinPurQty: () -> Long = { 1L }
    var getMaxPurQty: () -> Long = { 999L }
    var getMessageCodeDataSet: ((String) -> String?)? = null
    var purchaseButtonOperator: PurchaseButtonResolver.ButtonType? = null

}
