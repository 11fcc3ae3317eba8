/*
 * Puts values into a Bundle according to their runtime type, storing price keys as Double, and
 * checks section names against a fixed set of names.
 */
package app.analytics

import android.os.Bundle

object PropertyBundleHelper {
    /**
     * 번들에 타입에 맞게 값을 추가합니다.
     * - Int/Long 타입이고 가격 관련 키인 경우 Double로 변환
     * - 그 외 Int는 Int, Long은 Long으로 저장
     * - String은 빈 값이 아닌 경우에만 추가
     */
    fun putBundleValue(bundle: Bundle, key: String, value: Any?) {
        // Values of any other type, including Double, Boolean and null, are dropped without
        // notice, as are empty Strings. For example, ("price", 15000) is stored as the Double
        // 15000.0, while ("qty", 3) is stored as the Int 3.
        putTypedValue(bundle, key, value)
    }

    // UI 섹션명 화이트리스트
    private val sectionNames = setOf(
        "brand_reco_2by4", "d_event_02", "keyword_product_two",
        "keyword_search",
        "pd_tab_twohalfx2_swipe_btn", "pd_tab_twohalfx2_swipe_refresh", "product_icontab_twohalf",
        "product_infinity", "product_smalltab_two", "product_smalltab_two_more", "product_style_title_twohalf", "product_tab_contents_comb", "product_tab_swipe_three",
        "product_tab_twohalf_title", "product_theme", "product_timer_swipe", "product_twohalf", "product_twohalf_refresh"
        , "product_two_layer_refresh", "best_product_two", "best_tab_double", "store_wish", "evt_timer_swipe_title",

        "bn_cp_n01", "pd_bn_tab_cp_n01",
        "pd_timer_n02", "pd_tab_n03", "d_b_catebest_01", "d_deal_01", "d_deal_cx_reco_01","d_live_01","d_search_05",
        "banner_square",   "banner_square_280",  "banner_text_194",  "banner_twohalf_flag",  "image_banner_05",  "product_28",
        "banner_card_motion", "best_image_banner_ad", "bn_n01", "bn_n02", "pd_n01", "pd_tab_n02", "pd_timer_n01", "qmu_n01",
        "anc_banner", "banner_3product", "banner_expandable", "banner_forcomb_180", "banner_forcomb_90",
        "banner_membership", "banner_product_swipe", "banner_text_2by2", "banner_text_swipe", "banner_twohalf", "coupon_comb_03", "image_banner_08"
        , "image_banner_10", "image_banner_12", "image_banner_17", "image_banner_20", "image_banner_22", "image_push_button", "more_middle_round_button"
        , "product_05", "product_25", "product_26", "product_comb_03", "product_comb_09", "product_comb_flag",
        "product_gift_tab", "product_tab_mix", "quick_menu_04", "quick_menu_06", "quick_menu_11", "quick_menu_12", "quick_menu_14", "quick_menu_15",
        "quickmenu_shapemix", "see_more_02", "square_banner_swipe", "style_title_mainsub", "title_middle_mainsub", "video_banner_05",
        "pd_bn_n01", "pd_bn_n02", "pd_bn_n03", "pd_bn_n04", "pd_bn_tab_n01",
        "bn_cp_n02", "bn_n03", "bn_n04", "bn_n05", "bn_n06", "bn_n07", "bn_n08", "qmu_n02"
    )

    fun isSectionName(sectionName: String?): Boolean {
        // Null and empty names are rejected before the set is checked.
        if (sectionName==null || sectionName.isEmpty()) return false
        return sectionNames.contains(sectionName)
    }

    /**
     * Only these two exact keys count as prices; other keys that contain "price" do not.
     */
    fun isPriceKey(key: String): Boolean =
        (key == "final_price" || key == "price")

    private fun putTypedValue(bundle: Bundle, key: String, value: Any?) {
        // This when has no else branch, which is what makes unmatched types drop silently.
        when (value) {
            is Int -> if (isPriceKey(key)) bundle.putDouble(key, value.toDouble()) else bundle.putInt(key, value)
            is Long -> if (isPriceKey(key)) bundle.putDouble(key, value.toDouble()) else bundle.putLong(key, value)
            is String -> if (value.isNotEmpty()) bundle.putString(key, value)
        }
    }
}

/** Receiver form of [PropertyBundleHelper.putBundleValue], as the loggers call it. */
fun Bundle.putBundleValue(key: String, value: Any?) = PropertyBundleHelper.putBundleValue(this, key, value)
