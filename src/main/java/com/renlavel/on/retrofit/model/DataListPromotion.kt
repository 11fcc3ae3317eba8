package com.renlavel.on.retrofit.model

import app.model.ModuleHolderEntity

/**
 * One plan (special display) banner of the promotion comb list: its number, list-page banner
 * image and the offer code ("10" marks a coupon plan).
 */
data class DataListPromotion(
    var spdpNo: String? = null,
    var spdpFvrOffrCd: String? = null,
    var lstPgBnrImgFullUrl: String? = null,
    var imgAltCnts: String? = null,
) : ModuleHolderEntity()
