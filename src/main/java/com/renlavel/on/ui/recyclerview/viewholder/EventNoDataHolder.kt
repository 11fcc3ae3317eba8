/*
 * Shows an empty-state message row for event lists. bindView accepts only an EventEntity and picks
 * the ongoing text when its viewType is "evt", and the finished text for any other viewType.
 * Creator inflates the binding and hands both its root and the binding to the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import app.ui.binding.EventNoDataBinding as VhEventNoDataBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class EventNoDataHolder(itemView: View, val viewBinding: VhEventNoDataBinding) :
    BaseViewHolder(itemView) {

    override fun bindView(data: Any?, position: Int): Boolean {
        // Other types return false without touching the text view, so any earlier message stays
        // visible.
        if (data !is EventEntity) {
            return false
        }

        val id = if (data.viewType == "evt") {
            R.string.event_no_item_ongoing
        } else {
            R.string.event_no_item_finish
        }
        viewBinding.tvEventNoData.text = itemView.context.getString(id)

        return true
    }


    /**
     * This row ignores clicks, and long presses are not consumed.
     */
    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false


    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder =
            VhEventNoDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { viewBinding -> EventNoDataHolder(viewBinding.root, viewBinding) }

    }
}
