/*
 * Styles the main header for the supermarket mall and adapts three hooks of LotteHeaderBase:
 * config preparation, the shipping-point button and the sub-mall button.
 */
package com.renlavel.on.main.header

import android.content.Context
import android.widget.RelativeLayout
import com.renlavel.on.R
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.webview.WebConfig

class LotteSuperHeader(
    context: Context,
    headerType: HeaderDecorateFactory.HeaderType,
    headerView: RelativeLayout
) : LotteHeaderBase(context, headerType, headerView) {
    override fun onCreateHeaderAttribute(): HeaderAttribute = HeaderAttribute(
        headerBackgroundDrawableId = R.drawable.bg_main_header_gradation_super,
        headerLogoDrawableId = R.drawable.logo_fresh_a_white,
        headerOpenMallDrawableId = R.drawable.main_header_mall_arrow_up,
        headerCloseMallDrawableId = R.drawable.main_header_mall_arrow_down,
        headerBgColor120 = R.color.mall_lotte_super,
        tvSearchResourceId = R.string.header_search_default_display,
        headerTvSearchColorId = R.color.gray2,
        headerSearchIconColorId = R.color.black4,
        headerToolbarTextColorId = R.color.super_cart_text,
        isLightStatusBar = false,
        headerCartCountBgDrawableId = R.drawable.shape_header_cart_count_rectangle_white,
        headerCartCountTextColorId = R.color.white1,
        headerSearchBarStrokeDrawableId = R.drawable.shape_stroke_green1_1dp_corner_round_solid_gray8
    )

    /**
     * Only the flag is reset here; unlike the premium switch in ElLotteHeader, mainProperty is
     * left untouched.
     */
    override fun onPreConfig(config: ConfigValue) {
        // 프리미엄 슈퍼 모드 해제.
        config.isPremiumSuperMode = false
    }


    override fun onShippingPointClicked(hasSpp: Boolean) {
        // Logs the tap, then delegates to the inherited moveToShippingPointSetting with the
        // fresh-store shipping point URL.
        HeaderOperator.sendHeaderEvent(context, "프레시&델리지점")
        moveToShippingPointSetting(WebConfig.URL_SHIPPING_POINT_FRESH)
    }

    override fun onSubMallClicked() {
        // Switching to the premium market goes through the host's mall-move callback rather than
        // Mover, so the tap does nothing when mMoveAction is null.
        mMoveAction?.invoke(HeaderDecorateFactory.HeaderType.LOTTE_SUPER_PREMIUM)
    }
}
