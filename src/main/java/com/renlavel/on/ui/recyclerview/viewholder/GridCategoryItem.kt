/*
 * Holds the state of a tabbed grid section: each tab has its own checked LiveData, and the item
 * keeps the selected index. setCurrentTabPosition checks the target tab, clears the checked state
 * on the other tabs, and reports only real index changes through onTabSelected.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.renlavel.on.ui.recyclerview.viewItem.Slot

@Keep
data class GridCategoryItem(
    val moduleId: String,
    val areaId: String? = null,
    val tabs: List<Tab>,
    val defaultTabPosition: Int = -1,
    val currentTabPosition: MutableLiveData<Int> = MutableLiveData(),
    val columnCount: Int = DEFAULT_COLUMN_COUNT,
    val cornerRadius: Int = (CORNER_RADIUS * Resources.getSystem().displayMetrics.density).toInt(),
    val onTabSelected: (index: Int, needScrollToPosition: Boolean) -> Unit,
    // Told the adapter position each time a holder binds the item.
    val onBind: (position: Int) -> Unit,
) {
    companion object {
        const val DEFAULT_COLUMN_COUNT = 3
        const val CORNER_RADIUS = 10
    }

    @Keep
    data class Tab(
        val mallNo: String,
        val name: String,
        val slot: Slot,
        val isChecked: MutableLiveData<Boolean> = MutableLiveData(),
    )

    private fun clearCheckedIf(list: List<Tab>, predicate: (Tab) -> Boolean) {
        list.forEach { tab ->
            if (predicate(tab) && tab.isChecked.value == true) {
                tab.isChecked.value = false
            }
        }
    }

    private fun setSingleChecked(target: Tab) {
        // If the target is already checked, this returns early, and the other tabs are left as
        // they are.
        if (target.isChecked.value == true) return
        target.isChecked.value = true
        clearCheckedIf(tabs) { it != target }
    }

    fun setCurrentTabPosition(index: Int, needScrollToPosition: Boolean = true) {
        // An index outside tabs, including a negative one, is ignored and no state changes.
        val targetTab = tabs.getOrNull(index) ?: return
        setSingleChecked(targetTab)
        // The first call always fires because the LiveData starts with no value. After that,
        // selecting the current index again neither updates the LiveData nor calls onTabSelected.
        if (currentTabPosition.value == null || currentTabPosition.value != index) {
            currentTabPosition.value = index
            onTabSelected(index, needScrollToPosition)
        }
    }
}
