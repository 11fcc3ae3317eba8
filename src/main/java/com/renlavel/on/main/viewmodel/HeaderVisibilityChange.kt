package com.renlavel.on.main.viewmodel

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Header 영역 내 변경 컨텐츠의 높이가 변경됨을 알림.
 */
@Keep
@StabilityInferred(parameters = 1)
data class HeaderVisibilityChange(
    val bottom: Int,
    val changedViewHeight: Int
)
