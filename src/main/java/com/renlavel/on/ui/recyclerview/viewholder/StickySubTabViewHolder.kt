/*
 * RecyclerView holder that shows a horizontal strip of sub-tabs for a TabController module. The
 * init block sets up a horizontal LinearLayoutManager, edge and gap spacing, and the
 * TabItemAdapter. bindItem sets the strip's width from the tab count and then leaves the rest of
 * binding to SubTabViewHolder4. When a sub-tab is chosen, the adapter receives selectedTab again,
 * and the chosen position is smooth-scrolled to the center.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwipeRefreshTabBinding
import app.decoration.LeadingSpacingDecoration
import app.list.smoothScrollToPositionInCenter
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import kotlin.math.roundToInt
import params.ViewHolderParams
import app.sticky.TabController
import util.unboxInt

class StickySubTabViewHolder(
    private val binding: SwipeRefreshTabBinding
) : SubTabViewHolder4(binding.root) {

    override val recyclerView: RecyclerView = binding.recyclerView
    override val subTabAdapter: SubTabAdapter2 = TabItemAdapter(SubTabAdapter2.AdapterType.ADAPTER_TYPE_NORMAL)
    override val onSubTabSelected: (Int) -> Unit = { position ->
        selectedTab?.let {
            // setSubTabEntity runs between setImpressionEnabled(false) and
            // setImpressionEnabled(true), so the flag is off only while the entity is pushed.
            subTabAdapter.setImpressionEnabled(false)
            subTabAdapter.setSubTabEntity(it)
            subTabAdapter.setImpressionEnabled(true)
            binding.recyclerView.smoothScrollToPositionInCenter(position, false)
        }
    }

    init {
        recyclerView.setLayoutManager(LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false))

        // Each value is rounded separately from dp to pixels. At density 3, the left space is 6 px
        // and the middle is 18 − 6 = 12 px. At density 2.625, the left is round(5.25) = 5 and the
        // middle is round(15.75) − 5 = 11.
        recyclerView.addItemDecoration(
            LeadingSpacingDecoration(
                leftSpacing = (2 * Resources.getSystem().displayMetrics.density).roundToInt(),
                middleSpacing = (6 * Resources.getSystem().displayMetrics.density).roundToInt() -
                    (2 * Resources.getSystem().displayMetrics.density).roundToInt()
            )
        )
        recyclerView.adapter = subTabAdapter
    }

    class Creator: ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = SwipeRefreshTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StickySubTabViewHolder(binding)
        }

    }

    override fun bindItem(data: Any?, position: Int): Boolean {
        (data as? TabController ?: return false).let { module ->
            binding.recyclerView.layoutParams.width = if (module.tabList.size.unboxInt() == 2) WRAP_CONTENT else MATCH_PARENT
        }
        return super.bindItem(data, position)
    }
}
