/*
 * Supplies a fixed loading-indicator row: the factory inflates the layout, and the holder binds no
 * data.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import com.renlavel.R

class BigLoadingViewHolder(itemView: View) : BaseViewHolder(itemView) {
    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.vh_big_loading_view,
                    parent,
                    false
                )

            return BigLoadingViewHolder(view)
        }
    }
    /**
     * Ignores the item, whatever its type and even null, and always returns true.
     */
    override fun bindItem(item: Any?, position: Int): Boolean {
        return true
    }
}
