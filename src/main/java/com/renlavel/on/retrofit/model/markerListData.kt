package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

/**
 * A product marker on a story image: where it sits (xlocVal/ylocVal, as the server sends them)
 * and the product its balloon shows.
 */
class markerListData {
    @Expose(serialize = true, deserialize = true)
    var xlocVal: String? = null

    @Expose(serialize = true, deserialize = true)
    var ylocVal: String? = null

    @Expose(serialize = true, deserialize = true)
    var productInfo: PdData? = null
}
