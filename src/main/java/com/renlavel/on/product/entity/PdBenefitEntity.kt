package com.renlavel.on.product.entity

import com.google.gson.JsonElement
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The product's extra benefits: one line per additional favor (HTML text). A tap opens the benefit
 * page (linkUrl) with the data getBenefitInfo builds at that moment.
 */
class PdBenefitEntity(
    var getBenefitInfo: (() -> JsonElement)? = null,
    var responseBenefitInfo: ResponseBenefitInfo? = null
) : ModuleInfo<ModuleItemInfo>() {
    var linkUrl: String? = null

    data class ResponseBenefitInfo(
        val addFavorList: List<AddFavor>? = null
    )

    data class AddFavor(
        val fvrCnts: String? = null
    )
}
