/*
 * On a quick cart error, hides the fragment's widget progress and shows String error data as a
 * toast.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.ext.createGravityToast

class QuickCartErrorHandler(private val dataChanged: QuickCartDataChanged) :
    Function2<Any?, Throwable?, Unit> {
    override fun invoke(data: Any?, throwable: Throwable?) {
        dataChanged.fragment.hideWidgetProgress()

        if (data is String) {
            // Context is null once the fragment is detached, and then no toast is shown.
            dataChanged.fragment.context?.let { context ->
                context.createGravityToast(data)?.show()
            }
        }
    }
}
