/*
 * Centralizes header actions shared by all mall headers: it logs taps to Firebase Analytics as
 * select-content events and routes to the search and cart screens through Mover. The navigation
 * helpers log the tap first, which is optional for the cart, and then hand Mover.Params to
 * Mover.move.
 */
package com.renlavel.on.main.header

import android.app.Activity
import android.content.Context
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.WebConfig

object HeaderOperator {
    private const val CONTENT_TYPE = "헤더"
    /**
     * 헤더에서 발생하는 사용자 클릭 이벤트를 Firebase로 전송하는 함수.
     * @param clickHeaderBtnName 클릭된 헤더 버튼 이름.
     * @param imgAltTxt 이미지 대체 텍스트
     * @param imgLinkUrl 이미지 링크 URL
     */
    fun sendHeaderEvent(context: Context, clickHeaderBtnName: String, imgAltTxt: String = "", imgLinkUrl: String = "") {
        // Every event shares the content type CONTENT_TYPE, and the button name becomes the
        // content name. The alt text and link default to empty when the caller has no image.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            setContentType(CONTENT_TYPE)
            setContentName(clickHeaderBtnName)
            setContentStatus(imgAltTxt)
            setLinkUrl(imgLinkUrl)
        }.build()
            .sendFirebaseEvent()
    }

    /**
     * 웹뷰 URL과 상품 몰 정보를 받으면 웹뷰로 이동함.
     */
    private fun moveToWebView(url: String, mallNo: String?, context: Context) {
        // Nothing happens for an empty URL, for a URL equal to none of the three WebConfig
        // constants, or for a context that is not an Activity. Only the search URL gets mallNo
        // appended, so when moveToCart passes URL_CART, its mallNo does not reach the URL.
        if (url.isNotEmpty()) {
            val landingType = when (url) {
                WebConfig.URL_SEARCH -> LandingType.SEARCH_WEBVIEW
                WebConfig.URL_CART -> LandingType.CART_WEBVIEW
                WebConfig.URL_CHARLOTTE -> LandingType.CHARLOTTE_WEBVIEW
                else -> null
            }

            val activity = context as? Activity
            val web = if (landingType == LandingType.SEARCH_WEBVIEW) "${url}$mallNo" else url

            if (landingType != null && activity != null) {
                Mover.move((Mover.Params(activity, landingType)).apply {
                    webUrl = web
                })
            }
        }
    }

    /**
     * 검색 버튼을 클릭시 마켓 종류별 검색페이지로 이동
     */
    fun moveSearchMain(context: Context, mallNo: String = "") {
        sendHeaderEvent(context, "검색바^검색창입력")
        Mover.move(Mover.Params(context, LandingType.SEARCH_MAIN).apply {
             setMallNo(mallNo)
        })
    }

    /**
     * 장바구니 화면 이동
     */
    fun moveToCart(context: Context?, mallNo: String?, isSendFirebaseEvent: Boolean = true) {
        if (context == null) return
        if (isSendFirebaseEvent) sendHeaderEvent(context, "장바구니")
        moveToWebView(WebConfig.URL_CART, mallNo, context)
    }
}
