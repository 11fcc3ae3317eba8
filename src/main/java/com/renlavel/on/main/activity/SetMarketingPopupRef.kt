/*
 * Function object that makes the activity request marketing agreement.
 */
package com.renlavel.on.main.activity

class SetMarketingPopupRef(
    private val activity: LotteMainActivity
) : () -> Unit {
    override operator fun invoke() {
        with(activity) { requestMarketingAgreement() }
    }
}
