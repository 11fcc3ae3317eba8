/*
 * Holds one main tab's type, shop number, labels, web URL and render settings, with flags for the
 * expandable top-menu tabs. The getters below decide from renderType and non-empty media URLs
 * whether the tab shows an image or a Lottie animation.
 */
package com.renlavel.on.main.fragment

import analytics.FAInfo
import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.MnTabImageInfo
import com.renlavel.on.retrofit.model.MnTabLottieInfo
import com.renlavel.on.main.fragment.MainTabType

@Keep
data class MainTabItem(
    val type: MainTabType,
    val shopNo: String,
    val tabLabel: String,
    val mktLabel: String,
    val mktLabelColor: String,
    val isInitialDisplay: Boolean,
    val webUrl: String,
    val analyitcsTabShopNo: String, //for analytics shopNo
    val renderType: ContentType = ContentType.TEXT,
    val tabImageInfo: MnTabImageInfo? = null,
    val tabLottieInfo: MnTabLottieInfo? = null,
    // 헤당 탭이 펼침 상단메뉴 탭인지 여부
    val hasSubTab: Boolean,
    // 해당 탭이 펼침 상단메뉴에서 선택된 서브탭인지 여부
    val isSubTab: Boolean,
    // FA 로깅을 위한 별도의 정보.
    var mainTabFAInfo: FAInfo? = null,
    val homeYn: String? = null,
    val isVerticalTab : Boolean = false
) {
    /**
     * An IMAGE renderType with a null or empty imageUrl yields false, so such a tab is not treated
     * as media.
     */
    val isImageTab: Boolean
        get() = renderType == ContentType.IMAGE && tabImageInfo?.imageUrl?.isNotEmpty() == true

    val isLottieTab: Boolean
        get() = renderType == ContentType.LOTTIE && tabLottieInfo?.lottieUrl?.isNotEmpty() == true

    val isMediaTab: Boolean
        get() = isImageTab || isLottieTab

    /**
     * Gives the width of whichever media applies; a LOTTIE tab with a lottieUrl returns
     * tabLottieInfo.width, and text tabs return null.
     */
    val mediaWidthDp: Int?
        get() = when {
            isImageTab -> tabImageInfo?.width
            isLottieTab -> tabLottieInfo?.width
            else -> null
        }
}
