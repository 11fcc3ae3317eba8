package com.renlavel.on.retrofit.model

/**
 * The Yn fields hold "Y"/"N" strings rather than booleans; the getters below compare
 * case-sensitively.
 */
data class ModuleAttribution(
    val targetType: String? = null,
    var toolTipYn: String? = null,   // 툴팁 노출 여부
    var memberTarget: String? = null,
    var wishRecomDispYn: String? = null, // wish 추천 노출 여부
    var flagUiType: String? = null,  // 플래그 ui타입
    var dcAplyTotAmtDispYn: String? = null, // 할인적용 총금액 노출 여부

    var animationYn: String? = null,// 애니메이션 여부
    var rankDispYn: String? = null, // 랭크 노출 여부
    var adLabelDispYn: String? = null, // 광고 라벨 노출 여부
    val brazeYn: String? = null, // 브레이즈 여부
    var topBannerUseYn: String? = "Y",  // 상단 띠배너 사용여부
    var tabUseYn: String? = "Y", // 탭 사용 여부
    var refreshButtonDispYn: String? = "Y", // 새로고침 버튼 노출 여부
    var shopUiType: String? = null, // 샵 ui타입 (common, fashion)
    var tmpVdoUrl: String? = null, // 임시 동영상 url
    var extraFlagDispYn: String? = "N", // 추가 플래그 노출 여부

    val titleAlign: String? = null,
    val timerYn: String? = "N",
    val dcEmblemUseYn: String? = null,

    val abTestDisplay: String? = null, // AB 테스트 노출 여부

    val productMaxLines: String? = null, // 상품명 최대 라인 수

    val dpPeriodDispYn: String? = null, // 노출기간 노출 여부
    val bgColor: String? = null,  // 배경 색상

    var bestUiVersionType: String? = null, // 베스트 ui 버전 타입

    val productUnitCount: String? = null,// 상품 개수 (ProductUnitCount 값)
    val bannerSize: String? = null, // 배너 사이즈 (BannerSize 값)
    val bgTheme: String? = null, // 배경 테마 (BgTheme 값)

    val tabUiType: String? = null, // 탭 ui 타입 img, txt, circle

    val dateDisplay: String? = null, // 날짜 노출 구분

    val bannerType: String? = null, // 배너 유형 (BannerType 값)

    val couponDisplay: String? = null, // 쿠폰 노출 여부

    val noticeType: String? = null // 공지 유형 (NoticeType 값)
) {
    // Yields "fashion" only when shopUiType is exactly "fashion"; null, "common" or any other
    // value falls back to "common", so callers always get one of the two.
    val shopUiTypeValue: String
        get() = if (shopUiType != "common" && shopUiType == "fashion") "fashion" else "common"

    val isUITypeFashion: Boolean
        get() = (shopUiType == "fashion")

    // Only the exact string "Y" counts; an explicit null is false even though the default is "Y".
    val isUseTab: Boolean
        get() = tabUseYn == "Y"

    // Only the exact string "Y" shows the timer; the default "N" and null hide it.
    val isVisibleTimer: Boolean
        get() = timerYn == "Y"

    // Values stored in productUnitCount; "N" means no count.
    object ProductUnitCount {
        const val NONE = "N"
        const val THREE = "3"
        const val FOUR = "4"
    }

    object NoticeType {
        const val NOTICE_TYPE_NONE = "N" // 미노출
        const val NOTICE_TYPE_MERGE = "M" // 통합 노출
        const val NOTICE_TYPE_SEPARATE = "S" // 분리 노출
    }


    object BannerSize {
        const val NONE = "N"
        const val LARGE = "large"
        const val MEDIUM = "medium"
        const val SMALL = "small"
    }

    object BgTheme {
        const val LIGHT = "light"
        const val WHITE ="white"
        const val DARK = "dark"
    }


    object TabUiType {
        const val IMAGE = "img"
        const val TEXT = "txt"
        const val CIRCULAR = "circle"
    }

    object BannerType {
        const val IMAGE = "image"
        const val TEXT = "text"
    }

}
