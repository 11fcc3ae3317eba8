package com.renlavel.on.link

import androidx.annotation.Keep

/**
 * o4o 정보 수신용 클래스
 *
 * @property oflnAfflCd 오프라인 계열사 코드
 * @property sstrCd 매장코드
 * @property bResponse 반환 여부
 */
@Keep
data class EventO4OStoreInfo(val oflnAfflCd:String? = null, val sstrCd:String? = null, var bResponse:Boolean = false)
