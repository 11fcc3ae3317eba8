package com.renlavel.on.link

import androidx.annotation.Keep

/**
 * @property oflnAfflCd 오프라인 계열사 코드
 * @property sstrCd 매장코드
 * @property setting o4o 관련 셋팅이 이루어졌는지 체크하는 용도
 */
@Keep
data class LinkForO4oData(var oflnAfflCd:String?, var sstrCd:String?, var setting:Boolean = false)
