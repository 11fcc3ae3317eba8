package com.renlavel.on.lotteplus.retrofit.model

/**
 * Module 09: the member's fitting reservations.
 */
data class O4Omodule09Dt(
    var title1: String? = null,
    var title2: String? = null,
    var data: List<DataO4Omodule09> = mutableListOf(),
)
