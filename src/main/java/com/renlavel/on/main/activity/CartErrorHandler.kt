/*
 * Callback taking a result value and an optional throwable: it hides the main widget, then shows a
 * toast built from the value when that value is a string or cart data.
 */
package com.renlavel.on.main.activity

import app.list.makeStyledToast
import com.renlavel.on.retrofit.model.CartData

class CartErrorHandler(
    private val activity: OnMainActivity
) : Function2<Any?, Throwable?, Unit> {
    override fun invoke(
        data: Any?,
        throwable: Throwable?
    ) {
        showCartError(data, throwable)
    }

    private fun showCartError(
        data: Any?,
        throwable: Throwable?
    ) {
        activity.mainWidgetViewModel.updateVisibilityEvent(false)
        if (data is String) {
            makeStyledToast(activity, data).show()
            return
        }
        if (data is com.renlavel.on.retrofit.model.CartData) {
            val message = data.message
            // Null or empty cart messages produce no toast.
            if (message != null && message.length != 0) {
                makeStyledToast(activity, message).show()
            }
        }
    }
}
