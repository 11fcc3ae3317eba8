package com.renlavel.on.lotteplus.retrofit.model

/**
 * Module 07: stores around a position.
 */
data class O4Omodule07Dt(
    var data: List<DataO4Omodule07>? = null,
)
