/*
 * A tab label that remembers its row position and shows itself as selected, in white, or released,
 * in gray, by comparing that position with the selected one.
 */
package com.renlavel.on.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.renlavel.on.R

class TabExtendTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var position: Int = -1
        private set

    val size: Int
        get() = this@TabExtendTextView.measuredWidth

    fun bindPosition(position: Int, positionSelected: Int) {
        this.position = position
        // -1 means nothing is selected, so the tab is released whatever its own position.
        if (positionSelected == -1) {
            releaseTab()
        } else {
            changeSelection(positionSelected)
        }
    }

    fun changeSelection(positionSelected: Int) {
        if (positionSelected == this.position) {
            selectTab()
        } else {
            releaseTab()
        }
    }

    private fun selectTab() {
        // Both helpers return early when the state already matches, so repeated binds do not reset
        // the color.
        if (isSelected) return
        isSelected = true
        setTextColor(ContextCompat.getColor(context, R.color.white1))
    }

    private fun releaseTab() {
        if (isSelected.not()) return
        isSelected = false
        setTextColor(ContextCompat.getColor(context, R.color.lightgray_777777))
    }
}
