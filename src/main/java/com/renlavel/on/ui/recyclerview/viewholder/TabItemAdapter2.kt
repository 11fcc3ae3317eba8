/*
 * Adapter for a row of tabs. setItems replaces the list and redraws every row, and
 * setSelectedPosition moves the highlight. Each bind passes a TabViewHolder2 its tab and whether
 * that tab is selected, and every holder receives the scroll and click callbacks.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sticky.StickyTabData
import app.ui.binding.CircularTabItemBinding

class TabItemAdapter2(
    private val onScroll: (Int) -> Unit,
    private val onItemClick: ((Int) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<StickyTabData> = emptyList()

    /**
     * -1 means no tab is selected, and setItems leaves this value unchanged.
     */
    private var selectedPosition = -1

    fun bindItem(holder: TabViewHolder2, position: Int) {
        // getOrNull binds null for a position past the end of the list.
        holder.bindTab(items.getOrNull(position), position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder2 {
        return TabViewHolder2(
            CircularTabItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            this@TabItemAdapter2,
            onScroll,
            onItemClick
        )
    }

    fun setItems(items: List<StickyTabData>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Positions that are already selected or out of range are ignored, so nothing can be selected
     * while the list is empty. Otherwise only two rows are rebound: for example, moving the
     * selection from 0 to 2 notifies rows 0 and 2.
     */
    fun setSelectedPosition(selectedPosition: Int) {

        if (selectedPosition == this.selectedPosition) {
            // do nothing. this position is already selected
            return
        }

        if (selectedPosition < 0 || selectedPosition >= items.size) {
            // invalid position
            return
        }

        val previousSelectedPosition = this.selectedPosition
        this.selectedPosition = selectedPosition

        if (previousSelectedPosition != -1) {
            notifyItemChanged(previousSelectedPosition)
        }

        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }
    }

    // region RecyclerView.Adapter

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as TabViewHolder2, position)
    }

    // endregion
}
