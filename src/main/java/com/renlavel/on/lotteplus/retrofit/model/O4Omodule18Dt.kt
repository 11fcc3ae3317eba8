package com.renlavel.on.lotteplus.retrofit.model

/**
 * Module 18: store video contents.
 */
data class O4Omodule18Dt(
    var data: List<DataO4Omodule18>? = null,
)
