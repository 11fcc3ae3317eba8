/*
 * Passes the contour list to the listener only while isAlive reports the activity alive.
 */
package com.renlavel.on.product.activity

import com.renlavel.on.product.util.LipContour

internal suspend fun `ResultNotifyCoroutine`(activity: AiMakeupActivity, listener: (List<LipContour>) -> Unit, list: List<LipContour>) {
    if (AiMakeupActivity.isAlive(activity)) {
        listener(list)
    }
}
