/*
 * Backs a swipe gallery of timer promotion products. It can loop by reporting an almost unbounded
 * item count and mapping each adapter position onto the list with a modulo. Each bound view gets
 * the first product of its DpSet and a flag telling whether it sits at currentPosition. Callers
 * move that position with setCurrentPosition, which refreshes the neighbouring views and, when
 * timerEnabled is set, logs a view-promotion event for the new item.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ProductTimerSwipeItemBinding
import util.orZero
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.ProductTimerSwipeResponse
import com.renlavel.on.retrofit.model.DpSet

class ProductSwipeAdapter(private val context: Context) :
    ListAdapter<DpSet, PromotionProductViewHolder>(
        itemCallback
    ) {
    var extraModuleInfo: ProductTimerSwipeResponse.Data.ExtraModuleInfo? = null
    var moduleId: String? = null

    // gallery item position
    private var currentPosition = 0

    var timerEnabled: Boolean = false

    /**
     * When true, positions run far past the list size and wrap around it; when false, the count is
     * the real list size.
     */
    var infinite = true

    override fun getItemCount(): Int {
        return if (infinite) Int.MAX_VALUE else currentList.size.orZero()
    }

    override fun onBindViewHolder(holder: PromotionProductViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: PromotionProductViewHolder, position: Int) {
        // an empty list makes the modulo fail, in which case the first position is used
        val pos = runCatching { position % currentList.size }.getOrDefault(0)
        val item = currentList.getOrNull(pos) ?: return
        // Entries without a product are skipped, leaving the holder with its earlier contents.
        val product = item.compositeData?.pd?.firstOrNull()
        product?.let {
            holder.selectedItem = product
            bindAll(
                holder.binding,
                extraModuleInfo,
                item,
                product,
                position == currentPosition,
                moduleId
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            app.ui.binding.ProductTimerSwipeItemBinding.inflate(inflater, parent, false)
        return PromotionProductViewHolder(binding)
    }

    fun sendViewPromotionLog(pos: Int) {
        if (!timerEnabled) return

        val galleryPos = runCatching { pos % currentList.size }.getOrDefault(0)
        val item = currentList.getOrNull(galleryPos)
        val product = item?.compositeData?.pd?.firstOrNull()

        product?.let {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(product.moduleAnalysisJsonData)
                setContentJsonObj(product.moduleProductAnalysisJsonData)
            }
                .build()
                .sendFirebaseEvent()
        }
    }

    fun setCurrentPosition(pos: Int) {
        if (currentPosition != pos) {
            currentPosition = pos
            // Rebinds the previous, new and next positions so the selection flag moves; for
            // position 10 that covers 9 to 11.
            notifyItemRangeChanged(pos - 1, 3)

            sendViewPromotionLog(pos)
        }
    }
}
