/*
 * Holds one footer entry; every field is a nullable String that defaults to null, so missing keys
 * simply stay null.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep

@Keep
data class FooterDataModel(
    val artlNm: String? = null,
    val artlVal: String? = null,
    val lnkUrl: String? = null,
    val mallNo: String? = null,
    val menuNm: String? = null,
    val no: String? = null,
    val oputTgtCd: String? = null,
    val prirRnkg: String? = null,
    val useYn: String? = null,
    val indvInfoProcpolYn: String? = null,
)
