/*
 * Supplies the product-one renew row for lists with a sticky area. The injected Creator inflates
 * vh_product_one_renew without attaching it and hands the view and factory to the parent holder.
 * The holder then reports itself as a sticky child and never as a sticky parent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.ViewModelFactory
import com.renlavel.on.R
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.StickyViewHolderInterface
import javax.inject.Inject

/**
 * Uses the same layout as ProductOneRenewViewHolder and differs only by marking itself as a row
 * under a sticky area.
 */
class ProductOneRenewForStickyViewHolder(
    itemView: View,
    viewModelFactory: ViewModelFactory?
) : ProductOneRenewViewHolder(itemView, viewModelFactory), StickyViewHolderInterface {

    /**
     * Always true: code reading StickyViewHolderInterface counts this row as a sticky child.
     */
    override val isStickyChild: Boolean
        get() = true

    /**
     * Always false: this row is never used as the sticky header.
     */
    override val isStickyParent: Boolean
        get() = false

    class Creator @Inject constructor() : HolderCreator {
        /**
         * attachToParent is false because RecyclerView attaches the view itself.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            ProductOneRenewForStickyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_product_one_renew, parent, false),
                viewModelFactory
            )
    }
}
