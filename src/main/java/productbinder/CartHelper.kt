package productbinder

import com.renlavel.on.cart.Cart
import product.display.ProductItem

/**
 * What a product holder hands its cart state to: the shown product, the mall and module it is
 * shown in, whether the module shows a cart button ("Y"), and the result of the last add to cart.
 */
interface CartHelper {
    fun bind(
        item: ProductItem,
        mallNo: String?,
        moduleId: String?,
        areaId: String?,
        cartBtnEpsrYn: String?,
        cartResult: Cart.CartResult?,
    )
}
