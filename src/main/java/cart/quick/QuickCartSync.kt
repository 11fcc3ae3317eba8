/*
 * Copies the ordered quantity from a cart response into the quick-cart entry with the same product
 * keys, when the item's data is a QuickCartItem. It returns true on the first match and false
 * otherwise; the object form only forwards.
 */
package cart.quick

import app.injection.BaseItem
import app.list.nullIfEmpty
import app.logging.Log2
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.QuickCartItem

/** 퀵카트 목록에서 응답과 같은 상품을 찾아 주문 수량을 갱신함 */
fun BaseItem.updateMatchingQuickCartItem(response: Cart.CartResult): Boolean {
    if (this.data is QuickCartItem) {
        val quickCartListInfo = (this.data as QuickCartItem).getQuickCartListInfo()

        // An entry matches when pdNo, spdNo and sitmNo each agree after nullIfEmpty on both sides.
        quickCartListInfo?.forEachIndexed { orgIdx, org ->
            if (org.pdNo?.nullIfEmpty() == response.pdNo?.nullIfEmpty()
                && org.spdNo?.nullIfEmpty() == response.spdNo?.nullIfEmpty()
                && org.sitmNo?.nullIfEmpty() == response.sitmNo?.nullIfEmpty()
            ) {

                Log2.logger.run {
                    logKeyValue("quickCart", "setIfQuickCartData request  = $org")
                    logKeyValue("quickCart", "setIfQuickCartData response = $response")
                }

                // The entry is changed in place and flagged as updated, and is then written back
                // at its index.
                org.totalOrdQty = response.totalOrdQty
                org.updatedData = true
                (this.data as QuickCartItem).setQuickCartTotalOrdQty(
                    orgIdx,
                    org
                )
                // Returning here leaves both forEachIndexed and the function, so later entries
                // with the same keys stay untouched.
                return true
            }
        }
    }
    return false
}

/** The same update for callers that write QuickCartSync.updateMatchingQuickCartItem(item, response). */
object QuickCartSync {
    fun updateMatchingQuickCartItem(item: BaseItem, response: Cart.CartResult): Boolean =
        item.updateMatchingQuickCartItem(response)
}
