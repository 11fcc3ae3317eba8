/*
 * Styles the main header for the Lohbs mall and keeps every click behaviour of LotteHeaderBase,
 * because it overrides only the attribute factory.
 */
package com.renlavel.on.main.header

import android.content.Context
import android.widget.RelativeLayout
import com.renlavel.on.R

class LotteLohbsHeader(
    context: Context,
    headerType: HeaderDecorateFactory.HeaderType,
    headerView: RelativeLayout
) : LotteHeaderBase(context, headerType, headerView) {
    /**
     * Differs from the other mall headers mainly in its gradient, logo, toolbar text colour and
     * orange search-bar stroke, while the cart badge and arrows use the same shared drawables.
     */
    override fun onCreateHeaderAttribute(): HeaderAttribute = HeaderAttribute(
        headerBackgroundDrawableId = R.drawable.bg_main_header_gradation_lohbs,
        headerLogoDrawableId = R.drawable.logo_lohbs_a_white,
        headerOpenMallDrawableId = R.drawable.main_header_mall_arrow_up,
        headerCloseMallDrawableId = R.drawable.main_header_mall_arrow_down,
        headerBgColor120 = R.color.mall_lotte_lohbs,
        tvSearchResourceId = R.string.header_search_default_display,
        headerTvSearchColorId = R.color.gray2,
        headerSearchIconColorId = R.color.black4,
        headerToolbarTextColorId = R.color.lohbs_cart_text,
        isLightStatusBar = false,
        headerCartCountBgDrawableId = R.drawable.shape_header_cart_count_rectangle_white,
        headerCartCountTextColorId = R.color.white1,
        headerSearchBarStrokeDrawableId = R.drawable.shape_stroke_orange1_1dp_corner_round_solid_gray8
    )
}
