/*
 * Error callback that logs missing popup data and tells the activity there is no popup, ignoring
 * both arguments.
 */
package com.renlavel.on.velrito

import app.logging.Log2

class PopupErrorHandler(private val activity: VelriToActivity) : Function2<Any?, Throwable?, Unit> {

    fun onError(data: Any?, throwable: Throwable?) {
        Log2.error("No My Shop event popup data !!")
        activity.onNoPopupData()
    }

    override fun invoke(data: Any?, throwable: Throwable?) {
        onError(data, throwable)
    }
}
