package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

/**
 * 맞춤 추천 타이틀 모델
 * @property title 타이틀
 * @property boldText 볼드체 타이틀
 * @property subTitle 서브 타이틀
 * @property popupTitle 알럿 팝업 타이틀
 * @property popupBoldText 알럿 볼드체 팝업 타이틀
 * @property isShowAllview 보기 버튼 노출 여부
 * @property scatNo 카테고리 번호
 * @property moreLinkUrl 더보기 링크 URL
 * @property brandNo 브랜드 번호 문자열
 */
class RecoTitleModel(val title: String?,
                     val boldText: String? = null,
                     val subTitle: String? = null,
                     val popupTitle: String? = null,
                     val popupBoldText: String? = null,
                     val isShowAllview: Boolean = true,
                     val scatNo: String? = null,
                     val moreLinkUrl: String? = null,
                     val brandNo: String? = null,
                     val subTabIndex: Int = 0 /* 서브 탭 index */
) : ModuleHolderEntity() {
    /**
     * Equality covers all ten constructor properties. A new property must be added here and in
     * hashCode, or models that differ only in it compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecoTitleModel) return false

        if (title != other.title) return false
        if (boldText != other.boldText) return false
        if (subTitle != other.subTitle) return false
        if (popupTitle != other.popupTitle) return false
        if (popupBoldText != other.popupBoldText) return false
        if (isShowAllview != other.isShowAllview) return false
        if (scatNo != other.scatNo) return false
        if (moreLinkUrl != other.moreLinkUrl) return false
        if (brandNo != other.brandNo) return false
        if (subTabIndex != other.subTabIndex) return false

        return true
    }

    /**
     * Must stay in step with equals: same fields, a null field hashes as 0, and each step
     * multiplies by 31. Equal models therefore always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (boldText?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (popupTitle?.hashCode() ?: 0)
        result = 31 * result + (popupBoldText?.hashCode() ?: 0)
        result = 31 * result + (isShowAllview.hashCode())
        result = 31 * result + (scatNo?.hashCode() ?: 0)
        result = 31 * result + (moreLinkUrl?.hashCode() ?: 0)
        result = 31 * result + (brandNo?.hashCode() ?: 0)
        // subTabIndex is already an Int, so it is added unchanged. Overflow wraps silently, which
        // is harmless for a hash.
        result = 31 * result + (subTabIndex)
        return result
    }

    override fun toString(): String {
        return "RecoTitleModel(title=$title, boldText=$boldText, subTitle=$subTitle, popupTitle=$popupTitle, popupBoldText=$popupBoldText, isShowAllview=$isShowAllview, scatNo=$scatNo, moreLinkUrl=$moreLinkUrl, brandNo=$brandNo, subTabIndex=$subTabIndex)"
    }
}
