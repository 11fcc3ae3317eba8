/*
 * Keeps a two-level list for a RecyclerView. masterItems groups BaseItems, and items is the flat
 * list the adapter reads by position. Each BaseItem stores the masterIndex of its group. Removing
 * a group uses that index to drop its items and then shifts later groups' indices down by one.
 * addMasterItem builds groups, with getMasterIndex handing out increasing indices, and addDataSet
 * or setDataSet flattens them into items; items is not rebuilt on its own when masterItems
 * changes.
 */
package com.renlavel.on.ui.recyclerview

import com.renlavel.on.core.utils.Logger
import app.injection.BaseItem

abstract class MasterDataSet {
    @get:JvmName("getMasterIndexValue")
    protected var masterIndex = 0
    private val masterItems = mutableListOf<MasterItem>()
    var items = mutableListOf<BaseItem>()
    var needUpdateMoreView = false
    /**
     * Used as the lock only around the group removal in removeMasterDataSet.
     */
    private val sync = ""

    fun getViewTypeByPosition(position: Int): Int {
        // An out-of-range position gives -1 instead of throwing.
        return try {
            items[position].viewType
        } catch (e: Exception) {
            -1
        }
    }

    fun getPositionByViewType(id: Int): Int {
        // Returns the first position with that view type, or -1 if there is none.
        items.forEachIndexed { index, baseItem ->
            if (id == baseItem.viewType) {
                return index
            }
        }
        return -1
    }

    fun clear() {
        items.clear()
        masterItems.clear()
        masterIndex = 0
    }

    /*
        Rebuilds the item list from the master items of the given data set, skipping hidden items
     */
    fun setDataSet(data: MasterDataSet) {
        // Only items is rebuilt, from the other set's groups. This set's own masterItems stays
        // unchanged.
        items.clear()
        data.masterItems.forEach { masterItem ->
            masterItem.baseItems.forEach { baseItem ->
                if (!baseItem.isHide) {
                    items.add(baseItem)
                }
            }
        }
    }

    // Returns the start position and the number of added base items
    fun addDataSet(list: Collection<MasterItem>): Pair<Int, Int> {
        this.masterItems.addAll(list)

        var size = 0
        // Hidden items are appended here too, unlike in setDataSet. For example, with 5 items and
        // groups of 3 and 2, this returns (5, 5).
        val startIndex = items.size
        list.forEach { masterItem ->
            this.items.addAll(masterItem.baseItems)
            size += masterItem.baseItems.size
        }

        return Pair(startIndex, size)
    }

    private fun removeItemsRelatedToMasterItem(masterItemIndex: Int?) {
        if (masterItemIndex == null || masterItemIndex < 0) return

        // Walks backwards and stops once an earlier master index is reached
        for (i in items.size - 1 downTo 0) {
            val baseItem = items[i]
            if (baseItem.masterIndex == masterItemIndex) {
                items.remove(baseItem)
            }
            if (masterItemIndex > baseItem.masterIndex) {
                return
            }
        }
    }


    fun addDataSet(index: Int, list: Collection<MasterItem>): Pair<Int, Int> {
        this.masterItems.addAll(list)

        var size = 0
        list.forEachIndexed { idx, it ->
            this.items.addAll(index + size, it.baseItems)
            size += it.baseItems.size
        }
        return Pair(index, size)
    }

    fun updateDataSet(masterItem: MasterItem) {
        // Indices beyond the list are ignored. items is not touched, so only later flattening sees
        // the new group.
        if (masterItem.masterDataIndex < masterItems.size) {
            masterItems[masterItem.masterDataIndex] = masterItem
        }
    }

    /*
        Removes only the base item at the given position
     */
    fun removeDataSet(position: Int) {
        val dataSize = items.size
        if (position >= 0 && dataSize > position) {
            val masterIdx = items[position].masterIndex
            // This is -1 when the position falls outside the group's non-hidden range, and then
            // nothing is removed.
            val baseItemIdx = getBaseItemPosition(masterIdx, position)

            if (baseItemIdx >= 0) {
                val target = items[position]
                // Matches by identity, so an equal but distinct item in the same group stays.
                masterItems[masterIdx].baseItems.removeAll { it === target }
                items.removeAt(position)
            }
        }
    }

    fun removeMasterDataSet(position: Int): Int? {
        val dataSize = items.size
        if (position >= 0 && dataSize > position) {
            val masterIdx = items[position].masterIndex
            val masterSize = masterItems.size
            if (masterIdx >= 0 && masterSize > masterIdx) {
                synchronized(sync) {
                    val temp = masterItems.removeAt(masterIdx)
                    Logger.e("removeAt : ${temp.masterDataIndex}")
                }
                removeItemsRelatedToMasterItem(masterIdx)
                // Groups after the removed one have moved down one slot, so their items'
                // masterIndex is decremented to match. For example, removing group 1 of 0..3 turns
                // groups 2 and 3 into 1 and 2.
                for (i in masterIdx until masterItems.size) {
                    masterItems[i].baseItems.forEach { it.masterIndex-- }
                }
                // Returns the removed group's index. The result is null when the position or the
                // group index is out of range.
                return masterIdx
            }
        }
        return null
    }

    /**
     * Offsets the group by the non-hidden sizes of the earlier groups. For example, with visible
     * sizes 2 and 3, position 3 in group 1 gives headersSize 2 and returns 1.
     */
    private fun getBaseItemPosition(masterIndex: Int, itemPosition: Int): Int {
        val masterSize = masterItems.size
        if (masterIndex >= 0 && masterIndex <= masterSize - 1) {
            var headersSize = 0
            for (i in 0 until masterIndex) {
                headersSize += getBaseItemSize(masterItems[i].baseItems)
            }

            val childrenSize = getBaseItemSize(masterItems[masterIndex].baseItems)
            for (i in 0 until childrenSize) {
                if (headersSize + i == itemPosition) {
                    return i
                }
            }
        }
        return -1
    }

    /*
        Counts only the items that are not hidden
     */
    private fun getBaseItemSize(baseItems: MutableList<BaseItem>): Int {
        var size = 0
        baseItems.forEach {
            if (!it.isHide) {
                size++
            }
        }
        return size
    }

    fun addMasterItem(index: Int, item: BaseItem, isFolded: Boolean = false) {
        // An existing group gains the item and has its fold state overwritten. Otherwise a new
        // group is appended at the end, whatever index was given.
        item.masterIndex = index
        if (index < masterItems.size) {
            val masterItem = masterItems[index]
            masterItem.baseItems.add(item)
            masterItem.isFolded = isFolded
            masterItems[index] = masterItem
        } else {
            masterItems.add(MasterItem(index, mutableListOf(item), isFolded))
        }
    }

    fun addMasterItem(index: Int, masterItem: MasterItem?) {
        if (masterItem != null) {
            // A null group is ignored. Later groups shift up, but their items' masterIndex is not
            // changed.
            masterItems.add(index, masterItem)
        }
    }

    fun addMasterItem(item: BaseItem) {
        // Each call takes a fresh index, so every item becomes its own group.
        addMasterItem(getMasterIndex(), item)
    }

    fun addMasterItem(item: BaseItem, isInitLoading: Boolean) {
        val masterIndex = when(isInitLoading) {
            // When not on initial loading, the item is added to group 0.
            true -> getMasterIndex()
            else -> 0
        }
        addMasterItem(masterIndex, item)
    }

    fun getMasterIndex(): Int {
        // Post-increment returns the current value and then advances it, so the first call after
        // clear returns 0.
        return masterIndex++
    }

    /**
     * Returns the live list, so callers' changes alter this set directly.
     */
    fun getMasterItems(): MutableList<MasterItem> {
        return masterItems
    }

    fun size(): Int {
        return masterItems.size
    }
}
