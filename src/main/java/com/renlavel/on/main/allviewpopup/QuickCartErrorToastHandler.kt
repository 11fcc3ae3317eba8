/*
 * Quick-cart error callback: calls the fragment's hideCurrentTabProgressBar, then toasts the first
 * argument only when it is a String.
 */
package com.renlavel.on.main.allviewpopup

import com.renlavel.on.ext.createGravityToast

class QuickCartErrorToastHandler(private val fragment: ProductAllViewPopupFragment) :
    (Any?, Throwable?) -> Unit {
    override fun invoke(p1: Any?, p2: Throwable?) {
        fragment.hideCurrentTabProgressBar()

        if (p1 is String) {
            fragment.context?.createGravityToast(p1)?.show()
        }
    }
}
