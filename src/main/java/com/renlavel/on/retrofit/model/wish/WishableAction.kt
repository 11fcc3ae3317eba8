package com.renlavel.on.retrofit.model.wish

import androidx.annotation.Keep
import retrofit2.Response

@Keep
interface WishableAction {
    /**
     * These are assignable function properties, so each implementer supplies its own lambda (null
     * until the converter sets it); the callback receives the raw Retrofit Response.
     */
    var requestWishable: ((
        id: String,
        isAdded: Boolean,
        onResultSuccess: (response: Response<WishResponse>) -> Unit
    ) -> Unit)?

    var requestWishableList: ((
        ids: List<String>,
        isAdded: Boolean,
        onResultSuccess: (response: Response<WishResponse>) -> Unit
    ) -> Unit)?
}
