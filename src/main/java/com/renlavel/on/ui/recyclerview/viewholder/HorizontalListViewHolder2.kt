/*
 * Sets up a horizontal sub-tab strip of fixed height, backed by a normal-type category tab adapter
 * that is created once per holder. The list and adapter are returned through the getRecyclerView
 * and getSubTabAdapter overrides. All layout and adapter wiring happens once in init.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubTabBinding2
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import kotlin.math.roundToInt
import params.ViewHolderParams

open class HorizontalListViewHolder2(val binding: SubTabBinding2) : ItemViewHolderBase(binding.root) {

    class HorizontalListViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = SubTabBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return HorizontalListViewHolder2(binding)
        }
    }

    private val recyclerView: RecyclerView = binding.recyclerView

    private val adapter = CategoryTabItemAdapter(SubTabAdapter2.AdapterType.ADAPTER_TYPE_NORMAL)

    override fun getRecyclerView(): RecyclerView = recyclerView
    override fun getSubTabAdapter(): SubTabAdapter2 = this.adapter

    init {
        recyclerView.layoutParams = recyclerView.layoutParams.apply {
            // The strip height is 36 dp rounded to the nearest pixel, e.g. 108 px at density 3.0.
            height = (36 * Resources.getSystem().displayMetrics.density).roundToInt()
        }

        recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Adds 8 dp of leading space, rounded, e.g. 22 px at density 2.75.
        recyclerView.addItemDecoration(LeadingSpacingDecoration((8 * Resources.getSystem().displayMetrics.density).roundToInt()))
        recyclerView.adapter = getSubTabAdapter()
    }
}
