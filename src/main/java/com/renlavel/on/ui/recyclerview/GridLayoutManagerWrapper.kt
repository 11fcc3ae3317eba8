/*
 * A GridLayoutManager that reports no support for predictive item animations, so RecyclerView
 * skips their pre-layout pass.
 */
package com.renlavel.on.ui.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class GridLayoutManagerWrapper(context: Context, spanCount: Int): GridLayoutManager(context, spanCount) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
