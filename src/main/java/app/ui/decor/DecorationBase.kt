/*
 * Abstract RecyclerView item decoration whose drawing over items only calls the base
 * implementation.
 */
package app.ui.decor

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

abstract class DecorationBase: RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }

}
