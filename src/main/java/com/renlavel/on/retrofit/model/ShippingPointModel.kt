package com.renlavel.on.retrofit.model

/**
 * The member's delivery base point: the mart shop that serves the address, its number and whether
 * it delivers. returnCode "200" means found, "403" an invalid session.
 */
data class ShippingPointModel(
    var returnCode: String? = null,
    var message: String? = null,
    var data: Data? = null,
) {
    data class Data(
        var ltmtDvShopNm: String? = null,
        var ltmtDvShopNo: String? = null,
        var ltmtDvShopYn: String? = null,
    )
}
