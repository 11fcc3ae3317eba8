/*
 * Sends header taps to their destinations. Search goes straight to Mover, and cart goes through
 * openWebUrl. Before moving, both log a Firebase select-content event through trackHeaderClick
 * unless trackClick is false. openWebUrl opens only URLs it can map to a link type, which today
 * means the cart URL. It also needs an Activity context, so any other URL or context does nothing.
 */
package app.header

import android.app.Activity
import android.content.Context
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import link.LinkType

/**
 * Holds no state, so its methods can be called from any screen in any order.
 */
object HeaderNavigator {

    /**
     * 검색페이지
     */
    fun navigateToSearch(
        context: Context,
        mallNo: String = "",
        buttonName: String? = null,
        trackClick: Boolean = true
    ) {
        if (trackClick) {
            // A null buttonName falls back to the search button's log name. An empty string is
            // logged as it is.
            trackHeaderClick(context, buttonName ?: "srch_srchbtn")
        }
        Mover.openLanding(
            Mover.Params(context, LinkType.SEARCH_MAIN).apply {
                // With the default empty mallNo, the search page receives an empty mall number
                // rather than none.
                this.mallNo = mallNo
            }
        )
    }

    /**
     * 장바구니페이지
     */
    fun navigateToCart(
        context: Context?,
        name: String,
        trackClick: Boolean = true
    ) {
        // A null context returns before tracking, so nothing is logged and nothing opens.
        context ?: return

        if (trackClick) {
            trackHeaderClick(context, "cart")
        }
        // Passing the cartUrl property itself makes the equality check in openWebUrl match and
        // pick the cart webview type.
        openWebUrl(WebUrls.cartUrl, name, context)
    }

    fun openWebUrl(url: String, name: String, context: Context?) {
        // An empty URL, for example one not yet loaded, skips everything without any error.
        if (url.isNotEmpty()) {
            val type = when {
                // The match is exact string equality. A cart URL with extra query text yields
                // null, and nothing opens.
                url == WebUrls.cartUrl -> {LinkType.CART_WEBVIEW}
                else -> null
            }
            // An application or service context is ignored silently, even though the click may
            // already have been logged.
            if (type != null && context is Activity) {
                Mover.openLanding(Mover.Params(context, type).apply {
                    webUrl = url
                })
            }
        }
    }

    // GA Header Click log
    fun trackHeaderClick(context: Context, clickHeaderBtnName: String, imgAltTxt: String = "", imgLinkUrl: String = ""){
        // The button name becomes the content name. The image alt text and link URL fill status
        // and link, and both default to empty for plain buttons. Content type and group are fixed.
        LotteScreenFA.Builder()
            .setContextForBuilder(context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            .setContentType("header_main")
            .setContentName(clickHeaderBtnName)
            .setContentStatus(imgAltTxt)
            .setLinkUrl(imgLinkUrl)
            .setContentGroup("메인")
            .build().sendFirebaseEvent()
    }
}
