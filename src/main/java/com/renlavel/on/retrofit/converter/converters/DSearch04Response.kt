/*
 * Gson model of a d_search product page: pdList holds the products, and each Pd keeps the server's
 * fields as nullable strings.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName

/**
 * d_search_04/06/07 (and d_search_13) product list. Prices and the coupon rate come as strings.
 * index is the 1-based position the converter writes before building the view item.
 */
data class DSearch04Response(
    @SerializedName("pdList")
    val pdList: List<Pd>? = null,
) {
    /**
     * Prices and the coupon rate are not parsed here; any missing field is null.
     */
    data class Pd(
        @SerializedName("id") val id: String? = null,
        @SerializedName("pdId") val pdId: String? = null,
        @SerializedName("spdId") val spdId: String? = null,
        @SerializedName("sItemId") val sItemId: String? = null,
        @SerializedName("goodsNo") val goodsNo: String? = null,
        @SerializedName("goodsName") val goodsName: String? = null,
        @SerializedName("brandName") val brandName: String? = null,
        @SerializedName("brandNo") val brandNo: String? = null,
        @SerializedName("catNo") val catNo: String? = null,
        @SerializedName("storeImg") val storeImg: String? = null,
        @SerializedName("imgUrl") val imgUrl: String? = null,
        @SerializedName("img360Id") val img360Id: String? = null,
        @SerializedName("videoUrl") val videoUrl: String? = null,
        @SerializedName("ageLmtCd") val ageLmtCd: String? = null,
        @SerializedName("orgPrice") val orgPrice: String? = null,
        @SerializedName("salePrice") val salePrice: String? = null,
        @SerializedName("instCpnRate") val instCpnRate: String? = null,
    ) {
        /**
         * Declared in the body, not the constructor, so it is left out of equals, hashCode, copy
         * and toString. Two products that differ only in index compare equal. No JSON key maps to
         * it, so it stays 0 until the converter sets it.
         */
        var index: Int = 0
    }
}
