/*
 * Carries a single flag telling whether the cache should be cleared, false by default.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class CheckClearCache(
    val clearCache: Boolean = false      // 캐시 초기화 여부
)
