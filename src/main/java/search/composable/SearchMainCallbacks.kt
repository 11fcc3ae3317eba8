package search.composable

import com.renlavel.on.search.data.SearchMain

data class SearchMainCallbacks(
    val mallNo: String,
    val isAdult: Boolean,
    val requestAutoCompleteResult: () -> Unit, // 자동완성 요청
    val manageRecentKeyword: (String) -> Unit, // 최근검색어 등록/이동
    val removeRecentKeyword: (SearchMain.RecentKeywordModel) -> Unit, // 최근검색어 삭제
    val removeAllRecentKeyword: () -> Unit, // 최근검색어 전체삭제
    val rearrangeRecentSearchList: (Boolean) -> Unit, // 최근검색어 재정렬
    val moveToSearchResult: (String) -> Unit, // 검색결과 페이지 이동
    val moveUrl: (SearchMain.CustomUrl) -> Unit,
    val adUrlInvoker: (SearchMain.PowerLink) -> Unit,
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * with null.
     */
    var itemClickHandler : ((SearchMain.PowerLink) -> Unit)? = null
}
