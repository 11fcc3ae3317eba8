package com.renlavel.on.retrofit.converter.entity

/**
 * One product of the search product list (d_search_04): read by Gson from the module's pdList.
 * index is the product's 1-based place in that list.
 */
data class DSearch04ProductItem(
    val goodsNo: String? = null,
    val brandName: String? = null,
    val salePrice: String? = null,
    val spdId: String? = null,
    val turn: String? = null,
    val instCpnRate: String? = null,
    val orgPrice: String? = null,
    val itemId: String? = null,
    val sItemId: String? = null,
    val catNo: String? = null,
    val catName: String? = null,
    val id: String? = null,
    val pdId: String? = null,
    val mallCd: String? = null,
    val goodsRank: String? = null,
    val catDepth: String? = null,
    val goodsName: String? = null,
    val brandNo: String? = null,
    val videoUrl: String? = null,
    val img360Id: String? = null,
    val ageLmtCd: String? = null,
    val bcstCoDvsCd: String? = null,
) {
    var imgUrl: String? = null
    var index: Int? = null
}
