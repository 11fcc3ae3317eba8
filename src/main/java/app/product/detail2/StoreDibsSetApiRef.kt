/*
 * A function value that hands nullable StoreDibsSetParams to the manager's requestStoreDibsSetApi,
 * passing null through as well.
 */
package app.product.detail2

import app.product.state.StoreDibsSetParams

class StoreDibsSetApiRef(
    private val productOptionManager: ProductOptionManager
):((StoreDibsSetParams?) -> Unit){
    override fun invoke(p1: StoreDibsSetParams?) {
        productOptionManager.requestStoreDibsSetApi(p1)
    }

}
