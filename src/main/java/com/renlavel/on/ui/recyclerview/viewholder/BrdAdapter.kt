/*
 * Lists BrdData entries as sub tabs with at most one selected row, tracked by index in
 * selectedPosition, where -1 means none. onBindViewHolder compares each position against it, and
 * setSelectedPosition rebinds only the old and new rows.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.smoothScrollToPositionInCenter
import app.ui.binding.SubTabItemBinding
import com.renlavel.on.retrofit.model.BrdData

class BrdAdapter(
    val recyclerView: RecyclerView,
    val listener: ((Int) -> Unit)?
) : RecyclerView.Adapter<BrdViewHolder>() {
    /**
     * The JVM setter names are changed so the generated property setters do not clash with the
     * setItems and setSelectedPosition functions below.
     */
    @set:JvmName("setItemsField")
    var items: List<BrdData> = emptyList()
    @set:JvmName("setSelectedPositionField")
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrdViewHolder {
        val binding = SubTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrdViewHolder(binding, this, listener)
    }

    override fun onBindViewHolder(holder: BrdViewHolder, position: Int) {
        val item = items.getOrNull(position)
        val isSelected = position == selectedPosition
        holder.bind(item, isSelected)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<BrdData>) {
        // selectedPosition is left unchanged, so after a new list it may point past the end.
        this.items = items
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        if (position < 0 || position >= items.size) return

        // Example: with row 2 selected, calling with 5 rebinds rows 2 and 5 and scrolls 5 to the
        // center; calling with 5 again, or with an index outside the list, does nothing.
        val previousSelectedPosition = selectedPosition
        selectedPosition = position

        if (previousSelectedPosition != -1) {
            notifyItemChanged(previousSelectedPosition)
        }
        if (position != -1) {
            notifyItemChanged(position)
            recyclerView.smoothScrollToPositionInCenter(position, true)
        }
    }
}
