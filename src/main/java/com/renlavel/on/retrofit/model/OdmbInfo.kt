package com.renlavel.on.retrofit.model

/**
 * ODMB 문구와 강조 문구.
 */
data class OdmbInfo(
    val text: String?,
    val boldText: String?
)
