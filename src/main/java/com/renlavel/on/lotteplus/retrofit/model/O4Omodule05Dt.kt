package com.renlavel.on.lotteplus.retrofit.model

/**
 * Module 05: store banners.
 */
data class O4Omodule05Dt(
    var data: List<DataO4Omodule05>? = null,
)
