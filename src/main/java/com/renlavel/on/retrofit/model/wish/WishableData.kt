/*
 * Item with a nullable wishId and an isWish flag that wish requests update.
 */
package com.renlavel.on.retrofit.model.wish

import androidx.annotation.Keep

@Keep
interface WishableData {
    var wishId: String?
    var isWish: Boolean
}
