package com.renlavel.on.search.data

/**
 * The recent-keyword row of the search screen: the saved keywords and what the row does when one
 * is removed, all are removed or one is searched again (it moves to the front).
 */
class RecentSearchList {
    var itemList: List<RecentSearchData> = emptyList()
    var removeCallBack: ((Int) -> Unit)? = null
    var removeAllCallBack: (() -> Unit)? = null
    var rearrangeCallBack: ((String) -> Unit)? = null
    var selectedMallNo: String = "1"
}
