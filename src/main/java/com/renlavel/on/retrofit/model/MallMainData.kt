/*
 * Holds a mall code and tab list; applySubTab swaps in a list with derived sub tabs.
 */
package com.renlavel.on.retrofit.model

data class MallMainData(
    val mallCd: String,
    var tabs: List<MainTabItemModel>,
) {
    /**
     * 서브탭을 가진 메인 탭 바로 뒤에 서브탭 추가 (이미 서브탭이 있으면 처리하지 않음)
     */
    fun applySubTab() {
        // Makes repeat calls no-ops, since inserted copies carry isSubTab.
        if (tabs.any { it.isSubTab }) {
            return
        }

        val targetTabs = tabs.filter { it.hasSubTab() }.also {
            if (it.isEmpty()) {
                return
            }
        }

        val mainTabs = tabs.toMutableList()

        targetTabs.forEach {
            // Earlier inserts shift positions: tabs at 0 and 2 gain sub tabs at 1, then 4.
            val index = mainTabs.indexOf(it) + 1

            mainTabs.add(
                index,
                it.copy(
                    rnklDshopNo = it.rnklDshopNo,
                    dshopNo = it.rnklDshopNo,
                    dshopNm = it.rnklDshopNm,
                    dshopFaTitlNm = "",
                    mcrDshopNm = "",
                    tabImgUrl = "",
                    mnTabMenuApiUrl = it.mnTabSubMenuApiUrl,
                    isSubMenuTab = true
                ).apply {
                    // Set in apply, not copy; mainTabFAInfo keeps the parent's dshopNo and
                    // dshopNm.
                    isSubTab = true
                    mainTabFAInfo = Pair(it.dshopNo, it.dshopNm)
                }
            )
        }

        tabs = mainTabs
    }

    fun addPreviewTab() {}
}
