package com.renlavel.on.retrofit.converter.entity

/** One page of the best review pager: the review shown on it. */
data class BestReviewItemEntity(
    var reviewData: ReviewProductData? = null,
)
