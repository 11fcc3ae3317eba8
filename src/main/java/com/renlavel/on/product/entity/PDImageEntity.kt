/*
 * Holds the product image module's data: required image info plus optional basic and price info,
 * with extra display state and callbacks assigned after construction.
 */
package com.renlavel.on.product.entity

import androidx.annotation.Keep
import app.product.ImageLayoutEvent
import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.ImgInfoData
import com.renlavel.on.product.retrofit.model.OtherPeopleReactionData
import com.renlavel.on.product.retrofit.model.PriceInfoData
import com.renlavel.on.product.retrofit.model.ProductBundle

@Keep
data class PDImageEntity(
    var imgInfo: ImgInfoData,
    var basicInfo: BasicInfoData?,
    var priceInfo: PriceInfoData?,
): LinkedModuleInfo() {
    var nudgingInfo: OtherPeopleReactionData? = null
    var unitCalUrl: String? = null
    var bundleInfo: ProductBundle? = null //세트상품 레이어용
    var uiChangeOperator: ImageLayoutEvent? = null
    /**
     * This is nullable, so callers must handle null separately from false.
     */
    var isBundleProduct: Boolean? = false
    var showAiMakeupButton: Boolean = false
    var onAiMakeupButtonClicked: (() -> Unit)? = null
}
