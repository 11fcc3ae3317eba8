package com.renlavel.on.lotteplus.retrofit.model

/**
 * Module 10: smart-pick exchange tickets.
 */
data class O4Omodule10Dt(
    var title1: String? = null,
    var title2: String? = null,
    var data: DataO4Omodule10? = null,
)
