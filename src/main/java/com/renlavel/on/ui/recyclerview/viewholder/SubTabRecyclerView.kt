/*
 * Provides the sticky version of the sub-tab strip. The view inflates its own binding into itself
 * and exposes a horizontal RecyclerView driven by a StickyTabAdapter of the sticky adapter type.
 * Instances are created through the nested factory, which builds one from a Context.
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
import app.sticky.StickyHolder
import app.sticky.StickyHolderFactory
import kotlin.math.roundToInt

class SubTabRecyclerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StickyTabViewHolder2(context, attrs, defStyleAttr) {

    val binding: ProductTabMixSubTabBinding = ProductTabMixSubTabBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override val recyclerView: RecyclerView = binding.recyclerView
    override val subTabAdapter: SubTabAdapter2 = StickyTabAdapter(SubTabAdapter2.AdapterType.ADAPTER_TYPE_STICKY)

    init {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // Adds 10 dp of top and bottom padding while keeping the existing sides, plus 6 dp of
            // leading spacing between tabs, all using the system display density.
            val padding = (10 * Resources.getSystem().displayMetrics.density).roundToInt()
            setPadding(paddingLeft, padding, paddingRight, padding)
            addItemDecoration(
                LeadingSpacingDecoration(
                    (6 * Resources.getSystem().displayMetrics.density).roundToInt()
                )
            )

            adapter = subTabAdapter
        }
    }

    class SubTabRecyclerViewFactory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return SubTabRecyclerView(context)
        }
    }
}
