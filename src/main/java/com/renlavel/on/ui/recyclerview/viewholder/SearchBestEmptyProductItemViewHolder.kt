/*
 * Holder for an empty best-product slot in search: it shows its inflated layout, ignores any data
 * and reacts to no clicks.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.VhSearchBestEmptyProductItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class SearchBestEmptyProductItemViewHolder(itemView: View, binding: VhSearchBestEmptyProductItemBinding) :
    BaseViewHolder(itemView) {


    /**
     * Returns true for any data, including null.
     */
    override fun bindView(data: Any?, position: Int): Boolean = true

    override fun onClick(v: View) {}
    /**
     * Returns false so the long press is not consumed.
     */
    override fun onLongClick(v: View): Boolean = false
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // Inflated without attaching to the parent; the root view and binding are both passed
            // to the holder.
            val binding = VhSearchBestEmptyProductItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SearchBestEmptyProductItemViewHolder(binding.root, binding)
        }
    }
}
