package com.renlavel.on.product.util

import android.graphics.PointF
import androidx.annotation.Keep

/**
 * Rotations default to 0, so callers may omit face angles. Any contour list may be null.
 */
@Keep
data class LipContour(
    val upperTop: List<PointF>?,    // 윗입술 상단
    val upperBottom: List<PointF>?, // 윗입술 하단
    val lowerTop: List<PointF>?,    // 아랫입술 상단
    val lowerBottom: List<PointF>?, // 아랫입술 하단
    val imageWidth: Int,           // 전체 이미지 너비
    val imageHeight: Int,          // 전체 이미지 높이
    val rotationY: Float = 0f,     // 안면 좌우 회전 (Left/Right)
    val rotationX: Float = 0f,     // 안면 상하 회전 (Up/Down)
    val rotationZ: Float = 0f,      // 안면 기울기 (Roll)
    val rotationDegrees: Int = 0   // 이미지 회전 각도
)
