/*
 * Fixes the colour, drawable and padding values for each of the banner's three looks, which are
 * picked through PdBnN01ViewTypeConfig.theme.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.renlavel.R

/**
 * backgroundColorRes is nullable so a theme can leave the background unset. The other colour and
 * drawable fields hold resource IDs, and verticalPadding is a bare number.
 */
enum class PdBnN01Theme(
    val backgroundColorRes: Int?,
    val textColor: Int,
    val productNameTextColor: Int,
    val arrowBackgroundRes: Int,
    val arrowTintColor: Int,
    val verticalPadding: Int
) {
    /**
     * DARK and LIGHT_GRAY share 40 as verticalPadding and differ only in colours and arrow
     * drawable.
     */
    DARK(
        backgroundColorRes = R.color.black3,
        textColor = R.color.white1,
        productNameTextColor = R.color.white_alpha70,
        arrowBackgroundRes = R.drawable.bg_banner_navigation_button_dark,
        arrowTintColor = R.color.black4,
        verticalPadding = 40
    ),

    LIGHT_GRAY(
        backgroundColorRes = R.color.lightgray10,
        textColor = R.color.black1,
        productNameTextColor = R.color.black4,
        arrowBackgroundRes = R.drawable.bg_banner_navigation_button_light,
        arrowTintColor = R.color.white1,
        verticalPadding = 40
    ),

    /**
     * WHITE matches LIGHT_GRAY except that it has no background colour and 0 padding.
     */
    WHITE(
        backgroundColorRes = null,
        textColor = R.color.black1,
        productNameTextColor = R.color.black4,
        arrowBackgroundRes = R.drawable.bg_banner_navigation_button_light,
        arrowTintColor = R.color.white1,
        verticalPadding = 0
    )
}
