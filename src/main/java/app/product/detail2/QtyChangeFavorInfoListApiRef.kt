/*
 * Wraps requestSelectProductQtyChangeFavorInfoListApi as a six-argument function value.
 */
package app.product.detail2

class QtyChangeFavorInfoListApiRef(
private val productOptionManager: ProductOptionManager
):((Long?, Int?, Boolean?, Boolean?, List<ProductStock?>?, Boolean?)->Unit){
    /**
     * Every argument is nullable and is forwarded in order with no defaults. The two remove-favor
     * flags and fake must keep their positions, because swapping them would silently change the
     * request.
     */
    override fun invoke(
        selectedEpno: Long?,
        selectedQty: Int?,
        onlyRemoveFavor: Boolean?,
        isRemoveFavor: Boolean?,
        productStockList: List<ProductStock?>?,
        fake:Boolean?
    ){
        productOptionManager.requestSelectProductQtyChangeFavorInfoListApi(selectedEpno, selectedQty, onlyRemoveFavor, isRemoveFavor, productStockList,fake)
    }

}
