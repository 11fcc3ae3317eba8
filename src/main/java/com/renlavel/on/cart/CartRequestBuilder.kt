/*
 * Has two stateless helpers for cart registration. buildCartReqModel combines the product's basic
 * info, the chosen option mapping, the launch state and the DibsTracker's entrance data into one
 * request. toMultiCartResult reduces a multi-cart response to success, partial success, failure or
 * an error, based on how many requested products failed.
 */
package com.renlavel.on.cart

import app.di2.AppLaunchState
import app.di2.DibsTracker
import app.product.purchase.OptionManager
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.CartReqModel
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.product.retrofit.model.MultiCartRegResponse
import com.renlavel.on.product.retrofit.model.RegistCartReqModel
import com.renlavel.on.retrofit.model.BaseResModel

/**
 * Builds the cart registration requests of the product detail and reads the multi-cart response.
 */
object CartRequestBuilder {

    /**
     * The cart request of the product with its chosen option. A product with options but no
     * complete choice calls [onOptionMissing] and gives null.
     */
    fun buildCartReqModel(
        basicInfo: BasicInfoData?,
        dlvInfo: DlvInfoData?,
        optionManager: OptionManager?,
        mainProperty: AppLaunchState,
        tracker: DibsTracker,
        isBundleMode: Boolean,
        displayCode: String,
        promoEventNo: String,
        onOptionMissing: () -> Unit
    ): CartReqModel? {
        // Without basic info the result is null, and onOptionMissing is not called.
        val info = basicInfo ?: return null
        val mapping = optionManager?.getCurrentMapping()
        // The missing-option case needs all four conditions. In bundle mode, or when no mappings
        // exist, the request goes ahead with the product's own numbers.
        if (optionManager != null && !optionManager.getOptionMappings().isNullOrEmpty() && mapping == null && !isBundleMode) {
            onOptionMissing()
            return null
        }
        // A chosen mapping's sitmNo and spdNo take the place of the basic info's numbers. Each
        // number is checked for null on its own.
        val request = RegistCartReqModel(
            lrtrNo = info.lrtrNo,
            sitmNo = mapping?.sitmNo ?: info.sitmNo,
            spdNo = mapping?.spdNo ?: info.spdNo,
            slTypCd = info.slTypCd,
            promoEventNo = promoEventNo,
            siteNo = tracker.siteNo,
            affnOrgNo = tracker.affiliateNo,
            strCd = tracker.channelType,
            mallNo = mainProperty.mallNo,
            defaultMallNo = tracker.defaultMallCd,
            mallHistory = tracker.encodeMallHistory(),
            mallHistoryCount = tracker.historyCount,
            previousMallNo = tracker.previousMallCd,
            trSrchNo = info.trNo,
            ocbSaveYn = "app",
            dpInfwCd = displayCode,
            odQty = info.cartQty
        )
        return CartReqModel(productCartReqModel = request)
    }

    /**
     * A non-"200" response is an error with its message; otherwise the products whose result
     * carries an error code count as failed.
     */
    fun toMultiCartResult(
        cartParams: List<Cart.MultiParams>,
        response: BaseResModel<MultiCartRegResponse>
    ): MultiCartRegResult {
        // Any returnCode other than the exact string "200", null included, is an error. A null
        // message becomes an empty one.
        if (response.returnCode != "200") {
            return MultiCartRegResult.Error(response.message.orEmpty())
        }
        val results = response.data?.cartRegItemRes.orEmpty()
        // Requested products missing from the results also count as failed. For example, 5 params
        // and 3 results with 1 error code give 1 + 2 = 3 failed, so PartialSuccess(2).
        val failCount = results.count { !it.errCd.isNullOrEmpty() } + (cartParams.size - results.size).coerceAtLeast(0)
        return when {
            failCount == 0 -> MultiCartRegResult.AllSuccess
            // failCount can exceed the number of params when there are more results than params,
            // and that case also gives AllFailure.
            failCount >= cartParams.size -> MultiCartRegResult.AllFailure(failCount)
            else -> MultiCartRegResult.PartialSuccess(cartParams.size - failCount)
        }
    }

    /**
     * Every requested product counts as failed, without looking at any response.
     */
    fun allFailedResult(cartParams: List<Cart.MultiParams>): MultiCartRegResult =
        MultiCartRegResult.AllFailure(cartParams.size)
}
