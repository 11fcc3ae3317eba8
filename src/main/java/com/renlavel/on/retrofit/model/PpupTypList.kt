package com.renlavel.on.retrofit.model

/**
 * One popup of the popup response (event, floating, sliding, notice): its number, kind and
 * target, what it shows (an image with its alt text, or a video: ctntDvsCd "IMG"/"VOD"), the link
 * a tap on it opens (imgUrl) and, for a coupon popup, the coupon groups it hands out.
 */
data class PpupTypList(
    val ppupNo: String? = null,
    val ppupTypCd: String? = null,
    val ppupTgtInfoCd: String? = null,
    val ctntDvsCd: String? = null,
    val imgFullPath: String? = null,
    val imgAltCnts: String? = null,
    val imgUrl: String? = null,
    val vdoFullPath: String? = null,
    val popupCpnList: List<PopupCpn>? = null
) {
    data class PopupCpn(
        val cpnGrpNo: String? = null
    )
}
