/*
 * Holds code, code-name and file fields for one item as mutable nullable strings, all null by
 * default.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
@Keep
data class EpnJsnItem(
    var pdEpnTypCd: String? = null,
    var pdEpnTypCdNm: String? = null,
    var pdEpnShpCd: String? = null,
    var pdEpnShpCdNm: String? = null,
    var dtlFileRteNm: String? = null, //파일 서버명
    var origDtlFileNm: String? = null, //원본파일명
    var dtlFileNm: String? = null, //수정 파일명

    var fileCrtYn: String? = null, //파일생성 여부
)
