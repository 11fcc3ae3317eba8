package search.composable

data class SearchMainCallbacks(
    val mallNo: String,
    val isAdult: Boolean,
    val requestAutoCompleteResult: () -> Unit, // 자동완성 요청
    val manageRecentKeyword: (String) -> Unit, // 최근검색어 등록/이동
    val removeRecentKeyword: (Int) -> Unit, // 최근검색어 삭제 (목록 위치)
    val removeAllRecentKeyword: () -> Unit, // 최근검색어 전체삭제
    val rearrangeRecentSearchList: (String) -> Unit, // 최근검색어 재정렬
    val moveToSearchResult: (String) -> Unit, // 검색결과 페이지 이동
    val moveUrl: (String) -> Unit,
    val adUrlInvoker: (String?) -> Unit,
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * with null.
     */
    var itemClickHandler : ((String) -> Unit)? = null
}

/** The same callbacks under the name the search screens use. */
typealias SearchCallbacks = SearchMainCallbacks
