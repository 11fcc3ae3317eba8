/*
 * Pairs each popup type constant with its two-digit string code, 01 through 06.
 */
package com.renlavel.on.retrofit.model

enum class PopupType(val ppupTypCd: String) {
    POPUP_TYPE_CD_INFO("01"),
    POPUP_TYPE_CD_COUPON("02"),
    POPUP_TYPE_CD_POINT("03"),
    POPUP_TYPE_CD_MILEAGE("04"),
    POPUP_TYPE_CD_APP("05"),
    POPUP_TYPE_CD_NOTI("06"),
}
