package app.mover.web

import app.util.AppHelpers
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.product.activity.ProductDetailActivity

/**
 * 상품상세 이동: the native product detail for params' product numbers. A caller that already has
 * the page address passes it as webUrl, and that page opens in the product-detail web view.
 */
class ProductDetailAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = ProductDetailActivity::class.java

    override fun move() {
        if (params.webUrl.isNullOrEmpty() && !(params.pdNo.isNullOrEmpty() && params.spdNo.isNullOrEmpty() && params.sitmNo.isNullOrEmpty())) {
            val intent = createIntentWithExtras(context, activityClass, mapOf(
                ProductDetailActivity.EXTRA_PDNO to params.pdNo.orEmpty(),
                ProductDetailActivity.EXTRA_SPDNO to params.spdNo.orEmpty(),
                ProductDetailActivity.EXTRA_SITMNO to params.sitmNo.orEmpty(),
                ProductDetailActivity.EXTRA_SLTYPCD to params.slTypCd.orEmpty(),
            ))
            context.startActivity(intent)
            return
        }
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
