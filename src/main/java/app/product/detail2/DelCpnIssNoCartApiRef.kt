/*
 * Packages ProductOptionManager.requestDelCpnIssNoCartApi as a four-argument function value.
 */
package app.product.detail2

class DelCpnIssNoCartApiRef(
    private val productOptionManager: ProductOptionManager
):((String?, String?, String?, List<ProductStock?>?) -> Unit){
    /**
     * Passes the three nullable strings and the stock list to the manager in the same order, with
     * no checks. Argument order must therefore match the manager's parameters.
     */
    override fun invoke(
        electronicCpnIssNo: String?,
        prevProductCategoryNo: String?,
        addProductCategoryNo: String?,
        allProductStockList: List<ProductStock?>?
    ) {
        productOptionManager.requestDelCpnIssNoCartApi(
            electronicCpnIssNo,
            prevProductCategoryNo,
            addProductCategoryNo,
            allProductStockList
        )
    }

}
