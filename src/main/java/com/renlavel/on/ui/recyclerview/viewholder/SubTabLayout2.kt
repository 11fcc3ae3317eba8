/*
 * A sticky sub-tab bar that inflates its layout into itself and shows tabs in a horizontal
 * RecyclerView using a sticky-type adapter. When the selected section changes, it gives the
 * adapter the current sticky entity and smooth-scrolls to that section's index. The binding is
 * declared before the overridden properties, so the RecyclerView exists when they read it and when
 * the init block sets up its layout manager, decoration and adapter.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductTabMixSubTabBinding
import app.decoration.LeadingSpacingDecoration
import kotlin.math.roundToInt
import app.list.smoothScrollToPositionNoSnap
import app.sticky.StickyHolder
import app.sticky.StickyHolderFactory
import app.sticky.TabController

class SubTabLayout2(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : StickyTabViewHolder2(context, attrs, defStyleAttr) {

  class SubTabLayoutFactory: StickyHolderFactory {
    override fun create(context: Context): StickyHolder {
      return SubTabLayout2(context)
    }
  }

  /**
   * attachToRoot is true, so the inflated layout becomes this view's child.
   */
  val binding = ProductTabMixSubTabBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )

  override val recyclerView: RecyclerView = binding.recyclerView
  override val subTabAdapter: TabAdapter4 = TabItemAdapter3(TabAdapter4.AdapterType.ADAPTER_TYPE_STICKY)
  /**
   * Nothing happens while stickyHolderEntity is null. An entity that is not a TabController is
   * passed to the adapter as null.
   */
  override val onSelectedSubTabChangedListener: (sectionIndex: Int) -> Unit = { sectionIndex ->
    val sticky = stickyHolderEntity
    if (sticky != null) {
      subTabAdapter.setSubTabEntity(sticky as? TabController)
      binding.recyclerView.smoothScrollToPositionNoSnap(sectionIndex)
    }
  }


  init {
    recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    // The leading spacing is 6 dp at the system density. For example, a density of 3 gives 18 px.
    recyclerView.addItemDecoration(LeadingSpacingDecoration((6 * Resources.getSystem().displayMetrics.density).roundToInt()))
    recyclerView.adapter = subTabAdapter
  }

}
