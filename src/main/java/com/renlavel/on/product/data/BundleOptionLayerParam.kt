package com.renlavel.on.product.data

import androidx.annotation.Keep
import app.product.OptionLayerEvent
import com.renlavel.on.product.retrofit.model.BundleOptionListData

/**
 * 묶음 상품 옵션 레이어를 표시하기 위한 파라미터.
 */
@Keep
data class BundleOptionLayerParam(
    val optionLayerEvent: OptionLayerEvent = OptionLayerEvent.HIDE_OPTION_LAYER,
    val bundleOptionLayerData: BundleOptionListData? = null,
)
