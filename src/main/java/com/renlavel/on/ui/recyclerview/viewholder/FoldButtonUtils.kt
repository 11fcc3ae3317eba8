package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View

/** The fold/unfold button of a tab list. */
object FoldButtonUtils {

    /**
     * Shows the button's state: selected while the list is unfolded, so its drawable can switch
     * between the "more" and the "fold" arrow.
     */
    fun applyFoldState(button: View, isFolded: Boolean) {
        button.isSelected = !isFolded
    }
}
