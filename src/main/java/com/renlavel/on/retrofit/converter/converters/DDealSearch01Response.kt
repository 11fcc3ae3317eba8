package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DealSearch01Data
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * d_deal_search_01 and d_deal_cx_reco_01: the deals most sold right now, as the search server
 * sends them. A missing pdList stays null.
 */
data class DDealSearch01Response(
    @SerializedName("pdList") val pdList: List<DealSearch01Data>? = null,
) {
    /** The deals as list products: brand, name, list and sale price, discount and media. */
    fun toRawProductItems(): List<RawProductItem> = pdList.orEmpty().map { deal ->
        RawProductItem(
            pdNo = deal.pdId,
            spdNo = deal.spdId,
            sitmNo = deal.itemId,
            spdNm = deal.goodsName,
            brand = deal.brandName,
            brdNm = deal.brandName,
            slPrc = deal.orgPrice,
            scndFvrPrc = deal.salePrice,
            percent = deal.instCpnRate,
            ageLmtCd = deal.ageLimitCode,
            imgFullUrl = deal.imgUrl,
            img360Id = deal.img360Id,
            vdoUrl = deal.vdoUrl,
        )
    }
}
