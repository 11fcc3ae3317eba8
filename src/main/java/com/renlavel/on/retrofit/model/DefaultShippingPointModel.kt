package com.renlavel.on.retrofit.model

/**
 * The default shipping points per mall code (STD_BSTR_CD). filterFlags holds longitude, address,
 * latitude and zip code, in that order.
 */
data class DefaultShippingPointModel(
    var STD_BSTR_CD: List<Code>? = null,
) {
    data class Code(
        var code: String? = null,
        var filterFlags: List<String>? = null,
    )
}
