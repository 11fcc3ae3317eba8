/*
 * Shows the no-result image with an optional message; onBind always reports success and treats any
 * non-String item as no text.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.R
import app.ui.binding.EventNoDataBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class EmptyResultViewHolder(
    private val binding: EventNoDataBinding,
) : BaseViewHolder(binding.root) {

    override fun onBind(item: Any?, position: Int): Boolean =
        with(binding) {
            // A null or non-String item sets the text to null, which clears any message left from
            // an earlier bind.
            tvEventNoData.text = item as? String
            ivEventNoData.setImageResource(R.drawable.common_img_noresult_red)

            true
        }

    class EmptyResultViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, param: ViewHolderParams?): BaseViewHolder {
            val binding = EventNoDataBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return binding.let(::EmptyResultViewHolder)
        }
    }
}
