/*
 * Turns a module JSON object into a ModuleDataModel in two passes. First the injected Gson fills
 * the outer model. Then the module id it read picks a target Type from a lookup table, and the
 * module's entity payload is parsed again into moduleData with that type. The payload's shape
 * depends on the module, so no single static type for the whole model can describe it. The table
 * is built at construction and only read afterwards. Ids missing from it fall back to
 * ModuleInfo<Any>, so an unknown module still parses, but its generic parts come out as Gson's
 * untyped values such as maps, lists, strings and doubles.
 */
package com.renlavel.on.internal.di.module

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.renlavel.on.retrofit.model.ModuleDataModel
import com.renlavel.on.retrofit.model.ModuleInfo
import java.lang.reflect.Type

/**
 * Holds the Gson used for the outer pass only; the entity payload is parsed by a separately
 * created default Gson further down.
 */
class ModuleDataDeserializer(val gson: Gson) : JsonDeserializer<ModuleDataModel> {
    /**
     * Maps a module id to the Type its entity payload is parsed into, and each value is passed to
     * Gson.fromJson as the target type. Many ids share one type, for example most product_NN ids
     * go to PRODUCT_ENTITY_TYPE. Lookup is by exact, case-sensitive string, so d_O4O_04 must
     * arrive in that exact case. mapOf keeps the last pair for a repeated key. So theme_04
     * resolves to THEME_IMAGES_TWO_ENTITY_TYPE rather than PRODUCT_ENTITY_TYPE, and product_24,
     * product_25 and product_26 resolve to PRODUCT_ENTITY_WITH_SIZE_TYPE. Before adding or
     * changing an id, search the whole list, since a later pair overrides an earlier one.
     */
    private val mapOfModuleId = mapOf(
        Pair("title", EntityType.TITLE_ENTITY_TYPE),

        Pair("d_my_01", EntityType.MYINFO_LOGIN_ENTITY_TYPE),

        Pair("see_more_01", EntityType.SEEMORE_ENTITY_TYPE),
        Pair("see_more_02", EntityType.SEEMORE_ENTITY_TYPE),

        Pair("theme_01", EntityType.THEMEIMAGE_ENTITY_TYPE),

        Pair("keyword_01", EntityType.KEYWORDTAB_ENTITY_TYPE),
        Pair("keyword_02", EntityType.KEYWORDTAB_ENTITY_TYPE),
        Pair("keyword_01_expand", EntityType.KEYWORDTAB_ENTITY_TYPE),
        Pair("d_search_01", EntityType.KEYWORDTAB_ENTITY_TYPE),

        Pair("brand_03", EntityType.BRANDSTOREDIBS_ENTITY_TYPE),
        Pair("store_03", EntityType.BRANDSTOREDIBS_ENTITY_TYPE),

        Pair("product_01", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_02", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_03", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_04", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_05", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_06", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_07", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_08", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_09", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_11", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_13", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_14", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_15", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_16", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_17", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_24", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_25", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_26", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_28", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_mystory_01", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_best_story", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_search_04", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_search_06", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_search_07", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_cx_reco_08", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_best_goods", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_bestsale_goods", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_omni_12", EntityType.PRODUCT_ENTITY_TYPE),

        Pair("theme_03", EntityType.TIMELINETHEME_ENTITY_TYPE),

        Pair("quick_menu_03", EntityType.QUICKMENU_ENTITY_TYPE),
        Pair("quick_menu_04", EntityType.QUICKMENU_ENTITY_TYPE),

        Pair("image_banner_06", EntityType.SLIDEIMAGEBANNER_ENTITY_TYPE),

        Pair("quick_menu_06", EntityType.QUICKMENU_ENTITY_TYPE),
        Pair("sub_tab", EntityType.SUBTAB_ENTITY_TYPE),

        Pair("imageBanner", EntityType.IMAGEBANNER_ENTITY_TYPE),

        Pair("d_shopping_reco_01", EntityType.SOPPINGTREND_ENTITY_TYPE),

        Pair("product_27", EntityType.THEMAPRODUCTSIXTYPE_ENTITY_WITH_TITLE_TYPE),

        Pair("product_comb_01", EntityType.PRODUCT_COMB_ENTITY_TYPE),

        Pair("image_banner_07", EntityType.IMAGEBANNER_LIST_ENTITY_TYPE),

        Pair("promotion_08", EntityType.PROMOTION_ENTITY_WITH_TITLE_TYPE),

        Pair("quick_menu_05", EntityType.QUICKMENU_ENTITY_TYPE),
        Pair("quick_menu_09", EntityType.QUICKMENU_ENTITY_TYPE),
        Pair("quick_menu_10", EntityType.QUICKMENU_ENTITY_TYPE),
        Pair("quick_menu_11", EntityType.QUICKMENU_ENTITY_TYPE),

        Pair("review_01", EntityType.REVIEW_THREE_ENTITY_TYPE),
        Pair("d_recent_01", EntityType.RECENT_PRODUCT_ENTITY_TYPE),

        Pair("ad_02", EntityType.AD_PRODUCT_WITH_TITLE_ENTITY_TYPE),
        Pair("ad_03", EntityType.AD_PRODUCT_WITH_TITLE_IMAGE_ENTITY_TYPE),
        Pair("ad_04", EntityType.AD_PRODUCT_WITH_TITLE_ENTITY_TYPE),
        Pair("product_comb_04", EntityType.IMAGETAB_PRODUCT_TWOLIST_ENTITY_TYPE),

        Pair("promotion_07", EntityType.PROMOTION_PRODUCT_SAIL_ENTITY_WITH_TITLE_TYPE),

        Pair("video_banner_01", EntityType.VIDEO_TEXT_BANNER_ENTITY_TYPE),
        Pair("video_banner_02", EntityType.VIDEO_TEXT_BANNER_ENTITY_TYPE),
        Pair("video_banner_03", EntityType.VIDEO_TEXT_BANNER_ENTITY_TYPE),
        Pair("video_banner_04", EntityType.VIDEO_BANNER_4_ENTITY_TYPE),
        Pair("video_banner_05", EntityType.VIDEO_BANNER_5_ENTITY_TYPE),

        Pair("d_purchase_01", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("ad_06", EntityType.PRODUCT_ENTITY_TYPE),

        Pair("d_category_01", EntityType.GRIDVIEW_ENTITY_TYPE),
        Pair("d_midcategory_01", EntityType.GRIDVIEW_ENTITY_TYPE),

        Pair("brand_01", EntityType.GRIDVIEW_ENTITY_TYPE),

        Pair("review_02", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_delivery_01", EntityType.BANNER_DELIVERY_TYPE),

        Pair("content_01", EntityType.CONTENT_ONE_ENTITY_TYPE),
        Pair("promotion_10", EntityType.PROMOTIONIMAGEN_ENTITY_TYPE),
        Pair("theme_04", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("promotion_image_n", EntityType.PROMOTIONIMAGEN_ENTITY_TYPE),
        Pair("theme_04", EntityType.THEME_IMAGES_TWO_ENTITY_TYPE),
        Pair("image_banner_02", EntityType.BG_IMAGE_BANNER_BIG_ENTITY_TYPE),
        Pair("promotion_08", EntityType.PROMOTION_ENTITY_WITH_TITLE_TYPE),
        Pair("shop_01", EntityType.CATEGORY_TEXT_TAB_MENU_ENTITY_TYPE),
        Pair("d_funding_01", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_funding_02", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("image_banner_02", EntityType.BG_IMAGE_BANNER_BIG_ENTITY_TYPE),
        Pair("product_24", EntityType.PRODUCT_ENTITY_WITH_SIZE_TYPE),
        Pair("product_25", EntityType.PRODUCT_ENTITY_WITH_SIZE_TYPE),
        Pair("product_26", EntityType.PRODUCT_ENTITY_WITH_SIZE_TYPE),
        Pair("d_wish_02", EntityType.PRODUCT_ENTITY_WITH_SIZE_TYPE),
        Pair("brand_05", EntityType.BRAND_BANNER_ENTITY_TYPE),
        Pair("image_banner_02", EntityType.BG_IMAGE_BANNER_BIG_ENTITY_TYPE),
        Pair("d_best_store", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_cx_reco_07", EntityType.RECO_BRAND_ENTITY),
        Pair("d_best_brand", EntityType.RECO_BRAND_ENTITY),
        Pair("d_mystory_feed_03", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("d_mystory_feed_04", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("ad_06", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_comb_02", EntityType.IMAGEPRODUCTCOMBOCENTER_ENTITY_TYPE),
        Pair("timesale_01", EntityType.TIME_SALE_ENTITY),
        Pair("d_cx_reco_02", EntityType.KEYWORDTAB_ENTITY_TYPE),
        Pair("d_purchase_01", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("ad_06", EntityType.PRODUCT_ENTITY_TYPE),
        Pair("product_comb_03", EntityType.PRMOTION_TEXT_TAB_PRODUCT_LIST_ENTITY_TYPE),
        Pair("product_comb_07", EntityType.PRMOTION_TEXT_TAB_PRODUCT_LIST_ENTITY_TYPE),
        Pair("promotion_04", EntityType.PRMOTION_TEXT_TAB_PRODUCT_LIST_ENTITY_TYPE),
        Pair("promotion_05", EntityType.PRMOTION_TEXT_TAB_PRODUCT_LIST_ENTITY_TYPE),
        Pair("promotion_09", EntityType.PRMOTION_TEXT_TAB_PRODUCT_LIST_ENTITY_TYPE),
        Pair("d_promotion_01", EntityType.PROMOTION_LIST_COMB_ENTITY_TYPE),
        Pair("d_realtime_search_01", EntityType.REALTIMESEARCH_ENTITY_TYPE),
        Pair("d_O4O_04", EntityType.PRODUCT_ENTITY_WITH_SIZE_TYPE),
        Pair("d_search_05", EntityType.SEARCH_CATEGORY_KEYWORD_PRODUCT_LIST_ENTITY_TYPE),
        Pair("shop_02", EntityType.CATEGORY_PRODUCT_FIVE_ENTITY_TYPE),
        Pair("product_comb_06", EntityType.PRMOTION_TEXT_TAB_PRODUCT_LIST_ENTITY_TYPE),
        Pair("product_comb_08", EntityType.PRMOTION_TEXT_TAB_PRODUCT_LIST_ENTITY_TYPE),
        Pair("image_banner_16", EntityType.SEPARATE_IMAGE_BANNER_ENTITY_TYPE),
        Pair("product_comb_05", EntityType.PRODUCT_COMB_PAGE_ENTITY_TYPE),
        Pair("day_01", EntityType.DDAY_ENTITY_TYPE),
            Pair("coupon_comb_01", EntityType.COUPON_COMB_ENTITY_TYPE),
        Pair("d_cx_reco_02", EntityType.KEYWORDTAB_ENTITY_TYPE),
        Pair("app_01", EntityType.UPDATE_APP_ENTITY_TYPE)
    )


    /**
     * Returns the outer model with moduleData filled in when a module id is present. For moduleId
     * "theme_04" the table yields THEME_IMAGES_TWO_ENTITY_TYPE, and moduleEntity is parsed into
     * that. For an id such as "foo_99" the lookup yields null, and ModuleInfo<Any> is used
     * instead. typeOfT and context are not read, so the outer target is always ModuleDataModel
     * whatever type Gson requested.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ModuleDataModel? {
        // 여기서는 Entity타입 동적으로 결정되기 때문에  gson으로 처리 불가능하여 gson을 전달받아서 별도 처리
        val result = gson.fromJson<ModuleDataModel>(json, object : TypeToken<ModuleDataModel>() {}.type)
        // When moduleId is null the second pass is skipped, and moduleData keeps whatever the
        // outer pass left in it.
        result.moduleId?.let {
            // The elvis operator supplies the fallback type. A new default Gson parses
            // moduleEntity, so custom adapters or naming policies registered on the injected
            // instance do not affect the payload; only field names and Gson's default handling do.
            result.moduleData = Gson().fromJson<ModuleInfo<*>>(result.moduleEntity, mapOfModuleId[it] ?: object : TypeToken<ModuleInfo<Any>>() {}.type)
        }
        // The same instance produced by the outer pass is returned, now carrying the typed
        // moduleData.
        return result
    }



}
