package com.renlavel.on.retrofit.model

/**
 * The texts of a module title row: the main title with the parts shown in bold (emphasisList), the
 * subtitle and a flag next to the title, and, for titles with an all-view link, where the link
 * goes (landingUrl, by allViewType) and the title of the all-view screen it opens (moverTitle with
 * its bold parts).
 */
data class CustomTitleItem(
    val mainTitle: String = "",
    val subTitle: String = "",
    val flagText: String = "",
    val emphasisList: List<String>? = null,
    val mainTitleTextColor: String? = null,
    val mainTitleBoldYN: String? = null,
    val oputTgtCd: String? = null,
    val landingUrl: String? = null,
    val allViewType: String? = null,
    val moverTitle: String? = null,
    val moverTitleEmphasisList: List<String>? = null,
)
