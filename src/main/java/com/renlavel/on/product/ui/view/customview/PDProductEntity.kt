package com.renlavel.on.product.ui.view.customview

import com.renlavel.on.config.DomainInfo
import com.renlavel.on.product.retrofit.model.LinkAndParams
import com.renlavel.on.product.retrofit.model.ReviewDescInfoData
import com.renlavel.on.product.retrofit.model.SummaryInfoData
import app.product.detail2.LinkedModuleInfo as ProductDetailLinkModuleInfo

class PDProductEntity : ProductDetailLinkModuleInfo() {
    var brdNm: String? = null                               // 브랜드 명
    var brdNo: String? = null                               // 브랜드 번호
    var brdFlag: String? = null                             // 브랜드 플래그 ex. Y / N
    var dispPdNm: String? = null                            // 상품 이름
    var imgUrl: String? = null                              // 대표 이미지
    var promotionComment: String? = null                    // spPdTagJsnPar
    /**
     * Starts at -1 instead of null, so callers must treat both -1 and null as having no count.
     */
    var monthlyCnt: Int? = -1                                    // cmparAmnMon
    var targetQuantity: Int = -1                            // cmparAmnMax
    var categoryBestText : String? = null                   // "카테고리 베스트" text
    var reviewList: LinkAndParams? = null                   // 리뷰
    var reviewBList: LinkAndParams? = null                  // 체험단 리뷰
    var isCompareColorLohb: Boolean? = null                 // 색상 비교
    var trGrpCd: String? = null                             // 판매 채널
    var isGroupBuy: Boolean = false                         // 공동구매 여부
    var templateType: String? = null
    override var viewType: String = ""                      // 화면 유형 ex. BNDL (묶음 상품)
    override var sitmNo: String? = null                     // 단품번호
    var slTypCd: String? = null                             // 판매 타입 코드
    var spdNo: String? = null                               // 상품번호
    var specOne: String? = null                             // 첫번재 규격
    var specTwo: String? = null                             // 두번째 규격
    /**
     * Each of these callbacks stays null until assigned and receives the handler that takes the
     * result.
     */
    var updateReviewSummary: ((Function2<String, SummaryInfoData, Unit>)->Unit)? = null
    var requestReviewDescApi: ((Function2<ReviewDescInfoData, String, Unit>)->Unit)? = null                         // 상품평요약 버튼 클릭 시 가져오는 API
    var requestDibsStatus: ((Function1<Boolean, Unit>)->Unit)? = null                        // 찜하기 상태 확인 API
    var setDibsRequest: ((Function1<Boolean, Unit>)->Unit)? = null                           // 찜하기 API
    var deleteDibsRequest: ((Function1<Boolean, Unit>)->Unit)? = null                        // 찜하기 삭제 API
    var setFirebaseSelectContentData: ((text1: String, text2: String) -> Unit)? = null      // 베스트 리뷰 클릭 관련

    /**
     * Built once when the entity is created, so a later change to DomainInfo.webDomain does not
     * reach existing instances.
     */
    val BRAND_PATH = "${DomainInfo.webDomain}/m/display/shop/seltBrdShop/"
    /**
     * String templates render a null mallNo or brdNo as the text "null", so this never returns
     * null despite String?. With mallNo = 1 and brdNo = 200 it returns BRAND_PATH + "1/200".
     */
    fun getBrdLinkUrl(): String? = run { "$BRAND_PATH$mallNo/$brdNo" }

    /**
     * Leaves out reviews, flags and callbacks.
     */
    override fun toString(): String {
        return "[${PDProductEntity::class.java.simpleName} ) brdNm = $brdNm, brdNo = $brdNo, brdFlag = $brdFlag,dispPdNm = $dispPdNm, " +
                "promotionComment = $promotionComment, " +
                "monthlyCnt = $monthlyCnt, " +
                "targetQuantity = $targetQuantity, " +
                "mallNo = $mallNo, spdNo = $spdNo, slTypCd = $slTypCd, specOne = $specOne, specTwo = $specTwo]"
    }
}
