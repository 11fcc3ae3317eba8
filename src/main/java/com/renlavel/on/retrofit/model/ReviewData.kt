package com.renlavel.on.retrofit.model

/**
 * The review summary reply: per request one map from seller product number to the reviews of that
 * product. Each review carries its summary (rating, review count, text, activity name, review
 * number).
 */
data class ReviewData(
    var returnCode: String? = null,
    var message: String? = null,
    var data: List<Map<String, List<ReviewProduct>>>? = null,
) {
    data class ReviewProduct(
        var reviewInfo: ReviewInfo? = null,
    ) {
        data class ReviewInfo(
            var rvNo: String? = null,
            var rvNbr: Double? = null,
            var rvCnts: String? = null,
            var pdStfdVal: Double? = null,
            var atvtNm: String? = null,
        )
    }
}
