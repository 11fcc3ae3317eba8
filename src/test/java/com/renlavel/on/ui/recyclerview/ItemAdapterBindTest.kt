/*
 * Checks one collapse-and-restore rule in three adapters: ItemAdapter, MasterAdapter and
 * ViewHolderAdapter. Each test makes a single holder whose bind rejects null data and gives its
 * item view a height of 120 with margins of 8 and 4. It then binds row 0, which holds null, and
 * row 1, which holds "module", into that same holder. A rejected row must zero the height and both
 * margins. A valid row bound afterwards must bring back 120, 8 and 4, so the adapter has to keep
 * the original sizes while the row is collapsed.
 */
package com.renlavel.on.ui.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseItem
import app.injection.BaseViewHolder
import app.injection.ItemAdapter
import app.injection.ItemListHolder
import app.injection.ViewHolderAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The list adapter collapses a row whose holder rejects its data. */
@RunWith(RobolectricTestRunner::class)
class ItemAdapterBindTest {

    @Test
    fun aCollapsedHolderShowsAgainWhenItBindsValidData() {
        val holder = object : BaseViewHolder(View(RuntimeEnvironment.getApplication())) {
            // A false return is the holder rejecting its data; here only null is rejected.
            override fun bind(data: Any?, position: Int) = data != null
        }
        // Height and margins are distinct nonzero values, so a restore that brings back the wrong
        // one is caught.
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120).apply { topMargin = 8; bottomMargin = 4 }
        holder.itemView.layoutParams = params
        // The factory ignores view type and parent and returns this one holder for every row, so
        // both rows go through the same holder, as after recycling.
        val adapter = ItemAdapter { _, _ -> holder }
        adapter.submitList(listOf(BaseItem(null), BaseItem("module")))

        adapter.bindItem(holder, 0)
        // Row 0 holds null, so the holder rejects it and the row collapses to zero in all three
        // sizes.
        assertEquals(listOf(0, 0, 0), listOf(params.height, params.topMargin, params.bottomMargin))
        // Recycled, the same holder binds the valid row.
        adapter.bindItem(holder, 1)
        assertEquals(listOf(120, 8, 4), listOf(params.height, params.topMargin, params.bottomMargin))
    }

    @Test
    fun aCollapsedMasterAdapterHolderShowsAgainWhenItBindsValidData() {
        // This holder extends the BaseViewHolder of this package rather than the one in
        // app.injection, and it must also supply click and long-click handlers.
        val holder = object : com.renlavel.on.ui.recyclerview.BaseViewHolder(View(RuntimeEnvironment.getApplication())) {
            override fun bind(data: Any?, position: Int) = data != null
            override fun onClick(v: View) {}
            override fun onLongClick(v: View) = false
        }
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120).apply { topMargin = 8; bottomMargin = 4 }
        holder.itemView.layoutParams = params
        val adapter = MasterAdapter { _, _ -> holder }
        // Rows go straight into the adapter's data set, and onBindViewHolder is called directly,
        // as the RecyclerView would call it.
        adapter.dataSet.items.addAll(listOf(BaseItem(null), BaseItem("module")))

        adapter.onBindViewHolder(holder, 0)
        assertEquals(listOf(0, 0, 0), listOf(params.height, params.topMargin, params.bottomMargin))
        // Recycled, the same holder binds the valid row.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(listOf(120, 8, 4), listOf(params.height, params.topMargin, params.bottomMargin))
    }

    @Test
    fun aCollapsedViewHolderAdapterHolderShowsAgainWhenItBindsValidData() {
        val holder = object : BaseViewHolder(View(RuntimeEnvironment.getApplication())) {
            override fun bind(data: Any?, position: Int) = data != null
        }
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120).apply { topMargin = 8; bottomMargin = 4 }
        holder.itemView.layoutParams = params
        val adapter = ViewHolderAdapter { _, _ -> holder }
        // ViewHolderAdapter takes its rows through an ItemListHolder, filled in the same order:
        // the null row first, then the valid one.
        adapter.setData(object : ItemListHolder() {}.apply { items.add(BaseItem(null)); items.add(BaseItem("module")) })

        adapter.bindItem(holder, 0)
        assertEquals(listOf(0, 0, 0), listOf(params.height, params.topMargin, params.bottomMargin))
        // Recycled, the same holder binds the valid row.
        adapter.bindItem(holder, 1)
        assertEquals(listOf(120, 8, 4), listOf(params.height, params.topMargin, params.bottomMargin))
    }
}
