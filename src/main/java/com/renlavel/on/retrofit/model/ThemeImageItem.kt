package com.renlavel.on.retrofit.model

/**
 * A module item shown in a theme image module: titles, the image text and flag, and its landing URL.
 */
interface ThemeImageItem {
    val mainTitle: String
    val subTitle: String
    val optText: String
    val landingUrl: String?
    val imageText: String?
    val flagText: String
}
