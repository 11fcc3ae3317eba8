package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.ModuleDataModel

/**
 * A product detail response converted for display: the module list of one screen (the product
 * page or its purchase layer), the raw response it came from and the option stock mappings.
 */
@Keep
data class ProductDetailModel(
    val returnCode: String? = null,
    val moduleData: List<ModuleDataModel>? = null,
    val rawData: ProductDetailDataModel? = null,
    var optionMappingInfo: Map<String, OptionMappingInfoItem>? = null,
    val webviewLinkV2: WebViewLinkV2? = null,
    val message: String? = null,
) {
    /** The module list, under the name the view model reads it by. */
    val data: List<ModuleDataModel>?
        get() = moduleData
}
