/*
 * Supplies a view holder that inflates the vh_empty_view layout and accepts any bound data, null
 * included, without touching its views; the nested factory inflates it unattached to the parent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import app.injection.BaseViewHolder
import params.ViewHolderParams

class EmptyViewHolder3(itemView: View) : BaseViewHolder(itemView) {
    override fun onBind(data: Any?, position: Int) = true

    class ViewHolderFactory : app.injection.ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams?): BaseViewHolder =
            EmptyViewHolder3(LayoutInflater.from(parent.context).inflate(R.layout.vh_empty_view, parent, false))
    }
}
