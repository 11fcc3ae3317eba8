package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem
import app.number.NumberParser

/**
 * One product of the d_search_05 best list, as the search server sends it. productType is
 * "normal", "ad" (no rank shown), "sad" (ranked after adRank more places) or "bundle"; modDate is
 * when the ranking was counted. Prices come as strings.
 */
data class DSearch05Product(
    @SerializedName("rank") val rank: String? = null,
    @SerializedName("adRank") val adRank: String? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("modDate") val modDate: String? = null,
    @SerializedName("pdId") val pdId: String? = null,
    @SerializedName("spdId") val spdId: String? = null,
    @SerializedName("sItemId") val sItemId: String? = null,
    @SerializedName("goodsNo") val goodsNo: String? = null,
    @SerializedName("goodsName") val goodsName: String? = null,
    @SerializedName("brandName") val brandName: String? = null,
    @SerializedName("brandNo") val brandNo: String? = null,
    @SerializedName("imgUrl") val imgUrl: String? = null,
    @SerializedName("img360Id") val img360Id: String? = null,
    @SerializedName("videoUrl") val videoUrl: String? = null,
    @SerializedName("ageLmtCd") val ageLmtCd: String? = null,
    @SerializedName("orgPrice") val orgPrice: String? = null,
    @SerializedName("salePrice") val salePrice: String? = null,
    @SerializedName("instCpnRate") val instCpnRate: String? = null,
    @SerializedName("adImpressionUrl") val adImpressionUrl: String? = null,
    @SerializedName("clickUrl") val clickUrl: String? = null,
) {
    /**
     * The product as a list product: orgPrice goes to slPrc and salePrice to scndFvrPrc (0 when
     * missing or unparsable); an "ad" or "sad" product is marked as an ad.
     */
    fun toProductRawItem(): RawProductItem = RawProductItem(
        pdNo = pdId,
        spdNo = spdId,
        sitmNo = sItemId,
        title = goodsName,
        brand = brandName,
        brdNm = brandName,
        brdNo = brandNo,
        goodsNo = goodsNo,
        imgUrl = imgUrl,
        img360Id = img360Id,
        videoUrl = videoUrl,
        ageLmtCd = ageLmtCd,
        slPrc = orgPrice?.let { NumberParser.parseLongOrNull(it) } ?: 0L,
        scndFvrPrc = salePrice?.let { NumberParser.parseLongOrNull(it) } ?: 0L,
        instCpnRate = instCpnRate,
    ).also {
        it.isAdProduct = productType == DSearch05Converter.PRODUCT_TYPE_AD ||
            productType == DSearch05Converter.PRODUCT_TYPE_MOLOCO_AD
    }
}

/** A page of the d_search_05 best list. */
data class DSearch05ProductResponse(
    @SerializedName("itemList") val itemList: List<DSearch05Product>? = null,
)
