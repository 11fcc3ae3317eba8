package com.renlavel.on.webview

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.JsonObject

@Keep
data class JSInterfaceDataModel(
    val fo_mno: String?,
    val fo_ltmb_onl_cno: String?,
    val fo_ltmb_cno: String?,
    val fo_ac_tkn: String?,
    val fo_at_mb_csf_cd: String?,
    val fo_at_tkn: String?,
    val fo_at_yn: String?,
    val fo_at_st_dt: String?,
    val fo_sso_tkn: String?,
    val on_sid: String?,
    val mbNm: String?,

    val update: Boolean = false,
    val checked: Boolean = false,
    val path: String?,
    val pdNo: String?,
    val spdNo: String?,
    val strNm: String?,
    val strCd: String?,
    val pkupPlcTypCd : String?,
    val strInf : String?,

    val type: Any?,
    val akUrl: String?,
    val targetUrl: String?,
    val installUrl: String?,

    val isOwnLgn: String?,

    val sharingContent: String,
    val pmtMthdNm: String,    // 결제수단명() [both]
    val pmtMthdId: String,    // PMT_MNS_CD(결제수단코드) [both]
    val chatFlag : String?,
    val sitmNo : String?,
    val trNo : String?,     // 주문번호
    val lrtrNo : String?,   // 대리점번호
    val odNo : String?,     // 주문번호 (nullable)
    val odSeq : String?,    // 주문 일련번호
    val procSeq : String?,  // 진행 일련번호
    //딥 링크에서 전달 받은 몰번호
    val pmallNo : String?,
    val sstrCd : String?,
    val isWebRedirect : String?,
    val innerLinkUrl : String?,
    val authResult : Boolean?,
    val closeWebview : Boolean?,
    val couponPrice : Int?,       // 획득 금액
    val couponCode : String?,     // 획득 쿠폰 번호
    //딥 링크에서 전달 받은 몰번호
    val mall_no : String?,
    val dshopNo : String?,
    val packageName : String?,
    val scheme : String?,
    val store : String?,
    val params: JsonObject?,
    val userProperties : List<UserProperties>?,
    val title : String?,
    val desc : String?,
    val image : String?,
    val url : String?,
    val priceInfo : JsonObject?,
    val adclickid : String?, // PPD AD 고유 ID
    val dvpZipNo : String?,  // 우편번호
    val dvpStnmZipAddr: String?, //	지번/도로명 주소
    val dvpStnmDtlAddr : String?, // 지번/도로명 상세주소
    val event_name : String?, // 이벤트 명
    val selectedIndex : Int?, // 팝업에서 선택된 옵션의 index
    val notReturnDeniedPermission : Boolean?, // 권한설정창 반환 기능 
    val keyword : String?, // 검색어
    val mallNo : String?, // 몰번호
    val isPushAgree : String?, // 푸시리스트 조회/동의 API 로직에서 사용 할 flag 값
    val pyMnsCd : String?,
    val pyMnsDtlCd : String,
    val status : String?,
    val state : String?,
    val iconType: Int?,
    val label : String?,
    val isSMSAgree: String?,             // 정보성 SMS 수신 동의 여부
    val isPushSubscribedNight: String?,  // 야간 푸시 수신 동의 여부
    val eventKey : String?, // 오픈 뱅킹 이벤트 key 값
    val eventName : String?, // 오픈 뱅킹 이벤트 명
    val eventProperty : JsonObject?, // 오픈뱅킹 이벤트 프로퍼티 정의
    val webViewUrl : String?,
    val webViewData : JsonObject?, // webView data obj ( data/result/error )
    val additionalWebViewUrl : String?, // 리다이렉트 void => Activity위에 Activity , 서브 웹뷰 혹은 결제 후 최초 이동하는 url

    val visibleType : String?,
    val callType : String?,
    val price : Int?,

    val slTypCd : String?,
    val areaCode : String?,
    val isShowPurchase : Boolean?,
    val selSpdNo  : String?,
    val isSpecialDelivery : Boolean?,
    val socialType : Int?,
    val dpShop : String?,
    val result : Boolean?, // 자동 체크 결과 1 => true | 0 => false
    val isSuccessCheck : String?,
    val isShow : String?, // Y or N
    val isScrollMove : String?,
    val scrollX : Int?,
    val scrollY : Int?,
    val lrtrNm : String?,
    val stkQty : Long?,
    val address : String?,
    val siDoCode : String?,
    val maxPurQty : Long?,

    val itmByMaxPurMsg : String?,

    // dynamic bridge
    val deepLinkParamKey : String?, // 커넥터에 넘길 key 값
    val content_group : String?,
    val page_code : String?,
    // dynamic bridge
    val taxonomyType : String?,
    val taxonomyFunction : String?,
    val taxonomyKey : String?,
    val taxonomyValue : JsonElement?,
    // dynamic bridge
    val webPopupDisplayed : Boolean?, // close at open web popup  - true : close

    val bannerLocation: String?,
    val contentHeight: Int?, // 홈 컨텐츠 높이
    val isWish: Boolean?, // 카드브랜드혜택 찜

)
