/*
 * Styles the main header for the department mall with a black background and a visible sub-mall
 * join button. It handles that button by opening the premium mall page and marking premium mode.
 * The attribute values are resource ids read by the base class.
 */
package com.renlavel.on.main.header

import android.content.Context
import android.widget.RelativeLayout
import com.renlavel.on.R
import app.di2.ConfigPrefStore as ConfigValue
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.WebConfig

class LotteDepartHeader(
    context: Context,
    headerType: HeaderDecorateFactory.HeaderType,
    headerView: RelativeLayout
) : LotteHeaderBase(context, headerType, headerView) {
    /**
     * Unlike ElLotteHeader, no sub-mall button image is given here. The look comes from
     * headerSubMallJoinIsVisible, headerBgRoundDrawableId and the search background fields
     * instead.
     */
    override fun onCreateHeaderAttribute(): HeaderAttribute = HeaderAttribute(
        headerBackgroundDrawableId = R.color.black1,
        headerLogoDrawableId = R.drawable.logo_depart_a_white,
        headerOpenMallDrawableId = R.drawable.main_header_mall_arrow_up,
        headerCloseMallDrawableId = R.drawable.main_header_mall_arrow_down,
        headerBgRoundDrawableId = R.drawable.header_bg_round_black,
        headerBgColor120 = R.color.black1,
        headerSearchBackgroundDrawableId = R.drawable.shape_rectangle_depart_header_background,
        headerSearchBackgroundColorId = R.color.black5,
        tvSearchResourceId = R.string.header_search_default_display,
        headerTvSearchColorId = R.color.gray1,
        headerSearchIconColorId = R.color.black4,
        headerToolbarTextColorId = R.color.black1,
        isLightStatusBar = false,
        headerCartCountBgDrawableId = R.drawable.shape_header_cart_count_rectangle_white,
        headerCartCountTextColorId = R.color.white1,
        headerSubMallJoinIsVisible = true,
        headerSearchBarStrokeDrawableId = R.drawable.shape_stroke_black_1dp_corner_round_solid_gray8
    )

    override fun onSubMallClicked() {
        HeaderOperator.sendHeaderEvent(context, "프리미엄이동")
        // Opens the premium URL as a plain WEBVIEW landing, without the bottom tab bar or status
        // bar colour that ElLotteHeader sets. Premium mode and mall type are updated only after
        // Mover.move returns, and a null configValue or mainProperty skips that update.
        Mover.move((Mover.Params(context, LandingType.WEBVIEW)).apply {
            webUrl = WebConfig.URL_EL_LOTTE_PREMIUM
        })
        configValue?.isPremiumElLotteMode = true
        mainProperty?.apply {
            curMallType = HeaderDecorateFactory.HeaderType.EL_LOTTE_PREMIUM
        }
    }
}
