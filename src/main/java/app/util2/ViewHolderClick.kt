/*
 * On an item click, calls onAction with the holder's adapter position, skipping clicks while the
 * position is NO_POSITION.
 */
package app.util2

import androidx.recyclerview.widget.RecyclerView

inline fun <T : RecyclerView.ViewHolder> T.setItemViewOnClickListener(crossinline onAction: (Int) -> Unit) {
    itemView.setOnClickListener {
        val position = adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            onAction(position)
        }
    }
}
