/*
 * A tab label that stores its own position and picks its colour and font by comparing that
 * position with the selected one. Call updateSelection first to set the position; after that,
 * refreshSelection alone can re-style the tab when only the selected index changes.
 */
package com.renlavel.on.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.renlavel.R
import app.list.setPretendardFont

class TabTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Position 2 with selected index 2 calls select; with selected index 3 it calls deselect.
     */
    fun updateSelection(position: Int, positionSelected: Int) {
        selectedPosition = position
        // -1 means no tab is selected
        when (positionSelected) {
            -1 -> deselect()
            else -> refreshSelection(positionSelected)
        }
    }

    fun refreshSelection(positionSelected: Int) {
        if (positionSelected == selectedPosition) select() else deselect()
    }

    /**
     * The early return skips repeated colour and font changes when the state already matches.
     */
    fun deselect() {
        if (!isSelected) return
        isSelected = false
        setTextColor(ContextCompat.getColor(context, R.color.gray10))

        setPretendardFont(0)
    }

    fun select() {
        if (isSelected) return
        isSelected = true
        setTextColor(ContextCompat.getColor(context, R.color.black1))
        setPretendardFont(style = 1)
    }

    private var selectedPosition = -1
    val position: Int get() = selectedPosition
    /**
     * Reads measuredWidth, so it is 0 until the view has been measured.
     */
    val size: Int get() = measuredWidth
}
