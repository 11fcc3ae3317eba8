/*
 * Looks up a message by its code string through the manager's getMessageCodeDataSet and returns
 * that String as is.
 */
package app.product.detail2

class MessageCodeDataSetRef(
    private val productOptionManager: ProductOptionManager
):
    ((String) -> String){
    override fun invoke(p1: String): String {
        return productOptionManager.getMessageCodeDataSet(p1)
    }
}
