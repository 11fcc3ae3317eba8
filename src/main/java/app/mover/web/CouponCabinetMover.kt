/*
 * Opens the coupon cabinet screen, passing the web URL (empty when the params have none) and the
 * bottom tap bar flag as extras, with the shared launch flags and a slide-in from the left.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.mover.MoverIntentFlags
import com.renlavel.on.webview.screen.CouponCabinetActivity

/**
 * 쿠폰함 Mover 클래스
 */
class CouponCabinetMover(params: Mover.Params) : MoverBase(params) {

    private val webUrl = params.webUrl?:""
    /**
     * Sent as its string form, not as the original value.
     */
    private val hasBottomTapBar = params.hasBottomTapBar.toString()

    override fun getActivityClass(): Class<*> = CouponCabinetActivity::class.java

    override fun move() {
        val intent =
            createIntentWithExtras(
                context,
                activityClass,
                mapOf(
                    "com.renlavel.on.EXTRA_WEB_URL" to webUrl,
                    "com.renlavel.on.EXTRA_HAS_BOTTOM_TAP_BAR" to hasBottomTapBar
                )
            )
        MoverIntentFlags.applyLaunchFlags(intent)
        context.startActivity(intent)
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
    }
}
