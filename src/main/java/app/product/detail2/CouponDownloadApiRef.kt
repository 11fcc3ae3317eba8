/*
 * Adapts ProductOptionManager.requestCouponDownloadApi into a function value that forwards the
 * nullable request params as given, null included.
 */
package app.product.detail2

import app.product.state.CouponDownloadRequestParams

class CouponDownloadApiRef(
    private val productOptionManager: ProductOptionManager
):((CouponDownloadRequestParams?) -> Unit){
    override fun invoke(p1: CouponDownloadRequestParams?) {
        productOptionManager.requestCouponDownloadApi(p1)
    }


}
