/*
 * Lists products in RenewalProductMainThreeViewHolder rows, and ListAdapter diffs each new list on
 * a background thread. Two rows count as the same item when pdNo, spdNo and sitmNo all match, and
 * their contents count as unchanged when the items are equal. displayMode is read only when a
 * holder is created, while animated is pushed to the holder on every bind. So setDisplayMode
 * reaches only holders created afterwards, and setAnimated takes effect on the next bind.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.RawProductItem
import app.ui.binding.ProductRenewalMainThreeBinding
import app.injection.BaseViewHolder

class ProductListAdapter : ListAdapter<RawProductItem, BaseViewHolder>(object : DiffUtil.ItemCallback<RawProductItem>() {
    override fun areContentsTheSame(oldItem: RawProductItem, newItem: RawProductItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: RawProductItem, newItem: RawProductItem): Boolean {
        return oldItem.pdNo == newItem.pdNo &&
                oldItem.spdNo == newItem.spdNo &&
                oldItem.sitmNo == newItem.sitmNo
    }
}) {
    private var displayMode = 0
    private var animated = false

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as? RenewalProductMainThreeViewHolder)?.useFixedSize = animated
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ProductRenewalMainThreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RenewalProductMainThreeViewHolder(binding, displayMode)
    }


    // Sends a view-promotion analytics event built from the item's module and product analysis
    // JSON; the position must be within the current list, or getItem throws.
    fun sendPromotionEvent(context: Context, position: Int) {
        val item = getItem(position)
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(item.moduleAnalysisJsonData)
            setContentJsonObj(item.moduleProductAnalysisJsonData)
            build().sendFirebaseEvent()
        }
    }




    fun setDisplayMode(mode: Int) {
        this.displayMode = mode
    }

    fun setAnimated(animated: Boolean) {
        this.animated = animated
    }
}
