package app.mover.web

import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.screen.OrderPageActivity

/** 주문서: the order page, posted to postUrl with postParams. */
class OrderPostWebviewAction(params: Mover.Params) : PostWebMover(params) {
    override fun getActivityClass(): Class<*> = OrderPageActivity::class.java
}
