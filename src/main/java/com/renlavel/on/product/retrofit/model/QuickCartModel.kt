package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.ModuleDataModel

/**
 * 퀵 장바구니 모델: the option modules built for the quick-cart layer, the product data they came
 * from, the option mapping, and whether an input option has to be filled in.
 */
@Keep
data class QuickCartModel(
    val moduleDataList: List<ModuleDataModel>? = null,
    val dataModel: QuickCartDataModel? = null,
    val optionMappingInfo: Map<String, OptionMappingInfoItem>? = null,
    val isAddInputOption: Boolean = false,
)
