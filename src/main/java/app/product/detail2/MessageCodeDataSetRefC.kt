/*
 * Returns whatever String getMessageCodeDataSet gives for the code, with no handling of its own.
 */
package app.product.detail2

class MessageCodeDataSetRefC(
    private val productOptionManager: ProductOptionManager

):
    ((String) -> String){
    override fun invoke(p1: String): String {
        return productOptionManager.getMessageCodeDataSet(p1)
    }
}
