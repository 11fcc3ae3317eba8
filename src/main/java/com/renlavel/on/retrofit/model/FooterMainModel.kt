/*
 * Groups footer entries into three FooterDataModel lists; unlike mallNo, the lists have no
 * defaults and must be passed.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep

@Keep
data class FooterMainModel(
    val mallNo: String? = null,
    val footerBasic: List<FooterDataModel>?,
    val footerMenuList: List<FooterDataModel>?,
    val footerTextLnkList: List<FooterDataModel>?,
)
