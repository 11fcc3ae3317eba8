/*
 * Function object that stores the given callback on the activity as its move callback; invoke and
 * requestMartPopupInfoData do the same.
 */
package com.renlavel.on.main.activity

class RequestMartPopupInfoRef(
    private val activity: LotteMainActivity
) : (Function1<Any?, Unit>) -> Unit {
    fun requestMartPopupInfoData(callback: Function1<Any?, Unit>) {
        activity.setMoveCallback(callback)
    }

    override operator fun invoke(callback: Function1<Any?, Unit>) {
        requestMartPopupInfoData(callback)
    }
}
