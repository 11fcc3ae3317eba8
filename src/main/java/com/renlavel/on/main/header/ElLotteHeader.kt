/*
 * Supplies the look of the main header for the department-store mall and handles its sub-mall
 * button by switching the app into premium mode. The attribute values are resource ids for the
 * base class to apply. The click handler logs the tap, updates the shared premium flag and current
 * mall type, and then opens the premium web home.
 */
package com.renlavel.on.main.header

import android.content.Context
import android.widget.RelativeLayout
import com.renlavel.on.R
import app.di2.ConfigPrefStore as ConfigValue
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.helper.BackgroundRes
import com.renlavel.on.webview.WebConfig

class ElLotteHeader(
    context: Context,
    headerType: HeaderDecorateFactory.HeaderType,
    headerView: RelativeLayout
) : LotteHeaderBase(context, headerType, headerView) {
    /**
     * headerSubMallJoinBtnResourceID supplies the premium button image, whereas LotteDepartHeader
     * instead sets headerSubMallJoinIsVisible.
     */
    override fun onCreateHeaderAttribute(): HeaderAttribute = HeaderAttribute(
        headerBackgroundDrawableId = R.drawable.bg_main_header_gradation_el_lotte,
        headerLogoDrawableId = R.drawable.logo_el_a_white,
        headerSubMallJoinBtnResourceID = R.drawable.lotte_depart_premium,
        headerOpenMallDrawableId = R.drawable.main_header_mall_arrow_up,
        headerCloseMallDrawableId = R.drawable.main_header_mall_arrow_down,
        headerBgColor120 = R.color.mall_el_lotte,
        tvSearchResourceId = R.string.header_search_el_lotte_display,
        headerTvSearchColorId = R.color.gray2,
        headerSearchIconColorId = R.color.black4,
        headerToolbarTextColorId = R.color.black1,
        isLightStatusBar = false,
        headerCartCountBgDrawableId = R.drawable.shape_header_cart_count_rectangle_white,
        headerCartCountTextColorId = R.color.white1,
        headerSearchBarStrokeDrawableId = R.drawable.shape_stroke_black_1dp_corner_round_solid_gray8
    )

    override fun onSubMallClicked() {
        HeaderOperator.sendHeaderEvent(context, "프리미엄이동")
        // Both updates use safe calls, so a null inherited configValue or mainProperty skips that
        // update while navigation still happens; the state is written before Mover.move.
        configValue?.isPremiumElLotteMode = true
        mainProperty?.apply {
            curMallType = HeaderDecorateFactory.HeaderType.EL_LOTTE_PREMIUM
        }

        Mover.move((Mover.Params(context, LandingType.HOME_WEB)).apply {
            webUrl = WebConfig.URL_EL_LOTTE_PREMIUM
            hasBottomTapBar = true
            statusBarColor = BackgroundRes.ColorId(R.color.black1)
        })
    }
}
