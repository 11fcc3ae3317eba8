package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * 퀵 장바구니 아이템 데이터 모델
 */
@Keep
data class QuickCartDataModel (
    val basicInfo: BasicInfoData? = null,
    val optionInfo: OptionInfoData? = null,
    val priceInfo: PriceInfoData? = null,
    val dealInfo: DealInfoData? = null,
    val stckInfo: StckInfoData? = null,
    val dlvInfo: DlvInfoData? = null,
    val bundleInfo: ProductBundle? = null,
    val gftInfo: GiftInfoData? = null,
    val imgInfo: ImgInfoData? = null
)
