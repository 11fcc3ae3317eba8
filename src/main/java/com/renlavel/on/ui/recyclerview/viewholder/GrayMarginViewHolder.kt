/*
 * Provides an empty spacer row. The factory inflates the gray margin layout, and the holder puts
 * no data on it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class GrayMarginViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * dummy
     * 아이템 사이의 간격용 dummy
     */
    override fun bind(item: Any?, position: Int): Boolean {
        // Reports success for every input, including null, so any item routed to this holder
        // counts as bound.
        return true
    }

    class GrayMarginViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return GrayMarginViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_gray_margin, parent, false)
            )
        }
    }
}
