package com.renlavel.on.retrofit.model

/**
 * A module item shown as an image tab: the tab text and the images for the selected (on) and
 * unselected (off) state.
 */
interface ImageTabItem {
    val tabText: String?
    val onImageUrl: String
    val offImageUrl: String
    val imageUrl: String
    val imgAltCnts: String?
    val landingUrl: String?
    val oputTgtCd: String
}
