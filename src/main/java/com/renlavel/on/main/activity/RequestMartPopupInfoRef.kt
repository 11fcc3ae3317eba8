package com.renlavel.on.main.activity

class RequestMartPopupInfoRef(
    private val activity: LotteMainActivity
) : (Function1<Any?, Unit>) -> Unit {
    /**
     * The callback is handed to the activity unchanged.
     */
    fun requestMartPopupInfoData(p0: Function1<Any?, Unit>) {
        activity.setMoveCallback(p0)
    }

    override operator fun invoke(p0: Function1<Any?, Unit>) {
        requestMartPopupInfoData(p0)
    }
}
