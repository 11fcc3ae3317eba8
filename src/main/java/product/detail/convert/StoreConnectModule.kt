/*
 * Wraps the product detail item for the seller view holder. When the seller is store-connected, it
 * also fetches a store status in the background and writes it into categoryCode. convert() returns
 * at once, so the first rendering uses the existing categoryCode. loadStoreStatus later mutates
 * the same ProductDetailInfo, marks it for update and republishes the item list, while failures
 * are only logged.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import app.logging.Log2
import app.logging.ThrowableUtils
import app.product.state.ProductDetailInfo
import com.renlavel.on.retrofit.model.wish.WishStoreRequest as DibsStoreRequestBody
import com.renlavel.on.retrofit.model.wish.WishStoreRequest.WishStoreRequestItem as DibsStoreRequestData
import com.renlavel.on.retrofit.model.wish.WishStoreResponse as DibsStoreResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

/**
 * 스토어 찜하기 여부를 판단하기 위한 api 를 호출하여 categoryCode 값 재정의 하기
 */
class StoreConnectModule(moduleConvertParams: PdModuleConvertParams) :
    PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        (moduleItem as? ProductDetailInfo)?.let { productDetailInfo ->
            loadStoreStatus(productDetailInfo)
        }
        // Built from moduleItem even when the cast above fails, so other item types still render,
        // just without the status lookup.
        val storeConnectModule = BaseItem(moduleItem, ViewHolderType.PD_SELLER_HOLDER.ordinal)
        return listOf(storeConnectModule)
    }

    fun loadStoreStatus(productDetailInfo: ProductDetailInfo) {
        // Proceeds only when storeConnectYn is exactly "Y" and sellerDvsType is non-empty.
        if (productDetailInfo.slrInfo?.storeConnectYn == "Y") {
            if (productDetailInfo.slrInfo?.sellerDvsType.isNullOrEmpty()) return
            // The request runs on the IO dispatcher in a new scope, so convert() does not wait for
            // it.
            CoroutineScope(Dispatchers.IO).launch {
                var response: DibsStoreResponse? = null
                // 사용자 정보 가져오기, 사용자 정보 없으면 종료
                val memberNo = convertParams.userSession?.memberInfo?.mbNo ?: return@launch
                val trNo = productDetailInfo.basicInfo?.trNo
                // trNo is sent even when null; lrtrNo falls back to "N".
                val lrtrNo = productDetailInfo.basicInfo?.lrtrNo ?: "N"

                val requestBody = DibsStoreRequestBody(
                    memberNo,
                    listOf(
                        DibsStoreRequestData(
                            trNo,
                            lrtrNo
                        )
                    )
                )

                // A null repository leaves response null, which reaches the logging branch below
                // instead of onFailure.
                runCatching {
                    response = convertParams.repository?.saveDibsStore(requestBody)
                }.fold(
                    onSuccess = {
                        response?.let {
                            // Other result codes or empty lists leave categoryCode unchanged
                            // without logging, because the if-expression makes the let yield Unit,
                            // not null.
                            if (it.resultCode == "200" && it.items?.isNotEmpty() == true) {
                                val firstItem = it.items?.getOrNull(0)
                                productDetailInfo.categoryCode = firstItem?.status

                                productDetailInfo.apply {
                                    isNeedUpdate = true
                                }
                                // Publishes a copy of items so the seller row is redrawn
                                // with the new categoryCode.
                                updateBaseItems(items.toList())
                            }
                        } ?: logMessage("${convertParams.moduleDataModel.moduleId}, $response")
                    },
                    onFailure = {
                        Log2.error("Fail : 상품상세 스토어 찜하기 조회 api : ${it.message}")
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                    }
                )
            }
        }
    }
}
