/*
 * A sticky horizontal tab strip that inflates its own binding into itself and drives a
 * RecyclerView with a text tab adapter in sticky mode. The nested factory lets sticky-header code
 * build one from just a Context. Height and leading spacing are given in dp and converted to whole
 * pixels.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubTabBinding2
import app.decoration.LeadingSpacingDecoration
import kotlin.math.roundToInt
import app.sticky.StickyHolder
import app.sticky.StickyHolderFactory

/**
 * RecyclerView 기반 세그먼트 탭 뷰 객체
 */
class SubTabLayout(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StickyTabViewHolder2(context, attrs, defStyleAttr) {

    /**
     * Each call returns a new, independent layout.
     */
    class SubTabLayoutCreator : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return SubTabLayout(context)
        }
    }

    val binding: SubTabBinding2 =
        SubTabBinding2.inflate(LayoutInflater.from(context), this, true)

    override val recyclerView: RecyclerView = binding.recyclerView
    override val subTabAdapter: TabAdapter4 = TabTextAdapter(TabAdapter4.AdapterType.ADAPTER_TYPE_STICKY)

    init {
        binding.recyclerView.apply {
            layoutParams = layoutParams.also { lp ->
                val d = Resources.getSystem().displayMetrics.density
                // 36 dp rounds to 36 px at density 1.0 and to 108 px at density 3.0. Assigning the
                // params back makes the new height take effect.
                lp.height = (36 * d).roundToInt()
            }

            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // An 8 dp leading gap, which is 24 px at density 3.0.
            addItemDecoration(LeadingSpacingDecoration((8 * Resources.getSystem().displayMetrics.density).roundToInt()))
            adapter = subTabAdapter
        }
    }
}
