package com.renlavel.on.util

import com.renlavel.on.R

/**
 * The round logo of an affiliate (offline store) code: Himart, Mart, Super, Lohbs and the
 * department store. Null, empty and other codes give 0, which shows no image.
 */
fun getO4OStoreInfoLogo(oflnAfflCd: String?): Int = when (oflnAfflCd) {
    "LTHM" -> R.drawable.himart_circle_logo
    "LTMT" -> R.drawable.mart_circle_logo
    "LTFS" -> R.drawable.fresh_circle_logo
    "LOHB" -> R.drawable.lohbs_circle_logo
    "ELLT" -> R.drawable.department_circle_logo
    else -> 0
}
