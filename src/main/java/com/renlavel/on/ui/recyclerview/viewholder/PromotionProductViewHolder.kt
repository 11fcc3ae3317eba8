/*
 * Binds one product tile in a swipeable promotion list. A tap sends a select-promotion analytics
 * event, records the item's area code, then opens product detail for whatever item was last
 * assigned to selectedItem.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.LotteScreenFA.EventType
import com.renlavel.on.retrofit.model.RawProductItem
import app.ui.binding.ProductTimerSwipeItemBinding
import product.display.ProductNavigation
import app.util.AppHelpers

class PromotionProductViewHolder(
    val binding: ProductTimerSwipeItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by the caller. While it is null, a tap still sends the event with null analytics objects
     * and an empty area code, but opens nothing.
     */
    var selectedItem: RawProductItem? = null

    init {
        binding.root.setOnClickListener {
            val builder =
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(selectedItem?.moduleAnalysisJsonData)
                    setContentJsonObj(selectedItem?.moduleProductAnalysisJsonData)
                }.build()
            builder.sendFirebaseEvent()

            AppHelpers.setAreaCode(itemView.context, selectedItem?.productAreaCodeGA ?: "")
            selectedItem?.let { ProductNavigation.openProductDetail(it, itemView.context) }
        }
    }
}
