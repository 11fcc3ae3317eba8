package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.databinding.VhGridCategorySubTabBinding

/**
 * The folded sticky header's one-line list of the grid category's tabs. A tap selects the tab on
 * the item (as a tap in the grid does); each tab's checked state is observed while it is shown.
 */
class GridCategorySubTabAdapter : RecyclerView.Adapter<GridCategorySubTabViewHolder>() {

    private var item: GridCategoryItem? = null

    fun setData(item: GridCategoryItem) {
        this.item = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridCategorySubTabViewHolder {
        val binding = VhGridCategorySubTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridCategorySubTabViewHolder(binding.root)
    }

    override fun getItemCount(): Int = item?.tabs?.size ?: 0

    override fun onBindViewHolder(holder: GridCategorySubTabViewHolder, position: Int) {
        val data = item ?: return
        holder.bindView(data.tabs[position], position)
        holder.onTabClicked = {
            data.setCurrentTabPosition(position)
            data.logTabSelect(holder.itemView.context, position)
        }
    }

    override fun onViewAttachedToWindow(holder: GridCategorySubTabViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAppear()
    }

    override fun onViewDetachedFromWindow(holder: GridCategorySubTabViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDisappear()
    }

    override fun onViewRecycled(holder: GridCategorySubTabViewHolder) {
        super.onViewRecycled(holder)
        holder.onHolderRecycled()
    }
}
