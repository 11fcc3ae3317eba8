package com.renlavel.on.retrofit.converter.converters

import com.renlavel.on.ui.recyclerview.viewItem.Slot
import app.sticky.ModuleType
import app.sticky.StickyTabData
import app.sticky.TabController

/**
 * 복합상품 06번 서브탭
 *
 * [tabs] 각 탭 목록[columnCount] 한 열에 들어갈 아이템 개수[stickyViewType] 뷰타입
 */
class ProductComb06SubTabEntity(
    tabs: List<Tab>,
    val columnCount: Int = 3,
    stickyViewType: ModuleType,
) : TabController(tabList = tabs, moduleType = stickyViewType) {

    /**
     * Pairs a slot with the sticky tab fields; selection state is fixed when the tab is created.
     */
    class Tab(val slot: Slot, mallNo: String, name: String, isSelected: Boolean) : StickyTabData(
        tabName = name,
        mallNo = mallNo,
        isSelected = isSelected
    )
}
