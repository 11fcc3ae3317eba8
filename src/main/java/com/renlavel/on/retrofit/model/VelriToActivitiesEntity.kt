package com.renlavel.on.retrofit.model

import com.renlavel.on.velrito.VelriToData

/**
 * The "my activities" card of My Lotte: recently viewed, wish list, cart and frequent purchase
 * counts with their links, and the review summary. The counts stay as the server's text; the
 * review point total and the nudging text arrive later from the point request.
 */
data class VelriToActivitiesEntity(
    val recentViewCount: String = "",
    val recentViewUrl: String = "",
    val pickCount: String = "",
    val pickUrl: String = "",
    val cartCount: String = "",
    val frequentPurchaseCount: String = "",
    val frequentPurchaseUrl: String = "",
    val reviewCount: String = "",
    val reviewPossibleCount: String = "",
    val reviewPossibleUrl: String = "",
    val reviewHelpCount: String = "",
) {
    var totalReviewAccmPoint: Int = 0
    var nudgingFullText: String = ""
    var nudgingBoldText: String = ""

    companion object {
        /** Takes the activity counts and links out of the My Lotte response; a missing value becomes "". */
        fun build(data: VelriToData): VelriToActivitiesEntity = VelriToActivitiesEntity(
            recentViewCount = data.recentShoppingCount.orEmpty(),
            recentViewUrl = data.recentShoppingUrl.orEmpty(),
            pickCount = data.myWishCount.orEmpty(),
            pickUrl = data.myWishUrl.orEmpty(),
            cartCount = data.cartCount.orEmpty(),
            frequentPurchaseCount = data.frequentPurchaseCount.orEmpty(),
            frequentPurchaseUrl = data.frequentPurchaseUrl.orEmpty(),
            reviewCount = data.reviewCount.orEmpty(),
            reviewPossibleCount = data.reviewPosibleCount.orEmpty(),
            reviewPossibleUrl = data.myReviewUrl.orEmpty(),
            reviewHelpCount = data.reviewHelpCount.orEmpty(),
        ).also { it.totalReviewAccmPoint = data.totalReviewAccmPoint ?: 0 }
    }
}
