/*
 * Four-argument function object that hands the popup codes and callback unchanged to the
 * activity's initAffiliateLogin.
 */
package com.renlavel.on.main.activity

class RequestPopupInfoRef(
    private val activity: LotteMainActivity
) : (String, String, String, Function1<Any?, Unit>) -> Unit {
    fun requestPopupInfoData(
        afflDvDstrtCd: String,
        ppupLrtrNo: String,
        ppupAfflCbCd: String,
        callback: Function1<Any?, Unit>
    ) {
        // Arguments keep their order: afflDvDstrtCd, ppupLrtrNo, ppupAfflCbCd, then the callback.
        activity.initAffiliateLogin(
            afflDvDstrtCd,
            ppupLrtrNo,
            ppupAfflCbCd,
            callback
        )
    }

    /**
     * Lets callers use this object as a plain function type; it only delegates to
     * requestPopupInfoData.
     */
    override operator fun invoke(
        afflDvDstrtCd: String,
        ppupLrtrNo: String,
        ppupAfflCbCd: String,
        callback: Function1<Any?, Unit>
    ) {
        requestPopupInfoData(afflDvDstrtCd, ppupLrtrNo, ppupAfflCbCd, callback)
    }
}
