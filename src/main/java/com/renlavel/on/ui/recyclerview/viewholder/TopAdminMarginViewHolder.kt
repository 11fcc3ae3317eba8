/*
 * Inflates the vh_top_admin_margin layout as a spacer, using no data and ignoring clicks.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class TopAdminMarginViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {
    /**
     * Returns true for any data, including null, so every item routed here is accepted.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        return true
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }


    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return LayoutInflater.from(parent.context).inflate(R.layout.vh_top_admin_margin, parent, false)
                .let {
                    TopAdminMarginViewHolder(it)
                }
        }
    }
}
