package com.renlavel.on.retrofit.model

/**
 * The image shown for a main tab of type IMAGE, and its width in dp.
 */
data class MnTabImageInfo(
    val imageUrl: String? = null,
    val width: Int? = null,
)
