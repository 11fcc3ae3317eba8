/*
 * Opens the shared web view screen for a validated URL, carrying optional coupon, benefit and
 * image-expand data as extras. move first folds any extra URL parameters into linkUrl, then
 * validates it through the base class, and an invalid URL launches nothing. A requestCode of zero
 * or more starts the screen for a result and skips the usual launch flags.
 */
package com.renlavel.on.mover.sub

import androidx.appcompat.app.AppCompatActivity

import com.renlavel.on.R
import com.renlavel.on.mover.MoverIntentFlags
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.WebBaseMover
import com.renlavel.on.webview.screen.CommonWebViewActivity

/**
 *
 * 공통 웹뷰 Mover 액티비티
 * webUrl 을 전달 받는다.
 *
 */
open class CommonWebViewMover(params: Mover.Params) : WebBaseMover(params) {

    var webUrl: String? = params.webUrl
    var useOriginUrl: Boolean = params.useOriginUrl ?: false

    private val hasBottomTapBar = params.hasBottomTapBar.toString()
    private val couponInitData = params.couponInitData
    private val benefitInitData = params.benefitInitData
    private val isTransitionAnimation = params.isTransitionAnimation
    private val noActivityAnimation = params.noActivityAnimation
    private val setImageExpandInfo = params.setImageExpandInfo
    private val urlParams = params.urlParams

    init {
        requestCode = params.requestCode
    }

    private fun addParams() {
        if (webUrl.isNullOrEmpty()) return
        urlParams?.let { map ->
            if (map.isEmpty()) return

            map.forEach { (key, value) ->
                webUrl += "&$key=$value"
            }

            // move validates linkUrl, not webUrl, so the appended parameters reach the intent only
            // through this assignment.
            linkUrl = webUrl
        }
    }

    override fun getTargetClass(): Class<*> = CommonWebViewActivity::class.java

    override fun move() {
        addParams()

        // Zero counts as a request code here, so only negative values start the screen normally.
        val useResultLogin = requestCode > -1
        linkUrlCheckedValidation?.let { url ->
            val intent = makeIntent(
                context,
                getTargetClass(),
                mapOf(
                    "com.renlavel.on.EXTRA_WEB_URL" to url,
                    "com.renlavel.on.EXTRA_HAS_BOTTOM_TAP_BAR" to hasBottomTapBar,
                )
            ).apply {
                couponInitData?.let {
                    putExtra("com.renlavel.on.EXTRA_PRODUCT_COUPON_INIT_DATA", it)
                }
                benefitInitData?.let {
                    // Sent as its string form.
                    putExtra("com.renlavel.on.EXTRA_PRODUCT_BENEFIT_INIT_DATA", it.toString())
                }
                setImageExpandInfo?.let {
                    putExtra("com.renlavel.on.EXTRA_WEB_SET_IMAGE_EXPEND_INFO", it)
                }
                putExtra("com.renlavel.on.EXTRA_PRODUCT_WEBVIEW_USE_ORIGIN_URL", useOriginUrl)
                putExtra("com.renlavel.on.EXTRA_BOTTOM_TAP_TYPE", params.curBottomTabType)

            }.also {
                if (!useResultLogin)
                    MoverIntentFlags.applyLaunchFlags(it, params)
            }

            if (useResultLogin) {
                intent.putExtra("com.renlavel.on.EXTRA_REQUEST_CODE", requestCode)

                (context as? AppCompatActivity)?.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }

            // Only an explicit false asks for the slide-in transition, and only an
            // AppCompatActivity context applies it.
            if (noActivityAnimation == false) {
                (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
            }
        }
    }
}
