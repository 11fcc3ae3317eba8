/*
 * Forwards a main popup response to the activity's affiliate callback, if one is set.
 */
package com.renlavel.on.main.activity

class MainPopupResponseForwarder(
    private val activity: LotteMainActivity
) : Function1<Any, Unit> {
    override operator fun invoke(response: Any) {
        with(activity) { affiliateCallback?.invoke(response) }
    }
}
