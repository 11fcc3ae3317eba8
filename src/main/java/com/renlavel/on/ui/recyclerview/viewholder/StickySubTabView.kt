/*
 * Horizontal sub-tab strip used as a sticky header. It inflates its own layout and sets up a
 * horizontal list with a leading spacing decoration and a category tab adapter of the sticky type.
 * When the selected tab changes, or onSubTabSelected is called, it pushes the TabController held
 * in stickyHolderEntity into the adapter and scrolls the selected tab toward the center. When the
 * view is bound, it only pushes the controller into the adapter. Each of these steps does nothing
 * when stickyHolderEntity is not a TabController.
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
import app.list.smoothScrollToPositionInCenter
import app.logging.Log2
import app.sticky.StickyHolder
import app.sticky.StickyHolderFactory
import app.sticky.TabController
import kotlin.math.roundToInt

class StickySubTabView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StickyTabViewHolder2(context, attrs, defStyleAttr) {

    private val binding: ProductTabMixSubTabBinding = ProductTabMixSubTabBinding.inflate(LayoutInflater.from(context), this, true)

    override val recyclerView: RecyclerView = binding.recyclerView

    override val subTabAdapter: TabAdapter4 = CategoryTabAdapter2(TabAdapter4.AdapterType.ADAPTER_TYPE_STICKY)

    private val offset: Int

    init {
        // The gap is 6 dp in pixels, and the offset is minus half of it; at density 2.75 the gap
        // rounds to 17 px and the offset becomes -8.
        val scrollGap = (6 * Resources.getSystem().displayMetrics.density).roundToInt()
        offset = -(scrollGap.times(0.5f).toInt())
        with(binding.recyclerView) {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.addItemDecoration(
                LeadingSpacingDecoration(
                    leftSpacing = scrollGap
                )
            )
            this.adapter = subTabAdapter
        }
    }

    /**
     * Scrolls to the position it is given, not to the controller's stored selection.
     */
    override val onSelectedSubTabChangedListener: (Int) -> Unit = { position ->
        (stickyHolderEntity as? TabController)?.let { holderEntity ->
            subTabAdapter.setSubTabEntity(holderEntity)

            binding.recyclerView.smoothScrollToPositionInCenter(
                position,
                false,
                offset
            )
        }
    }

    /**
     * On bind it refreshes the adapter's entity without scrolling, so the strip keeps its current
     * scroll position.
     */
    override val initRecyclerViewPositionInBind: (recyclerView: RecyclerView) -> Unit =
        { _ ->
            (stickyHolderEntity as? TabController)?.let { holderEntity ->
                subTabAdapter.setSubTabEntity(holderEntity)
            }
        }

    fun onSubTabSelected(position: Int) {
        val subTabEntity = stickyHolderEntity as? TabController ?: return

        subTabAdapter.setSubTabEntity(subTabEntity)

        // The scroll is posted to run 50 ms later and reads the controller's selectedTabPosition
        // when it runs, not when the tab was tapped.
        binding.recyclerView.postDelayed({
            scrollToStickyPosition(subTabEntity)
        }, 50L)
    }

    private fun scrollToStickyPosition(subTabEntity: TabController) {
        // A failed scroll is logged and not rethrown.
        runCatching {
            binding.recyclerView.smoothScrollToPositionInCenter(
                subTabEntity.selectedTabPosition,
                false,
                offset
            )
        }.onFailure {
            Log2.logger.error("scroll To Position Error : ${it.message}")
        }
    }

    class StickySubTabViewFactory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return StickySubTabView(context)
        }
    }
}
