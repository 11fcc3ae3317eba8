/*
 * Carries one product search result as Gson reads it: brand and goods names, original and sale
 * prices, product and item ids, an age limit code, image and video URLs and an img360Id.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

data class DealSearch01Data(
    @Expose(deserialize = true, serialize = true) val brandName: String? = null,
    @Expose(deserialize = true, serialize = true) val goodsName: String? = null,
    @Expose(deserialize = true, serialize = true) val orgPrice: Long? = null,
    @Expose(deserialize = true, serialize = true) val salePrice: Long? = null,
    @Expose(deserialize = true, serialize = true) val instCpnRate: String? = null,
    @Expose(deserialize = true, serialize = true) val pdId: String? = null,
    @Expose(deserialize = true, serialize = true) val spdId: String? = null,
    @Expose(deserialize = true, serialize = true) val itemId: String? = null,
    @Expose(deserialize = true, serialize = true) val ageLimitCode: String? = null,
    @Expose(deserialize = true, serialize = true) val imgUrl: String? = null,
    @Expose(deserialize = true, serialize = true) val img360Id: String? = null,
    @Expose(deserialize = true, serialize = true) val vdoUrl: String? = null
)
