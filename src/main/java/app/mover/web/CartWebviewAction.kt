package app.mover.web

import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.sub.CommonWebViewMover
import com.renlavel.on.webview.screen.CartActivity

/** 장바구니 웹뷰: the cart page (webUrl) in the cart screen. */
class CartWebviewAction(params: Mover.Params) : CommonWebViewMover(params) {
    override fun getTargetClass(): Class<*> = CartActivity::class.java
}
