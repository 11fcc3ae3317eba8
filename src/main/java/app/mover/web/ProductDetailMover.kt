/*
 * Opens the product detail web screen. move() first lets ObreToNavigator handle the raw URL and
 * stops if it did. Otherwise it appends the extra URL params into the inherited webUrl, reads
 * normalizedWebUrl and, when that is non-null, starts the screen with URL, bottom tab data and the
 * origin-URL flag. With an activity launcher it launches through it and sends the request code;
 * without one it applies the shared launch flags and starts the activity.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverIntentFlags
import com.renlavel.on.mover.WebMoverBase
import com.renlavel.on.webview.screen.ProductDetailWebViewActivity

/**
 * 상품상세 WebActivity Mover 클래스
 */
open class ProductDetailMover(params: Mover.Params) : WebMoverBase(params) {

    private var webUrl2 = params.webUrl
    private var useOriginUrl = params.useOriginUrl?:false
    private val hasBottomTapBar = params.hasBottomTapBar.toString()
    private val noActivityAnimation = params.noActivityAnimation
    private val urlParams = params.urlParams
    private val activityLauncher = params.activityLauncher

    init {
        // stepIndex is set from the request code at construction, so the launcher path below sends
        // it.
        stepIndex = params.requestCode
    }

    override fun getActivityClass(): Class<*> = ProductDetailWebViewActivity::class.java

    private fun appendUrlParams() {
        if (webUrl2.isNullOrEmpty() || urlParams.isNullOrEmpty()) { return }
        urlParams.forEach {
            val key = it.key
            val value = it.value
            webUrl2 += "&$key=$value"
        }
        webUrl = webUrl2
    }

    override fun move() {
        val app = context.applicationContext as LotteOnApplication
        //L스탬프 확인인 경우 처리
        if (ObreToNavigator.openObreToFromUrl(context, app.mainProperty,webUrl2)) { return }

        appendUrlParams()

        val hasLauncher = activityLauncher != null
        val url = normalizedWebUrl
        url?.let {

            val intent = createIntentWithExtras(
                context
                , activityClass
                , mapOf(
                    "com.renlavel.on.EXTRA_WEB_URL" to it,
                    "com.renlavel.on.EXTRA_HAS_BOTTOM_TAP_BAR" to hasBottomTapBar
                )
            )

            intent.putExtra("com.renlavel.on.EXTRA_PRODUCT_WEBVIEW_USE_ORIGIN_URL", useOriginUrl)
            intent.putExtra("com.renlavel.on.EXTRA_BOTTOM_TAP_TYPE", params.curBottomTabType)
            // Launch flags are skipped when a launcher is used.
            if(!hasLauncher) {
                MoverIntentFlags.applyLaunchFlags(intent, params)
            }

            if(hasLauncher){
                intent.putExtra("com.renlavel.on.EXTRA_REQUEST_CODE", stepIndex)
                activityLauncher?.launch(intent)
            } else {
                context.startActivity(intent)
            }


            // Only an explicit false plays the slide animation; null skips it just as true does.
            if(noActivityAnimation == false) {
                (context as? AppCompatActivity)?.overridePendingTransition( R.anim.slide_left, R.anim.hold)
            }
        }
    }
}
