package com.renlavel.on.pick

import app.wish.ProductWishManager

/**
 * The heart on a product card: a tap picks the product (adds it to the wish list) or, when it is
 * already picked, takes it off. The shared wish list tells every list showing the product.
 */
object Pick {

    class Params(val id: String)

    /** Toggles the product's pick; returns whether it is picked now. */
    fun pick(params: Params): Boolean {
        val picked = ProductWishManager.isWished(params.id)
        if (picked) {
            ProductWishManager.removeWishFromCache(params.id)
        } else {
            ProductWishManager.addWishToCache(params.id)
        }
        return !picked
    }
}
