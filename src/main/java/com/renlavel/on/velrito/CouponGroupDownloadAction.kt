/*
 * Callback that passes a coupon group string straight to the activity to open it.
 */
package com.renlavel.on.velrito

class CouponGroupDownloadAction(private val activity: VelriToActivity) : Function1<String, Unit> {

    override fun invoke(couponGroup: String){
        activity.openCouponGroup(couponGroup)
    }
}
