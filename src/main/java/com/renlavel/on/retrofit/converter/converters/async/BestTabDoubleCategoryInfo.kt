package com.renlavel.on.retrofit.converter.converters.async

/**
 * 베스트 카테고리 이름 데이터 모델
 */
data class BestTabDoubleCategoryInfo(
    val category: String? = null,
    val subCategory: String? = null,
)
