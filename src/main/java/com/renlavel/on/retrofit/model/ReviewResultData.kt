package com.renlavel.on.retrofit.model

/**
 * One recommended reviewer with the review shown for them: the reviewer's profile and counts, the
 * reviewed product, the review text, rating and date, and the review's images (a video shows as
 * its thumbnail with a video badge).
 */
data class ReviewResultData(
    val mbNo: String? = null,
    val reviewerName: String? = null,
    val reviewerImageUrl: String? = null,
    val reviewerLinkUrl: String? = null,
    val reviewCnt: String? = null,
    val helpedCnt: String? = null,
    val followerCnt: String? = null,
    var follow: Boolean? = null,
    val reviewPdNo: String? = null,
    val reviewSpdNo: String? = null,
    val reviewSitmNo: String? = null,
    val reviewPdNm: String? = null,
    val reviewDate: String? = null,
    val reviewRating: Float? = null,
    val reviewContent: String? = null,
    val review: Review? = null,
    val reviewImageList: List<ReviewImage>? = null
) {
    data class Review(val rvNo: Long? = null)

    data class ReviewImage(val imgUrl: String? = null, val videoYn: String? = null)

    /** How many images the review has. */
    val reviewContentSize: Int
        get() = reviewImageList?.size ?: 0

    fun getReviewImageUrl(index: Int): String? = reviewImageList?.getOrNull(index)?.imgUrl

    /** True when the image at index is a video's thumbnail. */
    fun getReviewIsVideo(index: Int): Boolean = reviewImageList?.getOrNull(index)?.videoYn == "Y"
}
