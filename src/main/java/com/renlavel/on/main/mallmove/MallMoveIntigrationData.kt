package com.renlavel.on.main.mallmove

import androidx.annotation.Keep

@Keep
data class MallMoveIntigrationData(
    /** 말무브의 뷰 타입이다 **/
    var viewType: String? = null,
    /** 몰명 **/
    var name: String? = null,
    /** 몰번호 **/
    var mallNo: String? = null,
    /** 몰 로고 URL **/
    var iconUrl: String? = null,
    /** web url **/
    var webUrl: String? = null,
    /** 앱 내부 타겟화면 type **/
    var oputTgtCd: String? = null,
    /** 패키지명 **/
    var packageName: String? = null,
    /** scheme name **/
    var schemeName: String? = null,
    var targetUrl: String? = null,
    /** 몰 이동 invoker **/
    var mallMoveInvoker: ((MallMoveIntigrationData?) -> Unit)? = null,
    /** 백그라운드 체크 여부 **/
    var isCheckBackground: Boolean = false,
    /** 배경색 **/
    var bgColor: String? = null,
    var textColor: String? = null
)
