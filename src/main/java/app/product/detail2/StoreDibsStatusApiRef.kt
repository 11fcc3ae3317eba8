/*
 * Adapts requestStoreDibsStatusApi into a one-argument function value that forwards the nullable
 * StoreDibsStatusParams unchanged.
 */
package app.product.detail2

import app.product.state.StoreDibsStatusParams

class StoreDibsStatusApiRef(
    private val productOptionManager: ProductOptionManager
):((StoreDibsStatusParams?) -> Unit){
    override fun invoke(p1: StoreDibsStatusParams?) {
        productOptionManager.requestStoreDibsStatusApi(p1)
    }

}
