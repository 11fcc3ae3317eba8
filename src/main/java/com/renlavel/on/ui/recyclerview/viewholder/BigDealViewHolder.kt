/*
 * Supplies a view holder for the vh_big_deal layout: the nested factory inflates that layout
 * against the parent without attaching it, and bindData leaves the view as inflated and returns
 * true for any item.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import com.renlavel.R
import params.ViewHolderParams

class BigDealViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun bindData(item: Any?, position: Int): Boolean {
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_big_deal, parent, false)
            return BigDealViewHolder(itemView)
        }
    }
}
