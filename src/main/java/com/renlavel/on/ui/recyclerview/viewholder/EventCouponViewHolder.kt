/*
 * Shows a fixed event coupon layout inflated by its factory. bind accepts any item, including
 * null, and returns true without reading it, so the row's content comes only from the layout.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class EventCouponViewHolder(itemView: View) : BaseViewHolder(itemView) {


    class EventCouponFactory : ViewHolderFactory{

        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            return EventCouponViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_event_coupon, parent,false)
            )
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {
        return true
    }

}
