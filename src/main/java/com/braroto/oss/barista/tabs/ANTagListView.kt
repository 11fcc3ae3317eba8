/*
 * Each added tag gets an inflated view in the inner row and a click handler. The shared
 * selectedItem decides which tag gets select() when it is added. A click goes through selectTag,
 * which either reports a reselect or moves the selection with setSelectedItem before telling the
 * listeners. removeAllTabBarItems drops the views and the tag list but keeps selectedItem.
 */
package com.braroto.oss.barista.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import app.res.IdRes
import app.res.LayoutRes

/**
 * Scrolling row of tags (ANTagItem), one of which is selected; tapping a tag selects it and tells
 * the listeners. Each tag view is the tab item layout, so it holds txt_name.
 */
class ANTagListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface OnANTagSelectedListener {
        fun onTagSelected(tab: ANTagItem)
        fun onTagReselected(tab: ANTagItem)
        fun onTagUnselected(tab: ANTagItem)
    }

    /**
     * Read only by removeAllTabBarItems, which clears each tag's view reference.
     */
    private val items = arrayListOf<ANTagItem>()
    private val listeners = arrayListOf<OnANTagSelectedListener>()
    /**
     * The scroll view holds this one row as its only direct child, since a HorizontalScrollView
     * takes a single child; all tag views go into the row.
     */
    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    var selectedItem: ANTagItem? = null
        private set

    init {
        isHorizontalScrollBarEnabled = false
        addView(row, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    fun addTabBarItem(item: ANTagItem) {
        items.add(item)
        val view = View.inflate(context, LayoutRes.vellezo_ofw_view_tab_item, null)
        view.findViewById<TextView>(IdRes.txt_name).text = item.name
        item.view = view
        // A tag equal to the current selectedItem comes up selected, even after a
        // removeAllTabBarItems. Every other tag gets unselect() so its new view starts unselected.
        if (item == selectedItem) item.select() else item.unselect()
        view.setOnClickListener { selectTag(item) }
        row.addView(view)
    }

    fun removeAllTabBarItems() {
        items.forEach { it.view = null }
        items.clear()
        row.removeAllViews()
    }

    /** Marks item as selected without telling the listeners. */
    fun setSelectedItem(item: ANTagItem) {
        selectedItem?.unselect()
        selectedItem = item
        item.select()
    }

    fun addOnTagSelectedListener(listener: OnANTagSelectedListener) {
        listeners.add(listener)
    }

    /**
     * Example with tags A and B and A selected: tapping B unselects A and selects B, then
     * listeners hear onTagUnselected(A) and then onTagSelected(B). Tapping B again only sends
     * onTagReselected(B). The == check uses equals.
     */
    private fun selectTag(item: ANTagItem) {
        val last = selectedItem
        if (last == item) {
            listeners.forEach { it.onTagReselected(item) }
            return
        }
        setSelectedItem(item)
        // The unselect is reported only after selectedItem already points at the new tag.
        last?.let { previous -> listeners.forEach { it.onTagUnselected(previous) } }
        listeners.forEach { it.onTagSelected(item) }
    }
}
