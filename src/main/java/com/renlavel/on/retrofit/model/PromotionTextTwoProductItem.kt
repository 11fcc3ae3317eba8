package com.renlavel.on.retrofit.model

/**
 * A promotion module item: two texts, its banner image and link, and the products of its plan
 * list read by position.
 */
interface PromotionTextTwoProductItem {
    val promotionMainText: String
    val promotionSubText: String
    val promotionImagUrl: String
    val promotionLinkUrl: String
    val promotionImgAltCnts: String

    fun getPromotionProduct(index: Int): RawProductItem?
    fun getPromotionProductAgeLmtCd(index: Int): String
    fun getPromotionProductPrice(index: Int): String
    fun getPromotionProductBrand(index: Int): String
    fun getPromotionProductImagUrl(index: Int): String
    fun getPromotionProductName(index: Int): String
    fun getPromotionSlTypCd(index: Int): String
}
