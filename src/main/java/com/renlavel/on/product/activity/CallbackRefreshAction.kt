/*
 * Runs the optional callback, if one was given, and then starts the camera for the held activity.
 */
package com.renlavel.on.product.activity

internal class CallbackRefreshAction(private val callback: (() -> Unit)?,
private val activity: AiMakeupActivity) : (() -> Unit) {
    override fun invoke() {
        callback?.invoke()
        AiMakeupActivity.startCameraFor(activity)
    }
}
