package com.renlavel.on.ui.recyclerview.viewholder

import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * @param bgImgUrl 배경이미지
 * @param bgLinkUrl 배경이미지 Click Event URL
 * @param logoImgUrl 로고이미지
 * @param logoLinkUrl 로고이미지 Click Event URL
 */
@Keep
data class ProductCombPageListItem(
    val bgImgUrl: String?,
    val bgLinkUrl: String?,
    val logoImgUrl: String?,
    val logoLinkUrl: String?
): ModuleItemInfo()
