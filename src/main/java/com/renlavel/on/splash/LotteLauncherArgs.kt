package com.renlavel.on.splash

import androidx.annotation.Keep
import app.mover.web.ProductDetailMoveType

@Keep
data class LotteLauncherArgs(
    // UI Label 표기 활성화
    val showUiLabel: Boolean,
    // LeakCanary 모니터링 활성화
    val activateLeakCanary: Boolean,
    // URL 방식
    val apiType: String?,
    val productDetailMoveType: String? = ProductDetailMoveType.HYBRID.type,
    // Local 환경 구성 등 데이터
    val previewParams: String?,
    /**
     * 상품별 PageTrace 연산 비활성화
     */
    val isPdDisableTrace: Boolean,
    /** 딥링크 테스트를 위한 shopNo 지정 */
    val moveDShopNo: String? = null,
) {
    /**
     * An empty companion lets extension functions be declared on LotteLauncherArgs itself.
     */
    companion object
}
