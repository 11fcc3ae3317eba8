/*
 * Supplies text tabs for SubTabAdapter2, where both normal and non-normal view holders wrap a
 * TextView made by createTabTextView. getSelectedPosition returns a pixel value rather than a list
 * index. It gives 52dp when the sub-tab entity asks to check selection from scrolling, otherwise
 * defaultTabHeight.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.roundToInt

class TabTextAdapter(
    adapterType: SubTabAdapter2.AdapterType,
) : SubTabAdapter2(adapterType) {
    /**
     * For example, at a display density of 3 this is 156 pixels.
     */
    private val selectionTabHeight =
        (52 * Resources.getSystem().displayMetrics.density).roundToInt()
    /**
     * Nothing shown here changes this value, so the non-scrolling case returns 0.
     */
    private var defaultTabHeight = 0

    override fun getSelectedPosition(): Int =
        if (getSubTabEntity()?.shouldCheckTabSelectionFromScrolling == true) {
            selectionTabHeight
        } else {
            defaultTabHeight
        }

    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        return TabTextViewHolder(
            createTabTextView(parent.context),
        )
    }

    override fun createNonNormalViewHolder(parent: ViewGroup): BaseTabViewHolder {
        return TabTextViewHolder(createTabTextView(parent.context))
    }

    class TabTextViewHolder(
        textView: TextView,
    ) : BaseTabViewHolder(textView) {
        override var tabTextView: TextView? = textView
    }
}
