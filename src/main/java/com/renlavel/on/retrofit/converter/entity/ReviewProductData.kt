package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.product.retrofit.model.ImgInfoItemData

/**
 * One best review of a product: the review's number, text, review count and average score
 * (texts as sent), the product's ids and store name, and the reviewer.
 */
data class ReviewProductData(
    var rvNo: String? = null,
    var rvCnts: String? = null,
    var rvNbr: String? = null,
    var pdStfdVal: String? = null,
    var pdNo: String? = null,
    var spdNo: String? = null,
    var sitmNo: String? = null,
    var trNm: String? = null,
    var rvwrInfo: ReviewerInfo? = null,
    var rvCntsLen: String? = null,
    var pdInfo: ProductInfo? = null,
) {
    /** The reviewed product: its name and images (the first one is shown). */
    data class ProductInfo(
        var pdNm: String? = null,
        var imgJsn: List<ImgInfoItemData>? = null,
    )

    /** The reviewer: member number, nickname (or activity name) and profile image. */
    data class ReviewerInfo(
        var mbNo: String? = null,
        var nckNm: String? = null,
        var atvtNm: String? = null,
        var prflImgUrl: String? = null,
    )
}
