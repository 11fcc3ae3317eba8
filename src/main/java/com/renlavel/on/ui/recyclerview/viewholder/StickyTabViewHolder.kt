/*
 * Builds a sticky header row of horizontally scrolling sub-tabs, created through the nested
 * factory. The init block sets up the inflated RecyclerView, and two callbacks inherited from the
 * parent class keep the adapter in step with the held TabController entity. At bind time the
 * selected tab is scrolled to the centre after a delay; on a selection change it is
 * smooth-scrolled there instead.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductTabMixSubTabBinding
import app.decoration.LeadingSpacingDecoration
import app.list.scrollToPositionInCenterDelay
import app.list.smoothScrollToPositionInCenter
import app.sticky.StickyHolder
import app.sticky.StickyHolderFactory
import app.sticky.TabController
import app.util.DimensionUtils
import viewutil.ViewPaddingUtils

class StickyTabViewHolder @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : StickyTabViewHolder2(context, attributeSet, defStyleAttr) {

    class StickyViewHolderFactory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return StickyTabViewHolder(context)
        }
    }

    val binding: ProductTabMixSubTabBinding =
        ProductTabMixSubTabBinding.inflate(LayoutInflater.from(context), this, true)
    override val recyclerView: RecyclerView
        get() = binding.recyclerView
    override val subTabAdapter: SubTabAdapter2 =
        StickySubTabAdapter(SubTabAdapter2.AdapterType.ADAPTER_TYPE_STICKY)

    /**
     * Kotlin runs initializers in declaration order, so binding and subTabAdapter already exist
     * here; moving this block above them would pass an uninitialized adapter.
     */
    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Converts 6dp to pixels with the system display density; at density 2.0 this gives 12
            // px of leading space.
            addItemDecoration(LeadingSpacingDecoration(DimensionUtils.roundToInt(6 * Resources.getSystem().displayMetrics.density)))
            // 8dp bottom padding below the tab row
            ViewPaddingUtils.setPadding(this, 0, 0, 0, DimensionUtils.roundToInt(8 * Resources.getSystem().displayMetrics.density))
            adapter = subTabAdapter
        }
    }

    /**
     * The adapter is handed the entity again before scrolling, so the row reflects the new
     * selection.
     */
    override val onSelectedSubTabChangedListener: (tabIndex: Int) -> Unit = { position ->
        (stickyHolderEntity as? TabController)?.let {
            subTabAdapter.setSubTabEntity(it)
            binding.recyclerView.smoothScrollToPositionInCenter(position, false)
        }
    }

    override val initRecyclerViewPositionInBind: (RecyclerView) -> Unit = { onTabSelected() }

    private fun onTabSelected() {
        // Leaves the adapter untouched when no entity is held or it is not a TabController.
        val entity = stickyHolderEntity as? TabController ?: return
        subTabAdapter.setSubTabEntity(entity)

        binding.recyclerView.scrollToPositionInCenterDelay(entity.selectedTabPosition,false)
    }

}
