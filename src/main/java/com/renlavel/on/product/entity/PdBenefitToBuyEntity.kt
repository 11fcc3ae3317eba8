/*
 * Carries purchase-benefit data for a module: a gift list, card and L.POINT benefit models, URLs
 * and member state. A supplier for raw benefit JSON and an analytics callback both stay null until
 * the holder assigns them.
 */
package com.renlavel.on.product.entity

import com.google.gson.JsonElement
import com.renlavel.on.product.retrofit.model.CardFavorInfoModel
import com.renlavel.on.product.retrofit.model.LpointFavorInfoModel
import com.renlavel.on.product.retrofit.model.PromotionGiftList
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * getBenefitData yields an untyped Gson JsonElement, so this type does not fix the shape of that
 * data.
 */
class PdBenefitToBuyEntity(

    var getBenefitData: (() -> JsonElement)? = null,

    // 사은품/노출마케팅 정보
    var freeGiftList: List<PromotionGiftList>? = null,

    var cardFavor: CardFavorInfoModel? = null,
    var lpointFavor: LpointFavorInfoModel? = null,

) : ModuleInfo<ModuleItemInfo>() {
    /**
     * Nullable but starts false, so a check for true treats null and false alike.
     */
    var isSimpleMember: Boolean? = false
    var setFirebaseSelectContentData: ((eventName: String, itemName: String) -> Unit)? = null
    var lpointJoinUrl : String? = null
    var interestFreeUrl : String? = null
    /** The benefit page opened from the card, gift and L.POINT rows (each adds its own anchor). */
    var linkUrl: String? = null
}
