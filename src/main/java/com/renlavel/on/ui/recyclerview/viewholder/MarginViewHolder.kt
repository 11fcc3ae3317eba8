/*
 * Holder for a divider row that shows only its inflated layout; bind just checks that the item is
 * a MarginEntity. Creator and MarginViewHolderFactory both inflate the same divider layout and
 * store its binding, so either path yields an identical holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ProductLineDividerBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class MarginViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private var viewbinding: ProductLineDividerBinding? = null

    fun setViewBinding(viewbind: ProductLineDividerBinding) {
        viewbinding = viewbind
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Any other item type returns false. A MarginEntity needs no data copied into views.
        item as? MarginEntity ?: return false

        return true
    }

    /** The same holder for the ViewTypes registry. */
    class Creator @javax.inject.Inject constructor() : com.renlavel.on.ui.recyclerview.HolderCreator {
        /**
         * viewModelFactory is not used. The layout is inflated without attaching it, leaving that
         * to the RecyclerView.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: app.injection.ViewModelFactory?): BaseViewHolder {
            val binding = ProductLineDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MarginViewHolder(binding.root).apply { setViewBinding(binding) }
        }
    }

    class MarginViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            val binding = ProductLineDividerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MarginViewHolder(binding.root).apply {
                setViewBinding(binding)
            }
        }
    }
}
