package com.renlavel.on.retrofit.model.wish

import androidx.annotation.Keep
import app.wish2.WishResultException

@Keep
interface WishableAction {
    /**
     * Set by the converter to its WishDispatcher: requestWishable toggles one item's wish (added
     * when it is not wished, removed when it is), requestWishableList looks up which of the items
     * are wished. onFailure gets the error; the last callback gets the item(s) with isWish updated.
     */
    var requestWishable: ((
        item: WishableData,
        onFailure: ((WishResultException) -> Unit)?,
        onResult: (WishableData) -> Unit
    ) -> Unit)?

    var requestWishableList: ((
        items: List<WishableData>,
        onFailure: ((WishResultException) -> Unit)?,
        onResult: (List<WishableData>) -> Unit
    ) -> Unit)?
}
