package com.renlavel.on.retrofit.model

/**
 * The seller (store) profile shown at the top of a store or feed post: store number and name,
 * display shop name and profile image with its alternative text.
 */
data class SellerProfileData(
    var trNo: String? = null,
    var trNm: String? = null,
    var dshopNm: String? = null,
    var prflImgFullUrl: String? = null,
    var prflImgAltCnts: String? = null,
)
