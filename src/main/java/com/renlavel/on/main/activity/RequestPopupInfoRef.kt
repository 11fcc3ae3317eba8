package com.renlavel.on.main.activity

class RequestPopupInfoRef(
    private val activity: LotteMainActivity
) : (String, String, String, Function1<Any?, Unit>) -> Unit {
    /**
     * Arguments go to the activity unchanged and in the same order, callback last.
     */
    fun requestPopupInfoData(
        p0: String,
        p1: String,
        p2: String,
        p3: Function1<Any?, Unit>
    ) {
        activity.initAffiliateLogin(
            p0,
            p1,
            p2,
            p3
        )
    }

    override operator fun invoke(
        p0: String,
        p1: String,
        p2: String,
        p3: Function1<Any?, Unit>
    ) {
        requestPopupInfoData(p0, p1, p2, p3)
    }
}
