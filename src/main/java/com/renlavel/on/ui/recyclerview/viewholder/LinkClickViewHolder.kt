/*
 * Turns a clicked row into navigation. The click listener set by bindLinkClick sorts the URL into
 * one of three cases: a dShopNo link, an ellotte display link, or anything else. The first two
 * refresh the home screen through Mover.openLanding with a HOME link, and the last opens a web
 * view. The caller's callback runs after every click whichever case was taken. onBindItem does no
 * binding and always reports success.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.net.Uri
import android.view.View
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import app.injection.BaseViewHolder
import link.LinkType
import util.isNumeric

abstract class LinkClickViewHolder(
    private val subItemView: View
) : BaseViewHolder(subItemView) {

    override fun onBindItem(item: Any?, position: Int): Boolean = true

    private val dShopNoPrefix = "http://dShopNo="

    // 링크 경로로 몰 번호 결정
    private fun resolveMallType(url: String): String = when {
        // Checks run in order, so the first matching path wins, and any unmatched path falls back
        // to "1".
        url.contains("main/lotteon")    -> "1"
        url.contains("main/ellotte")    -> "2"
        url.contains("main/lottemart")  -> "4"
        else                            -> "1"
    }

    fun isEllotteUrl(url: String): Boolean = url.contains("display/main/ellotte")

    private fun openWebView(context: Context, url: String, targetLinkType: String) {
        // An empty URL skips navigation, but the click callback still runs.
        if (url.isEmpty()) return
        Mover.openLanding(
            Mover.Params(context, LinkType.WEBVIEW).apply {
                webUrl          = url
                this.targetLinkType = targetLinkType
            }
        )
    }

    private fun moveToMain(dshopNo: String, mallNo: String? = null) {
        val app = subItemView.context.applicationContext as? LotteOnApplication
        val currentMallNo = app?.mainProperty?.mall?.mallNo
        Mover.openLanding(
            Mover.Params(subItemView.context, LinkType.HOME).apply {
                this.mallNo = mallNo ?: ""
                this.dshopNo = dshopNo
                // When mallNo is null, as in the dShopNo case, this is true only if the current
                // mall number is also null.
                onlyMoveTabPosition = currentMallNo == mallNo
                onlyRefreshMain = true
            }
        )
    }

    fun bindLinkClick(
        linkUrl: String,
        oputTgtCd: String,
        callBack: () -> Unit
    ) {
        subItemView.setOnClickListener {
            // Parsed on every click but used only in the ellotte branch, and null when the dpShop
            // parameter is absent.
            val dpShopNo = Uri.parse(linkUrl).getQueryParameter("dpShop")
            when {
                // dShopNo URL 패턴
                linkUrl.startsWith(dShopNoPrefix) -> {
                    val dShopNo = linkUrl.substring(linkUrl.indexOf("=") + 1, linkUrl.length)
                    if (dShopNo.isNumeric()) moveToMain(dShopNo)
                }
                // ellotte URL 패턴
                isEllotteUrl(linkUrl) -> {
                    moveToMain(
                        dshopNo = if (dpShopNo?.isNumeric() == true) dpShopNo else "",
                        mallNo = resolveMallType(linkUrl)
                    )
                }
                // 일반 웹뷰
                else -> openWebView(subItemView.context, linkUrl, oputTgtCd)
            }
            callBack()
        }
    }
}
