package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Both lists and the map may be null rather than empty, so check each before use.
 */
@Keep
data class OptionInfoData(
    var addInputOption: List<AddInputOptionData>? = null,
    var optionList: List<OptionListData>? = null,
    var optionMappingInfo: Map<String, OptionMappingInfoItem>? = null,
    // True when the product offers "try the colour first" (colour comparison) for its options.
    var colorLohbs: Boolean? = null
)
