package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.main.viewmodel.ChangeDataType
import com.renlavel.on.retrofit.model.DataListPromotion
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import java.util.UUID

/**
 * Module entry that carries paging, fold state and the callbacks a see-more view uses to request
 * or change data.
 */
open class SeeMoreEntity : ModuleInfo<ModuleItemInfo> {
    constructor() : super()
    constructor(viewType: String) : super(viewType)

    var pageCnt: Int = 0
    var uuid: UUID? = null

    /**
     * Starts unfolded.
     */
    var isFolded: Boolean = false

    var fromForExpandFoldType: Int = 0
    var toForExpandFoldType: Int = 0

    /**
     * Stays -1 until a position is assigned, because 0 is a valid index.
     */
    var categoryPosition: Int = -1

    /**
     * Each callback stays null until it is assigned.
     */
    var changeDataCallBack: ((type: ChangeDataType?, firstPair: Pair<Int, Int?>?, itemPosition: Int?, insertOrRemoveItemCnt: Int?, navitype: Int?) -> Unit?)? = null
    var changePromotionCombListDataCallBack: ((type: ChangeDataType?, pageNum: Int?, totalCnt:Int?, tabPosition: Int?, dataList: MutableList<DataListPromotion>?, previousTabPosition: Int?, tabArrayListCnt:Int?) -> Unit?)? = null
    var clickMoreButtonCallback: ((uuid: UUID?, isPromotionTabItem: Boolean?, positionOfParent: Int?) -> Unit)? = null
    var requestSeparateCallBack: (
        (requestId: String?, paramType: Int?, navitype: Int?, changeAdapterCallBack: ChangeDataType?,
         paramData: Any?, moveByUp: Boolean?, positionOfParent: Int?, targetMallNo: String?,) -> Unit
        )? = null
    var requestMoreCallBack: ((itemPosition: Int?, newItemCount: Int?, targetMallNo: String?,) -> Unit?)? = null
    /** Called by the "more" button the data set builds: the device id to request, the master index to fill and the page id. */
    var moreButtonCallBack: ((moreDeviceId: Int, targetMasterIndex: Int, callBackPageId: String) -> Unit)? = null

    var oputTgtCd: String? = null
    var promotionCombListImageBannerDataTotalCount: Int? = null // 브랜드 행사 존 이미지 광고 토탈 등록 상품 개수
    var requestParam: Any? = null
    var keyword: String? = null
    var moreLandingScheme: String? = null // 더보기 스키마
    var shopNmForMoveTabPosition: String? = null // 탭 포지션 이동에 필요한 각 탭의 샵 이름
    var pacakgeName: String? = null // ATA 이벤트용 페키지 네임
    var promotionCombListSelectedTabPos: Int = 0
    var promotionCombListImageBannerData: MutableList<DataListPromotion>? = null
    /**
     * Defaults to an empty string rather than null, unlike the nullable fields above.
     */
    var ataTargetUrl: String = ""
    var moveTabShopNoFunction: ((shopNoTargeting: String?) -> Unit?)? = null
    var targetMallNo: String? = null // 탭 포지션 이동 후 내부의 데이터 개별 이동
    var totalCnt: Int = 0
    var requestId: String = ""
}
