/*
 * Shows a horizontally scrolling row of sub-tabs inside a list item. TabSelectionViewHolder drives
 * the tab behaviour through the two getters, which return this holder's RecyclerView and adapter.
 * Factory2 builds the holder for the ViewHolderFactory mechanism.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductTabMixSubTabBinding
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import kotlin.math.roundToInt

class ProductListViewHolder(
    private val binding: ProductTabMixSubTabBinding,
) : TabSelectionViewHolder(binding.root) {
    // Tab Item List
    private val recyclerView = binding.recyclerView

    /**
     * Each holder owns one adapter, created once with the normal adapter type and returned by
     * getSubTabAdapter.
     */
    private val subTabAdapter: TabAdapter4 = TabAdapter(TabAdapter4.AdapterType.ADAPTER_TYPE_NORMAL)

    override fun getRecyclerView(): RecyclerView = recyclerView

    override fun getSubTabAdapter(): TabAdapter4 = subTabAdapter

    init {
        // The layout manager, decoration and adapter are all set in init, before any binding. The
        // spacing uses system density, so a density of 2.75 gives 16.5, rounded to 17 px.
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // leading spacing of 6 scaled by the display density
        recyclerView.addItemDecoration(LeadingSpacingDecoration((6 * Resources.getSystem().displayMetrics.density).roundToInt()))
        recyclerView.adapter = subTabAdapter
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?,
        ): BaseViewHolder {
            // The layout is inflated without attaching to the parent, because RecyclerView
            // attaches holder views itself, and params are not used.
            return ProductListViewHolder(
                ProductTabMixSubTabBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }
    }
}
