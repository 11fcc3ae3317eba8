package com.renlavel.on.retrofit.model

/**
 * The member's total points earned from reviews, with the nudging text (full text and the part in
 * bold) shown next to it.
 */
data class MemberAccmLPoint(
    var totalReviewAccmPoint: Int? = null,
    var fullText: String? = null,
    var boldText: String? = null,
)
