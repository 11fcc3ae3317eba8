package com.renlavel.on.retrofit.model

/**
 * The Lottie animation shown for a main tab of type LOTTIE, and its width in dp.
 */
data class MnTabLottieInfo(
    val lottieUrl: String? = null,
    val width: Int? = null,
)
