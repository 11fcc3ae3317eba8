package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.retrofit.model.ModuleItemInfo
import kotlin.math.roundToInt

/**
 * Builds the text tab row of a sub-tab module (and of its sticky copy) and shows which tab is
 * selected. Each tab's tag is its index, which the click listener reads back.
 */
class SubTabUI {

    private val density = Resources.getSystem().displayMetrics.density

    /**
     * Replaces the row's tabs with one text tab per item (prefixNm, when set, goes before each
     * label; an item without text gets an empty label) and returns them in order.
     */
    fun setTabItem(
        activityContext: Context,
        tabLayout: LinearLayout,
        prefixNm: String?,
        items: List<ModuleItemInfo?>?,
        listener: View.OnClickListener,
    ): List<TextView> {
        tabLayout.removeAllViews()
        val tabs = mutableListOf<TextView>()
        items?.forEachIndexed { index, item ->
            val label = item?.txt?.getOrNull(0)?.txtCnts ?: item?.text.orEmpty()
            val tab = TextView(activityContext).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                ).apply { marginEnd = (6 * density).roundToInt() }
                val horizontal = (14 * density).roundToInt()
                setPadding(horizontal, 0, horizontal, 0)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                text = if (prefixNm.isNullOrEmpty()) label else "$prefixNm$label"
                tag = index
                setOnClickListener(listener)
            }
            tabLayout.addView(tab)
            tabs.add(tab)
        }
        return tabs
    }

    /**
     * Marks the tab at selectedTabPos as selected (bold, dark text) and the others as not. A
     * position outside the row leaves every tab unselected. mallNo and moduleId name the module
     * the row belongs to.
     */
    fun setTabItemBg(
        context: Context,
        tabItems: List<TextView>,
        selectedTabPos: Int,
        mallNo: String?,
        moduleId: String?,
    ) {
        tabItems.forEachIndexed { index, tab ->
            val selected = index == selectedTabPos
            tab.isSelected = selected
            tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            tab.setTextColor(ContextCompat.getColor(context, if (selected) R.color.black1 else R.color.gray2))
        }
    }

    /**
     * The horizontal scroll offset that brings the selected tab to the start of the row, less a
     * 16dp lead; -1 when the position has no tab.
     */
    fun calculateXPos(context: Context, tabItems: List<TextView>, selectedTabPos: Int): Int {
        val tab = tabItems.getOrNull(selectedTabPos) ?: return -1
        return (tab.left - (16 * density).roundToInt()).coerceAtLeast(0)
    }
}
