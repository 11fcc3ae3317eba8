/*
 * A LinearLayoutManager that turns off predictive item animations, so RecyclerView skips their
 * pre-layout pass.
 */
package com.renlavel.on.ui.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * By default the list is vertical and not reversed.
 */
class LinearLayoutManagerWrapper constructor(context: Context, orientation: Int = LinearLayoutManager.VERTICAL,
                                             reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
