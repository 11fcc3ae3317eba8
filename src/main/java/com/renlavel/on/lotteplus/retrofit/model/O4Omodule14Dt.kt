package com.renlavel.on.lotteplus.retrofit.model

/**
 * Module 14: coupon products.
 */
data class O4Omodule14Dt(
    var pdList: List<PdModule14>? = null,
)
