package com.renlavel.on.util

import com.renlavel.R

/** Text colours of the malls, by mall number (see app.header.MallType). */
object MallColorUtil {

    /** The main text colour of each mall. */
    val mallTxtMainColor: Map<String, Int> = mapOf(
        "1" to R.color.mall_lotte_on,
        "2" to R.color.mall_el_lotte_txt,
        "3" to R.color.mall_el_lotte_txt,
        "4" to R.color.mall_lotte_mart_txt,
        "5" to R.color.mall_lotte_super,
        "7" to R.color.mall_lotte_lohbs,
        "9" to R.color.mall_toysrus_txt,
    )

    /** The colour of secondary text: the home mall has its own, the others use their main colour. */
    fun getMallTxtSubColor(mallNo: String?): Int? =
        if (mallNo == "1") R.color.mall_lotte_on_sub_txt else mallTxtMainColor[mallNo]

    /**
     * The colour of a search title for the mall (its main colour; the mart's dawn-delivery items
     * are mart items and get the mart colour). Null for a mall without a colour of its own.
     */
    fun getSearchTextMallColor(mallNo: String?, martDawnDelivery: Boolean): Int? =
        if (martDawnDelivery) R.color.mall_lotte_mart_txt else mallTxtMainColor[mallNo]
}
