/*
 * Reuses the two-product layout and binding of ProductTwoViewHolder unchanged. It adds only the
 * StickyViewHolderInterface flags, which mark every instance as a sticky child and never as a
 * sticky parent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.VhProductTwoBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.StickyViewHolderInterface
import javax.inject.Inject

class ProductTwoViewForStickyViewHolder(
    itemView: View,
    binding: VhProductTwoBinding
) : ProductTwoViewHolder(itemView, binding), StickyViewHolderInterface {

    override val isStickyChild: Boolean
        get() = true

    override val isStickyParent: Boolean
        get() = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // Inflated without attaching to the parent, since the RecyclerView attaches the
            // holder's view itself; the root and the same binding are both passed on.
            val binding = VhProductTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductTwoViewForStickyViewHolder(binding.root, binding)
        }
    }
}
