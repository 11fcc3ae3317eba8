package com.renlavel.on.product.util

import androidx.annotation.Keep

/**
 * Each axis keeps separate factors for each rotation direction.
 */
@Keep
class PerspectiveFactors(
    val correctionYPositive: Float,  // Yaw 양수 방향 보정 계수
    val correctionYNegative: Float,  // Yaw 음수 방향 보정 계수
    val correctionXPositive: Float,  // Pitch 양수 방향 보정 계수
    val correctionXNegative: Float   // Pitch 음수 방향 보정 계수
)
