/*
 * Shows a loading row. Every time the row binds, it shows or hides the progress view according to
 * the item's flag, then calls the item's two callbacks. Scrolling this row into view therefore
 * fires a load-more request through the item.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.LoadMoreViewBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class LoadMoreViewHolder(private val binding: LoadMoreViewBinding) : BaseViewHolder(binding.root) {
    override fun onBind(data: Any?, pos: Int): Boolean {
        val item = data as? LoadMoreItem ?: return false
        binding.progressView.isVisible = item.showProgress
        // The reset callback runs before onLoadMore, which receives the same item together with
        // this holder's adapter position.
        item.resetConverterUUID.invoke()
        item.onLoadMore.invoke(data, adapterPosition)
        return true
    }

    class Creator : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LoadMoreViewBinding.inflate(inflater, parent, false)
            return LoadMoreViewHolder(binding)
        }
    }
}
