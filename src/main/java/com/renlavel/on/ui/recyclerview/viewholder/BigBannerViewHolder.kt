/*
 * Shows a fixed banner in a list. The nested factory inflates vh_big_banner without attaching it
 * to the parent, and bind changes no views, so all content comes from the layout.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import com.renlavel.R

class BigBannerViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {
    /**
     * Reports every item as bound, null included, without touching the views.
     */
    override fun bind(item: Any?, position: Int): Boolean {
        return when (item) {
            else -> true
        }
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(
                R.layout.vh_big_banner,
                parent,
                false
            )

            return BigBannerViewHolder(view)
        }
    }
}
