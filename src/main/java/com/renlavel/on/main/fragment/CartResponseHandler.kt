/*
 * Refreshes quick-cart state in the fragment's list once a cart response arrives. The handler is a
 * function object, so it can be passed as the callback itself; it does nothing unless the fragment
 * is visible to the user and the response succeeded.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.cart.Cart
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.main.util.setIfQuickCartData
import com.renlavel.on.retrofit.Response
import app.injection.BaseItem

class CartResponseHandler(private val fragment: LotteCommonRecyclerViewFragment) :
    (Response<Cart.CartResult>) -> Unit {
    override fun invoke(typedResponse: Response<Cart.CartResult>) {
        if (fragment.isVisibleToUser()) {
            Logger.d("quickCart", "quickCartResult from common $typedResponse")
            typedResponse.onSuccess { cartResult ->
                var index = 0
                // Each adapter item is handed the cart result, and only items whose
                // setIfQuickCartData returns true get a change notification.
                fragment.baseAdapter.items?.forEach { item ->
                    if ((item as BaseItem).setIfQuickCartData(cartResult)) {
                        fragment.baseAdapter.notifyItemChanged(index)
                        Logger.d("quickCart", "quickCart notifyItemChanged $index")
                    }
                    // The index is advanced for every item, changed or not, so it keeps matching
                    // the list position; if only the third item changes, position 2 is notified.
                    index++
                }
            }
        }
    }
}
