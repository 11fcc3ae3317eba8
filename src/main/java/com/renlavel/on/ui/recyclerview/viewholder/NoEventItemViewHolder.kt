/*
 * Shows an empty-events message whose wording depends on the view type of a DEvent01Response. The
 * factory inflates the no-data layout and passes both its root and the binding to the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.DEvent01Response
import app.ui.binding.EventNoDataBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class NoEventItemViewHolder(
    itemView: View,
    private val binding: EventNoDataBinding
) : BaseViewHolder(itemView) {

    override fun onBind(item: Any?, position: Int): Boolean {
        // Any other item type fails the bind and leaves the previous text in place.
        val data = item as? DEvent01Response ?: return false

        // View type "evt" picks the ongoing-event message; every other value, null included, picks
        // the finished-event message.
        binding.tvEventNoData.text =
            itemView.context.getString(
                if (data.viewType == "evt")
                    R.string.event_no_item_ongoing
                else
                    R.string.event_no_item_finish
            )

        return true
    }

    class NoEventItemViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, param: ViewHolderParams?): BaseViewHolder {
            val binding =
                EventNoDataBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return NoEventItemViewHolder(binding.root, binding)
        }
    }
}
