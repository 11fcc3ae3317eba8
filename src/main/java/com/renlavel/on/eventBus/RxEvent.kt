package com.renlavel.on.eventBus

import com.renlavel.on.cart.Cart

/** The events sent over [RxBus]. */
class RxEvent {

    /** The cart's item count changed (as text, "0" for an empty cart). */
    data class EventCartCounter(val cartCount: String?)

    /** A list item asked to put a product in the cart. */
    data class EventCart(val paramsOfCart: Cart.Params)

    /** The purchase layer should close (isHide true). */
    data class EventHidePurchaseLayer(val isHide: Boolean)

    /** The recently viewed products changed; the bottom bar redraws its recent-product tab. */
    data class EventBottomBarRecentProduct(val hasRecentProduct: Boolean)

    /** A web page finished loading. */
    data class PageFinished(val isFinished: Boolean)

    /** The offline store the web page chose as the user's regular store. */
    data class EventO4OStoreInfo(
        val oflnAfflCd: String? = null,
        val sstrCd: String? = null,
        var bResponse: Boolean = false
    )
}
