package com.renlavel.on.main.activity

/** 선택된 인덱스가 지정한 탭 인덱스와 같은지 확인 */
class TabIndexMatchCoroutine(private val tabIndex: Int) :
    suspend (Int) -> Boolean {
    /**
     * True only for an exact match, e.g. tabIndex 2 matches selectedIndex 2 alone.
     */
    override suspend fun invoke(selectedIndex: Int): Boolean =
        selectedIndex == tabIndex
}
