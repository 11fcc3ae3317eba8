/*
 * Shows a fixed divider row inflated from vh_live_divider_view, built through its Factory without
 * attaching to the parent; it holds no data.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import com.renlavel.R
import params.ViewHolderParams

class LiveDividerViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {
    /**
     * Accepts any item, including null, and reports success without touching the view, since the
     * layout has nothing to fill.
     */
    override fun bind(data: Any?, position: Int): Boolean {
        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams
        ): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_live_divider_view, parent, false)
            return LiveDividerViewHolder(
                itemView = view
            )
        }
    }
}
