/*
 * Holds a promotion module's title, link, theme and tabs, and tracks which tab is selected.
 * Setting selectedTabPosition first updates the isSelected flag on each tab and then calls
 * onTabSelected. Equality and hashing use only the four constructor values, so selection,
 * positions and callbacks do not affect comparisons.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import app.model.ModuleHolderEntity
import app.sticky.StickyTabData
import com.renlavel.on.retrofit.model.module.operate.ProductEntity

data class PromotionModule(
    val title: String?,
    val moreLinkUrl: String?,
    val bgTheme: String,
    val tabList: List<TabItem>?,
) : ModuleHolderEntity() {
    /**
     * Marks only the tab at this index as selected; an index outside tabList clears every tab.
     */
    fun onSelectedTabChanged(value: Int) {
        tabList?.forEachIndexed { index, tabItem ->
            tabItem.isSelected = value == index
        }
    }


    var focusPosition : Int = RecyclerView.NO_POSITION
    var anchorPosition : Int = RecyclerView.NO_POSITION


    var onTabSelected : ((Int)-> Unit )? = null
    var tabSlot: ListUpdater? = null
    var selectedTabPosition = 0
        set(value) {
            // Setting the same index again does nothing, so onTabSelected fires only on a real
            // change.
            if (field == value) return
            field = value
            onSelectedTabChanged(value)
            onTabSelected?.invoke(value)
        }


    /**
     * Mutable members declared in the class body are left out, so two modules with different
     * selections still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionModule) return false
        if (title != other.title) return false
        if (moreLinkUrl != other.moreLinkUrl) return false
        if (bgTheme != other.bgTheme) return false
        if (tabList != other.tabList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (moreLinkUrl?.hashCode() ?: 0)
        result = 31 * result + bgTheme.hashCode()
        result = 31 * result + (tabList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PdTabN02Entity(title=$title, moreLinkUrl=$moreLinkUrl, bgTheme=$bgTheme, tabList=$tabList)"

    /**
     * tabTitle becomes the sticky tab's name and tabMassNo its mallNo.
     */
    class TabItem(
        val tabSlot: Slot,
        tabMassNo: String,
        tabTitle: String,
        isSelected: Boolean
    ) :
        StickyTabData(tabName = tabTitle, mallNo = tabMassNo, isSelected = isSelected) {
        /** The products shown under this tab. */
        var subTabs: List<ProductEntity>? = null
        var logData : JsonObject? = null
    }

}
