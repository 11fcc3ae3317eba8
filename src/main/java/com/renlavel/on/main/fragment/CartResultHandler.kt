/*
 * Handles a (result, error) callback for a MainBaseFragment. It always hides the widget progress
 * first, then shows a styled toast for a String result or for a CartData that has a message. The
 * error argument is never read.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.retrofit.model.CartData
import app.list.makeStyledToast

internal class CartResultHandler(
    private val fragment: MainBaseFragment,
) : (Any?, Throwable?) -> Unit {
    override fun invoke(cartData: Any?, error: Throwable?) {
        fragment.hideWidgetProgress()
        cartData?.let {
            when (it) {
                is String -> {
                    val context = fragment.context
                    context?.let { ctx ->
                        ctx.makeStyledToast(message = it)?.show()
                    }
                }
                is CartData -> {
                    val message = it.message
                    // A null or empty message shows nothing, and so do other result types and a
                    // fragment with no context.
                    if (message != null && message.isNotEmpty()) {
                        val context = fragment.context
                        context?.let { ctx ->
                            ctx.makeStyledToast(message = message)?.show()
                        }
                    }
                }
            }
        }
    }
}
