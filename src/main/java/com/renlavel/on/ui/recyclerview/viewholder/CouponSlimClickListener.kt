package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover

/**
 * Taps on the slim coupon button of holder. A member downloads the coupon group (once it is
 * issued, the button turns to its downloaded state); a guest is sent to the login page. A button
 * already in the downloaded state does nothing. Each handled tap is logged.
 */
class CouponSlimClickListener(
    private val holder: CouponCombSlimViewHolder,
    private val itemView: View,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (holder.mClickStatus is CouponCombSlimViewHolder.Clicked) return

        if (holder.mIsLogin) {
            val couponNo = holder.mCouponNo
            if (!couponNo.isNullOrEmpty()) {
                holder.mViewModel?.requestCouponGroupDownloadWithValidation(itemView.context, couponNo) { code ->
                    if (code == "200") {
                        holder.mClickStatus = holder.Clicked()
                        holder.initViews()
                    }
                }
            }
        } else {
            Mover.move(Mover.Params(itemView.context, LandingType.LOGIN_WEBVIEW))
        }
        holder.couponGA()
    }
}
