/*
 * Restores the preview for the activity only while isAlive reports it alive.
 */
package com.renlavel.on.product.activity

internal suspend fun `RetryIfActiveCoroutine`(activity: AiMakeupActivity) {
    if (AiMakeupActivity.isAlive(activity)) {
        AiMakeupActivity.restorePreviewFor(activity)
    }
}
