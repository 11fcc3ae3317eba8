/*
 * Binds no data: the holder only shows the static vh_search_present_product_empty layout, which
 * its nested factory inflates without attaching it to the parent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class SearchPresentProductEmptyViewHolder(itemView: View) : BaseViewHolder(itemView) {

    class EmptyViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.vh_search_present_product_empty, parent, false)
            return SearchPresentProductEmptyViewHolder(v)
        }
    }

    /**
     * Accepts any item, null included, and always reports success.
     */
    override fun bind(item: Any?, position: Int): Boolean {
        return true
    }
}
