package com.renlavel.on.product.retrofit.model

/**
 * A product detail link from the server: the page path (the domain is put in front when it opens)
 * and the names of the product fields that are posted along with it.
 */
class LinkAndParams(
    var url: String? = null,
    var params: List<String>? = null
)
