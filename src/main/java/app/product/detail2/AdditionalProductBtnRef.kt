/*
 * Wraps ProductOptionManager.additionalProductBtnClick as a function value that takes a mutable
 * list of nullable ProductStock entries.
 */
package app.product.detail2

class AdditionalProductBtnRef(
    private val productOptionManager: ProductOptionManager
):((MutableList<ProductStock?>) -> Unit){
    override fun invoke(p1:MutableList<ProductStock?>){
        productOptionManager.additionalProductBtnClick(p1)
    }
}
