package app.util

import com.renlavel.on.R

/**
 * The mall's own colours and badges by mall number ("1" the main mall, "2"/"3" the department
 * store and its premium hall, "4" the mart, "9" the toy shop). null: the mall has none of its own,
 * the caller uses its default.
 */
object ColorResolver {

    /** The mall's brand colour. */
    fun getMallColor(mallNo: String?): Int? = when (mallNo) {
        "1" -> R.color.mall_lotte_on
        "2", "3" -> R.color.mall_el_lotte
        "4" -> R.color.mall_lotte_mart
        "9" -> R.color.mall_lotte_toy
        else -> null
    }

    /** The colour of the mall's secondary text (e.g. a category name). */
    fun resolve(mallNo: String?): Int? = when (mallNo) {
        "1" -> R.color.mall_lotte_on_sub_txt
        "2", "3" -> R.color.mall_el_lotte_txt
        "4" -> R.color.mall_lotte_mart_txt
        "9" -> R.color.mall_toysrus_txt
        else -> null
    }

    /** The rank badge behind a search result's rank number; only the main mall has its own. */
    fun getRankBackgroundRes(mallNo: String?): Int? = when (mallNo) {
        "1" -> R.drawable.dummy_img_d_search_rank_lotteon
        else -> null
    }

    /** Cart icons are the same in every mall, so there is no mall icon: the caller's size default is used. */
    fun getSmallCartIcon(mallNo: String?): Int? = null

    fun getMediumCartIcon(mallNo: String?): Int? = null

    fun getLargeCartIcon(mallNo: String?): Int? = null

    /** The round badge behind the cart count, in the mall's colour (the main mall's for others). */
    fun getCartBackground(mallNo: String?): Int = when (mallNo) {
        "2", "3" -> R.drawable.shape_oval_solid_el_intro
        "4" -> R.drawable.pd_cart_count_bg_mart
        "9" -> R.drawable.pd_cart_count_bg_toy
        else -> R.drawable.pd_cart_count_bg_lotteon
    }
}
