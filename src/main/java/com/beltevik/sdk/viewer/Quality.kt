/*
 * Resolution tiers that cap a frame's shorter side at the tier's value and scale the longer side
 * to keep the aspect ratio, never enlarging either side; non-positive sizes give 0.
 */
package com.beltevik.sdk.viewer

import proguard.KeepLib

@KeepLib
enum class Quality(private val targetRes: Int) {
    LOW_RES(360),
    MEDIUM_RES(720),
    HIGH_RES(1080);

    fun getHeight(w: Int, h: Int): Int {
        if (w <= 0 || h <= 0) return 0
        if (h >= w) {
            val r = targetRes * h / w
            return if (h > r) r else h
        }
        return if (h > targetRes) targetRes else h
    }

    fun getWidth(w: Int, h: Int): Int {
        if (w <= 0 || h <= 0) return 0
        if (w < h) return if (w > targetRes) targetRes else w
        // For example, MEDIUM_RES on 1920x1080 gives width 720*1920/1080 = 1280, and getHeight
        // gives 720.
        val r = targetRes * w / h
        return if (w > r) r else w
    }
}
