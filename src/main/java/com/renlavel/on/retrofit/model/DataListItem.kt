package com.renlavel.on.retrofit.model

/**
 * One entry of a feed / store-post / shopping-trend list: the article (board and article
 * numbers, text, hash tags, likes, comments), its content pages, the products it shows and the
 * seller profile, plus the feed tile flags (video, several images, product).
 */
data class DataListItem(
    var bbsNo: String? = null,
    var bltnAtclNo: Int? = null,
    var trNo: String? = null,
    var sellerProfile: SellerProfileData? = null,
    var ctntList: List<DNewFeedContent?>? = null,
    var productList: List<PdData>? = null,
    var cnts: String? = null,
    var htagLst: String? = null,
    var regDttm: String? = null,
    var likeCnt: Int? = null,
    var cmmtCnt: Int? = null,
    var mbLikeYn: String? = null,
    var tgtCnt: String? = null,
    var boardUrl: String? = null,
    var feedImageUrl: String? = null,
    var isVideo: Boolean = false,
    var isMoreImg: Boolean = false,
    var isProduct: Boolean = false,
)
