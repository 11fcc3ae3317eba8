/*
 * Gson model of the d_cx_reco_16 response that DCxReco16ModuleConverter renders: Data's title and
 * boldText head the module, and each Recommend is one brand tab, matched to the selected tab by
 * its list index.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * d_cx_reco_16: brand-shop recommendations, one entry per brand tab, each with its products.
 */
data class DCxReco16Response(
    @SerializedName("data")
    val data: Data? = null,
) {
    /**
     * A null or empty recommendList makes the converter hide the whole module.
     */
    data class Data(
        @SerializedName("title") val title: String? = null,
        @SerializedName("boldText") val boldText: String? = null,
        @SerializedName("recommendList") val recommendList: List<Recommend>? = null,
    )

    /**
     * tabNm names both the tab and the popup, and lrtrNo is the brand number. A morePd of true, or
     * more than 10 products, shows the more link.
     */
    data class Recommend(
        @SerializedName("lrtrNo") val lrtrNo: String? = null,
        @SerializedName("tabNm") val tabNm: String? = null,
        @SerializedName("tabWord") val tabWord: String? = null,
        @SerializedName("sctCd") val sctCd: String? = null,
        @SerializedName("mallNo") val mallNo: String? = null,
        @SerializedName("morePd") val morePd: Boolean? = null,
        @SerializedName("pdList") val pdList: List<RawProductItem>? = null,
    )
}
