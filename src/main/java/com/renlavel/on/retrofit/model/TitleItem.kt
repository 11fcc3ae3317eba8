package com.renlavel.on.retrofit.model

/**
 * A module item shown as a module title: main and sub title, the words to emphasise, its colour
 * and weight, and the "all view" link data.
 */
interface TitleItem {
    val mainTitle: String
    val subTitle: String
    val emphasisList: List<String>
    val moverTitle: String?
    val moverTitleEmphasisList: List<String>?
    val mainTitleTextColor: String?
    val mainTitleBoldYN: String?
    val oputTgtCd: String
    val allViewType: String?
}
