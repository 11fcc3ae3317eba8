package com.renlavel.on.lotteplus.retrofit.model

/**
 * Module 02: the member's regular stores.
 */
data class O4Omodule02Dt(
    var data: List<DataO4Omodule02>? = null,
)
