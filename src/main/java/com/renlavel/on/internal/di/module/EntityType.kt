/*
 * Gives each module kind a Gson Type to read its moduleEntity into, held as constants built once
 * when the object is first used. Most kinds share one ModuleInfo<ModuleItemInfo> token; only
 * KEYWORDTAB, PRODUCT_ENTITY, PRODUCT_ENTITY_WITH_SIZE and SEEMORE name classes of their own.
 * Nothing here parses JSON or holds other state.
 */
package com.renlavel.on.internal.di.module

import com.google.gson.reflect.TypeToken
import com.renlavel.on.retrofit.model.KeywordTabEntity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.SeeMoreEntity
import java.lang.reflect.Type

/**
 * The Gson types ModuleDataDeserializer parses a module's moduleEntity into, one per module kind.
 * Kinds without an entity class of their own parse as the plain module (ModuleInfo of
 * ModuleItemInfo), whose items carry the module's products, images and texts.
 */
object EntityType {
    /**
     * Built once and shared: every constant set to MODULE_TYPE is the same Type instance, so
     * moving one kind to its own entity class means changing only that kind's line, not this one.
     */
    private val MODULE_TYPE: Type = object : TypeToken<ModuleInfo<ModuleItemInfo>>() {}.type

    val AD_PRODUCT_WITH_TITLE_ENTITY_TYPE: Type = MODULE_TYPE
    val AD_PRODUCT_WITH_TITLE_IMAGE_ENTITY_TYPE: Type = MODULE_TYPE
    val BANNER_DELIVERY_TYPE: Type = MODULE_TYPE
    val BG_IMAGE_BANNER_BIG_ENTITY_TYPE: Type = MODULE_TYPE
    val BRANDSTOREDIBS_ENTITY_TYPE: Type = MODULE_TYPE
    val BRAND_BANNER_ENTITY_TYPE: Type = MODULE_TYPE
    val CATEGORY_PRODUCT_FIVE_ENTITY_TYPE: Type = MODULE_TYPE
    val CATEGORY_TEXT_TAB_MENU_ENTITY_TYPE: Type = MODULE_TYPE
    val CONTENT_ONE_ENTITY_TYPE: Type = MODULE_TYPE
    val COUPON_COMB_ENTITY_TYPE: Type = MODULE_TYPE
    val DDAY_ENTITY_TYPE: Type = MODULE_TYPE
    val GRIDVIEW_ENTITY_TYPE: Type = MODULE_TYPE
    val IMAGEBANNER_ENTITY_TYPE: Type = MODULE_TYPE
    val IMAGEBANNER_LIST_ENTITY_TYPE: Type = MODULE_TYPE
    val IMAGEPRODUCTCOMBOCENTER_ENTITY_TYPE: Type = MODULE_TYPE
    val IMAGETAB_PRODUCT_TWOLIST_ENTITY_TYPE: Type = MODULE_TYPE
    /**
     * Keyword tabs read as KeywordTabEntity rather than the generic module, so their JSON must
     * match that class's fields.
     */
    val KEYWORDTAB_ENTITY_TYPE: Type = object : TypeToken<KeywordTabEntity>() {}.type
    val MYINFO_LOGIN_ENTITY_TYPE: Type = MODULE_TYPE
    val PRMOTION_TEXT_TAB_PRODUCT_LIST_ENTITY_TYPE: Type = MODULE_TYPE
    val PRODUCT_COMB_ENTITY_TYPE: Type = MODULE_TYPE
    val PRODUCT_COMB_PAGE_ENTITY_TYPE: Type = MODULE_TYPE
    /**
     * This and the sized variant below build separate tokens for the same class, ProductEntity, so
     * Gson parses both kinds alike.
     */
    val PRODUCT_ENTITY_TYPE: Type = object : TypeToken<ProductEntity>() {}.type
    val PRODUCT_ENTITY_WITH_SIZE_TYPE: Type = object : TypeToken<ProductEntity>() {}.type
    val PROMOTIONIMAGEN_ENTITY_TYPE: Type = MODULE_TYPE
    val PROMOTION_ENTITY_WITH_TITLE_TYPE: Type = MODULE_TYPE
    val PROMOTION_LIST_COMB_ENTITY_TYPE: Type = MODULE_TYPE
    val PROMOTION_PRODUCT_SAIL_ENTITY_WITH_TITLE_TYPE: Type = MODULE_TYPE
    val QUICKMENU_ENTITY_TYPE: Type = MODULE_TYPE
    val REALTIMESEARCH_ENTITY_TYPE: Type = MODULE_TYPE
    val RECENT_PRODUCT_ENTITY_TYPE: Type = MODULE_TYPE
    val RECO_BRAND_ENTITY: Type = MODULE_TYPE
    val REVIEW_THREE_ENTITY_TYPE: Type = MODULE_TYPE
    val SEARCH_CATEGORY_KEYWORD_PRODUCT_LIST_ENTITY_TYPE: Type = MODULE_TYPE
    /**
     * See-more modules read as SeeMoreEntity, a class from the view-holder package rather than the
     * retrofit model package.
     */
    val SEEMORE_ENTITY_TYPE: Type = object : TypeToken<SeeMoreEntity>() {}.type
    val SEPARATE_IMAGE_BANNER_ENTITY_TYPE: Type = MODULE_TYPE
    val SLIDEIMAGEBANNER_ENTITY_TYPE: Type = MODULE_TYPE
    val SOPPINGTREND_ENTITY_TYPE: Type = MODULE_TYPE
    val SUBTAB_ENTITY_TYPE: Type = MODULE_TYPE
    val THEMAPRODUCTSIXTYPE_ENTITY_WITH_TITLE_TYPE: Type = MODULE_TYPE
    val THEMEIMAGE_ENTITY_TYPE: Type = MODULE_TYPE
    val THEME_IMAGES_TWO_ENTITY_TYPE: Type = MODULE_TYPE
    val TIMELINETHEME_ENTITY_TYPE: Type = MODULE_TYPE
    val TIME_SALE_ENTITY: Type = MODULE_TYPE
    val TITLE_ENTITY_TYPE: Type = MODULE_TYPE
    val UPDATE_APP_ENTITY_TYPE: Type = MODULE_TYPE
    val VIDEO_BANNER_4_ENTITY_TYPE: Type = MODULE_TYPE
    val VIDEO_BANNER_5_ENTITY_TYPE: Type = MODULE_TYPE
    val VIDEO_TEXT_BANNER_ENTITY_TYPE: Type = MODULE_TYPE
}
