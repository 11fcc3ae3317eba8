/*
 * Holds a response's product list, which may be null.
 */
package com.renlavel.on.retrofit.converter.converters

import com.renlavel.on.retrofit.model.RawProductItem

data class ProductComb06Response(
    var pdList: List<RawProductItem>? = null,
)
