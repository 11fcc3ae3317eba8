/*
 * Hosts a horizontal row of text sub tabs in a nested RecyclerView. The init block fixes the list
 * height at 36 dp, lays it out horizontally with 8 dp leading spacing, and attaches a
 * TextTabAdapter of normal type. The base class reaches that adapter and the list through the
 * overridden getters. When a sub tab is selected, the callback from getOnSubTabSelected hands the
 * base class's selected tab to the adapter.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubTabBinding2
import app.decoration.LeadingSpacingDecoration
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import kotlin.math.roundToInt

/**
 * 서브탭 가로 목록
 */
class HorizontalListViewHolder(val binding: SubTabBinding2) : ItemViewHolderBase(binding.root) {
    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return HorizontalListViewHolder(SubTabBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView
    override fun getSubTabAdapter(): TabAdapter4 = adapter

    /**
     * This must stay declared above the init block, because initializers run in order and init
     * reads it through getSubTabAdapter.
     */
    private val adapter = TextTabAdapter(TabAdapter4.AdapterType.ADAPTER_TYPE_NORMAL)
    /**
     * The Int argument is ignored; the tab comes from getSelectedTab, and nothing happens when
     * that returns null.
     */
    private val subTabSelectedCallback: (Int) -> Unit = {
        getSelectedTab()?.let { tab ->
            getSubTabAdapter().setSubTabEntity(tab)
        }
    }
    override fun getOnSubTabSelected(): (Int) -> Unit = subTabSelectedCallback

    init {
        binding.recyclerView.run {
            // 36 dp is rounded to the nearest pixel, for example 99 px at density 2.75.
            layoutParams = layoutParams.apply { height = (36 * Resources.getSystem().displayMetrics.density).roundToInt() }
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(LeadingSpacingDecoration((8 * Resources.getSystem().displayMetrics.density).roundToInt()))
            // Inside run, adapter names the RecyclerView's property, so the holder's own adapter
            // is reached through getSubTabAdapter.
            adapter = getSubTabAdapter()
        }
    }
}
