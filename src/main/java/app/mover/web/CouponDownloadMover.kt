/*
 * Opens the coupon download web screen. move() first appends any extra URL params to the params'
 * web URL and stores the result in the inherited webUrl. It then reads the inherited
 * normalizedWebUrl and, when that is non-null, starts the screen with that URL, the bottom tap bar
 * flag and, if given, the coupon init data.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.WebMoverBase
import com.renlavel.on.webview.screen.CouponDownloadWebActivity

open class CouponDownloadMover (params: Mover.Params) : WebMoverBase(params) {

    private var webUrl2 = params.webUrl
    private val hasBottomTapBar = params.hasBottomTapBar.toString()
    private val couponInitData = params.couponInitData
    private val urlParams =  params.urlParams

    override fun getActivityClass(): Class<*> = CouponDownloadWebActivity::class.java

    override fun move() {

        // This must run first: webUrl is replaced with the extended URL before normalizedWebUrl
        // is called.
        appendUrlParams()

        var url = normalizedWebUrl
        url?.let {
            val intent = createIntentWithExtras(
                context
                , activityClass
                , mapOf(
                    "com.renlavel.on.EXTRA_WEB_URL" to it,
                    "com.renlavel.on.EXTRA_HAS_BOTTOM_TAP_BAR" to hasBottomTapBar
                )
            )
            // The coupon data is added only when present, separately from the string extras map.
            couponInitData?.let { couponData ->
                intent.putExtra("com.renlavel.on.EXTRA_PRODUCT_COUPON_INIT_DATA", couponData)
            }

            context.startActivity(intent)
            (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
        }
    }

    fun appendUrlParams() {
        // With no URL or no params, webUrl is left as it was.
        if (webUrl2.isNullOrEmpty() || urlParams.isNullOrEmpty()) { return }
        urlParams.forEach {
            val key = it.key
            val value = it.value
            webUrl2 += "&$key=$value"
        }
        webUrl = webUrl2
    }
}
