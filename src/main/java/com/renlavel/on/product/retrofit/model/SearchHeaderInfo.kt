/*
 * Search header settings whose @SerializedName keys keep the JSON names fixed even if the
 * properties are renamed.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three fields default to null, so an unset showSearchHeader is distinct from false.
 */
@Keep
data class SearchHeaderInfo(
    // 검색어
    @SerializedName("searchKeyword") val searchKeyword: String? = null,
    // 검색 랜딩페이지 경로
    @SerializedName("searchLandingPath") val searchLandingPath: String? = null,
    // 검색 헤더 show/hide
    @SerializedName("showSearchHeader") val showSearchHeader: Boolean? = null
)
