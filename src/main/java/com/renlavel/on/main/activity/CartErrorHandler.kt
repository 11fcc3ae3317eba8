package com.renlavel.on.main.activity

import app.list.makeStyledToast
import com.renlavel.on.retrofit.model.CartData

class CartErrorHandler(
    private val activity: OnMainActivity
) : Function2<Any?, Throwable?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Throwable?
    ) {
        showCartError(p1, p2)
    }

    private fun showCartError(
        any: Any?,
        th: Throwable?
    ) {
        // The widget is hidden first, even when no toast follows.
        activity.mainWidgetViewModel.updateVisibilityEvent(false)
        // A String is shown as is. A CartData is shown only when its message is non-empty. Any
        // other value shows nothing.
        if (any is String) {
            makeStyledToast(activity, any).show()
            return
        }
        if (any is com.renlavel.on.retrofit.model.CartData) {
            val message = any.message
            if (message != null && message.length != 0) {
                makeStyledToast(activity, message).show()
            }
        }
    }
}
