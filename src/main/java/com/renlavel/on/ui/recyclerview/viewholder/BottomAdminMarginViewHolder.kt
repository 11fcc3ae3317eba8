/*
 * Inflates the vh_bottom_admin_margin layout as an adapter row that binds no data and does nothing
 * on clicks.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class BottomAdminMarginViewHolder(itemView: View) : BaseViewHolder(itemView) {
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.vh_bottom_admin_margin, parent, false)
            return BottomAdminMarginViewHolder(itemView)
        }
    }

    /**
     * Returns true without reading data or position.
     */
    override fun bindView(data: Any?, position: Int) = true

    override fun onClick(v: View) { /* Empty. */
    }

    /**
     * Returns false, so a long press here is never reported as handled.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }
}
