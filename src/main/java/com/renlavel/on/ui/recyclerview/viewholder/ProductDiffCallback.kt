/*
 * Shared DiffUtil callback for DpSet lists: items match by the id of their first pd entry, and
 * contents match by equality.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.recyclerview.widget.DiffUtil
import com.renlavel.on.retrofit.model.DpSet

abstract class ProductDiffCallback {
    companion object {
        val callback = object : DiffUtil.ItemCallback<DpSet>() {
            override fun areItemsTheSame(oldItem: DpSet, newItem: DpSet): Boolean {
                val oldItemId = oldItem.compositeData?.pd?.firstOrNull()?.id
                val newItemId = newItem.compositeData?.pd?.firstOrNull()?.id
                // Sets with no compositeData, no pd entries or a null first id both give null, so
                // they count as the same item.
                return oldItemId == newItemId
            }

            override fun areContentsTheSame(oldItem: DpSet, newItem: DpSet): Boolean {
                return oldItem == newItem
            }
        }
    }
}
