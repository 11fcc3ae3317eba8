/*
 * Forwards a string argument unchanged to the activity's coupon group download request.
 */
package com.renlavel.on.main.activity

class CouponGroupDownloadFunction(
    private val activity: OnMainActivity
) : Function1<String, Unit> {
    override fun invoke(p: String) {
        activity.requestCouponGroupDownload(p)
    }
}
