/*
 * Shows a list of products with one of two card layouts, using a diff so only changed rows are
 * updated. updateList stores the theme and then submits the list. The theme is read only when a
 * holder is created, so holders made earlier keep the theme they were built with. The layout is
 * chosen for the whole list at once: four items give every row the special type, and any other
 * count gives the default.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Theme
import com.renlavel.on.retrofit.model.RawProductItem
import app.ui.binding.ProductItemBinding
import app.ui.binding.ProductRenewalFourBinding
import product.item.ProductViewHolder

class ProductListAdapter5() : ListAdapter<RawProductItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RawProductItem>() {
        override fun areItemsTheSame(oldItem: RawProductItem, newItem: RawProductItem): Boolean {
            // Two items count as the same product when all three ids match; whether the content
            // changed is then judged by equals.
            return oldItem.pdNo == newItem.pdNo &&
                oldItem.spdNo == newItem.spdNo &&
                oldItem.sitmNo == newItem.sitmNo
        }

        override fun areContentsTheSame(oldItem: RawProductItem, newItem: RawProductItem): Boolean {
            return oldItem == newItem
        }
    }
) {

    private var defaultViewType = 0
    private val specialViewType = 1

    private var theme: PdBnN01Theme = PdBnN01Theme.DARK

    /**
     * Update list.
     */
    fun updateList(list: List<RawProductItem>?, theme: PdBnN01Theme) {
        this.theme = theme
        // submitList computes the diff off the main thread, and a null list clears the adapter.
        submitList(list)
    }

    /**
     * Uses the special layout when the list holds exactly four items.
     */
    override fun getItemViewType(position: Int): Int {
        // Depends only on the total count, not on the position, so all rows share one view type.
        return if (this.itemCount == 4) specialViewType else defaultViewType
    }

    /**
     * Bind the item to the product view holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ProductViewHolder)?.bind(getItem(position), position)
    }

    /**
     * Create view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both holder types receive the theme that is current at creation time.
        return if (viewType == specialViewType) {
            ProductRenewalFourBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { PdBnN01ProductItemViewHolder(it, theme) }
        } else
            ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let {
                    ProductCardViewHolder2(it, theme)
                }
    }
}
