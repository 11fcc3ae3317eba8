/*
 * Holds one tab's dshop and mall identifiers, Yn flags and module list; every field defaults to
 * null, so a no-argument constructor exists.
 */
package com.renlavel.on.retrofit.model

data class TabDetail(
    var dshopNo: String? = null,
    var dshopNm: String? = null,
    var mallNo: Int? = null,
    var mallNm: String? = null,
    var dpYn: String? = null,
    var useYn: String? = null,
    var dpShopMdulList: List<DpShopModule>? = null,
    var dpShopCornList: List<Any>? = null,
    var pdDpStdCd: String? = null,
    var cartBtnEpsrYn: String? = null,
    var dpInfwCd: String? = null,
)
