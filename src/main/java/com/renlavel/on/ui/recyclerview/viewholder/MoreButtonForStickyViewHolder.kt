/*
 * Supplies the more-button row for lists with a sticky area. The injected Creator inflates
 * MoreButtonBinding without attaching it to the parent. The holder then answers the sticky queries
 * as a child row, never as a header.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewModelFactory
import app.ui.binding.MoreButtonBinding
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.StickyViewHolderInterface
import javax.inject.Inject

/**
 * Uses the same layout as MoreButtonViewHolder and differs only by marking itself as a row under a
 * sticky area.
 */
class MoreButtonForStickyViewHolder(binding: MoreButtonBinding) : MoreButtonViewHolder(binding), StickyViewHolderInterface {

    /**
     * Always true, so code that reads StickyViewHolderInterface treats this row as a sticky child.
     */
    override val isStickyChild: Boolean
        get() = true

    /**
     * Always false, so this row is never taken as the sticky header itself.
     */
    override val isStickyParent: Boolean
        get() = false

    class Creator @Inject constructor() : HolderCreator {
        /**
         * viewModelFactory is ignored. attachToParent is false because RecyclerView adds the view
         * itself.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            MoreButtonForStickyViewHolder(
                MoreButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }
}
