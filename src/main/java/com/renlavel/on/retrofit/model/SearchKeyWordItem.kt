package com.renlavel.on.retrofit.model

/**
 * 인기 검색어 아이템 모델 클래스
 * @property rank : 순위
 * @property keyword : 인기 키워드
 * @property delta : 순위 변화값
 * @property isNew : 새로운 키워드 여부 -- >이미지 new 붙임
 * @property registerKeywordCallBack : 검색어 등록 콜백
 */
data class SearchKeyWordItem(
    val delta: Int? = null,
    val isNew: String? = null,
    val keyword: String? = null,
    val rank: Int? = null,
    val registerKeywordCallBack: ((String, String) -> Unit)? = null,
)
