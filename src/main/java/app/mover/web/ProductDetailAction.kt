package app.mover.web

import app.util.AppHelpers
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.webview.screen.ProductDetailWebViewActivity

/**
 * 상품상세 이동: the product page for params' product numbers, opened in the product-detail web
 * view. A caller that already has the page address passes it as webUrl.
 */
class ProductDetailAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = ProductDetailWebViewActivity::class.java

    override fun move() {
        if (params.webUrl.isNullOrEmpty()) {
            val mallNo = params.mallNo.ifEmpty {
                (context.applicationContext as? LotteOnApplication)?.mainProperty?.readCurrentMallNo() ?: "1"
            }
            params.webUrl = AppHelpers.buildProductUrl(mallNo, params.pdNo, params.spdNo, params.sitmNo, params.slTypCd)
                ?: return
        }
        ProductDetailMover(params).move()
    }
}
