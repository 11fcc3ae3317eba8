package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewModelFactory
import app.ui.binding.SubTabExpandBinding
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.StickyViewHolderInterface
import javax.inject.Inject

/**
 * The sub tab row that becomes the sticky area of its module: same layout as SubTabViewHolder,
 * marked as the sticky parent.
 */
class SubTabForStickyViewHolder(binding: SubTabExpandBinding) : SubTabViewHolder(binding), StickyViewHolderInterface {

    override val isStickyChild: Boolean
        get() = false

    override val isStickyParent: Boolean
        get() = true

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            SubTabForStickyViewHolder(
                SubTabExpandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }
}
