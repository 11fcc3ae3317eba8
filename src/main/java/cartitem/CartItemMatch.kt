package cartitem

import app.injection.BaseItem
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.QuickCartItem

/**
 * Whether the list row [item] shows the product that [cartResult] put in the cart: its entity is
 * a quick-cart item with an entry of the same seller item (or, when either side lacks one, the
 * same seller product, then product). A matching entry takes the new cart quantity, so redrawing
 * the row shows it.
 */
fun matchesCartResult(item: BaseItem, cartResult: Cart.CartResult): Boolean {
    val entity = item.data as? QuickCartItem ?: return false
    var matched = false
    entity.getQuickCartListInfo()?.forEachIndexed { index, entry ->
        if (isSameProduct(entry, cartResult)) {
            entity.setQuickCartTotalOrdQty(index, cartResult)
            matched = true
        }
    }
    return matched
}

private fun isSameProduct(entry: Cart.CartResult, result: Cart.CartResult): Boolean = when {
    !entry.sitmNo.isNullOrEmpty() && !result.sitmNo.isNullOrEmpty() -> entry.sitmNo == result.sitmNo
    !entry.spdNo.isNullOrEmpty() && !result.spdNo.isNullOrEmpty() -> entry.spdNo == result.spdNo
    else -> !entry.pdNo.isNullOrEmpty() && entry.pdNo == result.pdNo
}
