/*
 * Restores the activity's preview, but only while isAlive reports it alive.
 */
package com.renlavel.on.product.activity

internal suspend fun `ProcessIfActiveCoroutine`(activity: AiMakeupActivity) {
    if (AiMakeupActivity.isAlive(activity)) {
        AiMakeupActivity.restorePreviewFor(activity)
    }
}
