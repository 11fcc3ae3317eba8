package com.renlavel.on.retrofit.model

/** The viewer's owners membership: name, days as a member and the benefit received so far. */
data class onerData(
    val onerNm: String? = null,
    val onerDay: Int? = null,
    val onerBenefit: Double? = null
)
