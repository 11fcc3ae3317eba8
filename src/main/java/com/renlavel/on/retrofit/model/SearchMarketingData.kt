package com.renlavel.on.retrofit.model

/**
 * 검색 마케팅 데이터 Data Class
 *
 * @property keyword : 검색어
 * @property imgUrl : 이미지 url
 * @property linkUrl : 텍스트 배너 클릭시 이동할 랜딩 url
 * @property bannerLinkUrl : 이미지 배너 클릭시 이동할 랜딩 url
 * @property bannerAlt : 이미지 배너 대체 텍스트. 이미지 배너의 로깅값으로 사용.
 * @property isImageBanner : 이미지 데이터가 들어오는지 아닌지 확인하는 Val
 */
data class SearchMarketingData(
    val keyword: String = "",
    val imgUrl: String? = null,
    val linkUrl: String = "",
    val bannerLinkUrl: String = "",
    val bannerAlt: String = "",
    val isImageBanner: Boolean = false
){
    val displayText: String get() = keyword
    /**
     * Null unless this is an image banner with a non-empty imgUrl.
     */
    val displayImageUrl: String? get() = if (isImageBanner && !imgUrl.isNullOrEmpty()) imgUrl else null
    val landingUrl: String get() = if (isImageBanner) bannerLinkUrl else linkUrl
    /**
     * Logging value tagged by banner type, e.g. bannerAlt "A" gives "IMG_A".
     */
    val contentStatus: String get() = if (isImageBanner) "IMG_$bannerAlt" else "TXT_$keyword"
    /**
     * True when keyword or imgUrl is non-empty, whatever isImageBanner says.
     */
    val hasMarketingData: Boolean get() =  keyword.isNotEmpty() || !imgUrl.isNullOrEmpty()
}
