package com.renlavel.on.ui.recyclerview.viewholder

import androidx.annotation.ColorRes

/**
 * A divider line row. Sizes are dp; height is the line thickness. backgroundColor colours the line
 * and rootBackgroundColor the row around it; 0 leaves either without colour.
 */
data class DividerEntity(
    val height: Int = 1,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    val startMargin: Int = 0,
    val endMargin: Int = 0,
    @ColorRes val backgroundColor: Int = 0,
    val paddingTop: Int = 0,
    val paddingBottom: Int = 0,
    @ColorRes val rootBackgroundColor: Int = 0,
)
