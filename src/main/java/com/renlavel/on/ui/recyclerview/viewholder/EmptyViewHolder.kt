/*
 * A placeholder holder that inflates an empty item layout and binds nothing; its bind returns
 * false for any value it receives.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.EmptyItemBinding
import params.ViewHolderParams

class EmptyViewHolder(private val binding: EmptyItemBinding) : BaseViewHolder(binding.root) {
    override fun bind(value: Any?, position: Int): Boolean {
        return false
    }

    class EmptyViewHolderFactory : ViewHolderFactory {
        /**
         * Ignores params; the layout is inflated without attaching, so the RecyclerView adds it
         * itself.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { EmptyViewHolder(it) }
        }
    }
}
