package com.renlavel.on.product.entity

import com.renlavel.on.product.activity.QuestionPopupType
import com.renlavel.on.product.activity.SellerTalkType
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The seller block of the product detail: who sells it (Lotte or a store, with its kind), its
 * answer and shipping rates, the store page link, and how a product question reaches the seller
 * (popup type, seller talk, phone).
 */
class PDSellerTokEntity(
    sellerNm: String? = null,
    val sellerImg: String? = null,
    url: String? = null,
    basicInfoData: BasicInfoData? = null,
    dlvInfoData: DlvInfoData? = null,
    val fromLOTTE: Boolean = false,
    questionPopupType: QuestionPopupType = QuestionPopupType.NONE,
    val sellerTalkType: SellerTalkType? = null,
    dpTelNo: String? = null,
    val sellerDvsType: String? = null,
    val lrtrStoreDpYn: String? = null,
    val respondRate: String? = null,
    val deliverRate: String? = null
) : ModuleInfo<ModuleItemInfo>() {
    val sellerName: String? = sellerNm
    val sellerLinkUrl: String? = url
    val basicInfo: BasicInfoData? = basicInfoData
    val dlvInfo: DlvInfoData? = dlvInfoData
    val popupType: QuestionPopupType = questionPopupType
    val sellerTelNo: String? = dpTelNo

    var setFirebaseSelectContentData: ((contentType: String, contentName: String) -> Unit)? = null
}
