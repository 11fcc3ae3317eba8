/*
 * Shows a grid of composite data entries inside one list row by handing the whole entity to an
 * inner CompositeDataAdapter. The adapter and the spacing decoration are attached once in init, so
 * later binds only swap data and never stack extra decorations. Each bind submits the entity, sets
 * the subtitle, hides scrollView and, for lists of 11 or more entries, adds side padding and
 * scrolls back to the first position. The nested factory inflates QuickMenuGridBinding and wraps
 * it in this holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.ui.binding.QuickMenuGridBinding
import app.decoration.ColumnAlternatingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import kotlin.math.roundToInt
import params.ViewHolderParams

class CompositeDataListViewHolder(private val binding: QuickMenuGridBinding) : BaseViewHolder(binding.root) {

    /**
     * One adapter per holder, reused on every bind; each bind replaces its list through
     * submitList.
     */
    private val adapter: CompositeDataAdapter = CompositeDataAdapter()

    init {
        binding.quickMenuRecyclerView.adapter = adapter
        // Dp values are turned into pixels with the system density and truncated by toInt, so at
        // density 2.625 the gaps become 5px and 26px.
        val leftSpacingDp = 2
        val topSpacingDp = 10
        binding.quickMenuRecyclerView.addItemDecoration(
            ColumnAlternatingDecoration(
                leftSpacing = (leftSpacingDp * Resources.getSystem().displayMetrics.density).toInt(),
                topSpacing = (topSpacingDp * Resources.getSystem().displayMetrics.density).toInt()
            )
        )
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // An item of any other type returns false and leaves the views untouched.
        val listEntity = item as? CompositeDataListEntity ?: return false
        adapter.submitList(listEntity)
        setSubtitle(listEntity.moduleId)

        with(binding) {
            scrollView.visibility = View.GONE

            val compositeDataList = listEntity.compositeDataList
            // A null list counts as 0, so it gets no padding; the padding uses roundToInt, so 8dp
            // at density 2.625 becomes 21px.
            if ((compositeDataList?.size ?: 0) >= 11) {
                val paddingDp = 8
                binding.quickMenuRecyclerView.run {
                    (paddingDp * Resources.getSystem().displayMetrics.density)
                        .roundToInt()
                        .let {
                            setPadding(it, 0, it, 0)
                        }
                    scrollToPosition(0)
                }
            }
        }

        return true
    }

    class CompositeDataListViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return QuickMenuGridBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                CompositeDataListViewHolder(binding)
            }
        }
    }
}
