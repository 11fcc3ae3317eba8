/*
 * Holds a review result: code and message, best reviews keyed by string in a map, and a
 * best-review list.
 */
package com.renlavel.on.retrofit.converter.entity

import com.google.gson.annotations.Expose

/**
 * Every field defaults to null, so keys absent from the JSON stay null.
 */
data class ReviewItemData(
    @Expose(deserialize = true, serialize = true)val rsltMsg: String? = null,
    @Expose(deserialize = true, serialize = true)val rsltCd: String? = null,
    @Expose(deserialize = true, serialize = true)
    val productBestRvMap: Map<String, ReviewProductData>? = null,
    @Expose(deserialize = true, serialize = true)
    val bestReviewList: List<ReviewProductData>? = null
)
