/*
 * Adapts an OnMainActivity into a one-argument function that passes the visibility flag unchanged.
 */
package com.renlavel.on.main.activity

/**
 * Function reference invoking OnMainActivity.slidePopupResult(Boolean).
 */
internal class SlidePopupResultRef(private val receiver: OnMainActivity) :
    Function1<Boolean, Unit> {

    override fun invoke(isVisible: Boolean) {
        receiver.slidePopupResult(isVisible)
    }
}
