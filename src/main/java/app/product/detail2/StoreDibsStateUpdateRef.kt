/*
 * Forwards a nullable String to updateBenefitStoreDibsState on the manager as a one-argument
 * function value.
 */
package app.product.detail2

class StoreDibsStateUpdateRef(
    private val productOptionManager: ProductOptionManager
):((String?) -> Unit){
    override fun invoke(p1: String?) {
        this.productOptionManager.updateBenefitStoreDibsState(p1)
    }

}
