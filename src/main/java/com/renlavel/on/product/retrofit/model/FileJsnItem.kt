package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Every field has a default, so absent JSON keys leave that field null.
 */
@StabilityInferred(parameters = 0)
@Keep
data class FileJsnItem(
    var fileDvsCd: String? = null, // 파일 구분 코드
    var fileNm: String? = null, // 파일명
    var fileRteNm: String? = null, //파일경로명
    var fileTypCd: String? = null, // 파일 유형 코드
    var origFileNm: String? = null, // 원본 파일명
)
