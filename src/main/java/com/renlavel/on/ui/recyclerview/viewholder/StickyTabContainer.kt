/*
 * Shows the sub tabs of the current sticky entity as a horizontal strip, acting only when that
 * entity is a TabController. When the selected sub tab changes, the entity is handed to the
 * adapter again. On bind, the selected tab is also scrolled toward the centre. Construction
 * inflates the layout into this view and sets the layout manager, leading spacing and adapter.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CateBestStickyBinding
import app.decoration.LeadingSpacingDecoration
import app.list.scrollToPositionInCenterDelay
import kotlin.math.roundToInt
import app.sticky.StickyHolder
import app.sticky.StickyHolderFactory
import app.sticky.TabController

class StickyTabContainer @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : StickyTabViewHolder2(context, attr, defStyleAttr) {

    private val binding = CateBestStickyBinding.inflate(LayoutInflater.from(context), this, true)
    override val recyclerView: RecyclerView = binding.tabRecyclerView
    override val subTabAdapter: SubTabAdapter2 =
        TabAdapter3(SubTabAdapter2.AdapterType.ADAPTER_TYPE_STICKY)

    /**
     * Entities that are not a TabController are ignored, leaving the adapter unchanged.
     */
    override val onSelectedSubTabChangedListener: (Int) -> Unit = {
        (stickyHolderEntity as? TabController)?.run {
            subTabAdapter.setSubTabEntity(this)
        }
    }

    override val initRecyclerViewPositionInBind: (RecyclerView) -> Unit = {
        (stickyHolderEntity as? TabController)?.run {
            subTabAdapter.setSubTabEntity(this)
            // Uses the controller's selectedTabPosition as the tab to centre.
            it.scrollToPositionInCenterDelay(this.selectedTabPosition, false)
        }
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Leading spacing is 6 dp, converted with the system density and rounded to whole pixels.
        recyclerView.addItemDecoration(
            LeadingSpacingDecoration((6 * Resources.getSystem().displayMetrics.density).roundToInt())
        )
        recyclerView.adapter = subTabAdapter

    }

    /**
     * Builds the container with the default attribute set and style.
     */
    class StickyTabContainerFactory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return StickyTabContainer(context)
        }
    }

}
