package com.renlavel.on.main.header

import android.content.Context
import android.widget.RelativeLayout
import com.renlavel.on.R
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.webview.WebConfig

/**
 * Mall lotte-market header : Premium Super type.
 *
 */
class LotteSuperPremiumHeader(context: Context, headerType: HeaderDecorateFactory.HeaderType, headerView: RelativeLayout)
    : LotteHeaderBase(context, headerType, headerView) {
    /**
     * Set attributes for header.
     */
    override fun onCreateHeaderAttribute(): HeaderAttribute {
        // The shared ConfigValue is marked as premium super mode; this header only ever sets the
        // flag to true and never clears it.
        return HeaderAttribute(
            parentBgResId = R.drawable.bg_main_header_lotte_fresh_premium,
            logoResId = R.drawable.logo_premium_market_b_white,
            mallChangeResId = R.drawable.logo_fresh_a_white,
            mallChangeDownArrowResId = R.drawable.main_header_mall_arrow_up,
            mallChangeUpArrowResId = R.drawable.main_header_mall_arrow_down,
            isShowShippingPoint = false,
            searchBgResId = R.color.mall_lotte_super_premium_search,
            searchHintResId = R.string.header_search_super_premium_lotte_display,
            searchHintColorResId = R.color.gray2,
            searchTextColorResId = R.color.black4,
            cartTextColorResId = R.color.super_cart_text,
            cartCntBgResId = R.drawable.shape_header_cart_count_rectangle_white,
            cartCntTextResId = R.color.black1,
            shippingPointBgResId = R.drawable.shape_stroke_green1_1dp_corner_round_solid_gray8
        )
    }

    override fun onPreConfig(config: ConfigValue) {
        config.isPremiumSuperMode = true
    }

    /**
     * Handle shippingPoint button click action.
     * Sends a header event and navigates to the shipping point setting URL.
     * @param hasSpp A flag indicating if shipping point data is available.
     */
    override fun onShippingPointClicked(hasSpp: Boolean) {
        // hasSpp is not consulted: every click logs the header event first, then opens the
        // fresh-premium shipping point page.
        HeaderOperator.sendHeaderEvent(context, "프레시&델리지점")
        moveToShippingPointSetting(WebConfig.URL_SHIPPING_POINT_FRESH_PREMIUM)
    }

    /**
     * Handle submall button click action.
     */
    override fun onSubMallClicked() {
        // Switches to the LOTTE_SUPER header; nothing happens when mMoveAction is null.
        mMoveAction?.invoke(HeaderDecorateFactory.HeaderType.LOTTE_SUPER)
    }
}
