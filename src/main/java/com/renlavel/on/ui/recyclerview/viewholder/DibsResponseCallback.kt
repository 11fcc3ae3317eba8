/*
 * Applies saved-state (dibs) query results to a CxReco07ViewHolder, as a one-argument function
 * that takes any response. Product, brand and single-index responses each update flags on entries
 * in the holder's dataSet. It then notifies the holder's recyclerView adapter so the changed rows
 * redraw. Any other response type is ignored.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.common.analytics.entrance.DibsBrandQuery
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse

class DibsResponseCallback(
    private val holder: CxReco07ViewHolder
) : Function1<Any, Unit> {

    override fun invoke(response: Any) {
        if (response is DibsProductQuery.QueryResponse) {
            val size = holder.dataSet?.size ?: 0
            response.items?.forEach {
                val productNo = it.sellerProductNo
                // Status "Y" means true; any other value, null included, means false.
                val isDibs = it.status == "Y"

                // Every entry whose spdNo matches is updated, so duplicate products all change,
                // each with its own notify.
                for (index in 0 until size) {
                    if (productNo == holder.dataSet?.getOrNull(index)?.spdNo) {
                        holder.dataSet?.getOrNull(index)?.isDibs = isDibs
                        holder.dataSet?.getOrNull(index)?.isInitDibs = true
                        holder.binding.recyclerView.adapter?.notifyItemChanged(index)
                    }
                }
            }
        } else if (response is DibsBrandQuery.QueryResponse) {
            // Only the first entry's brandNo is compared; a null brandNo becomes "" for the
            // comparison.
            val itemNo = holder.dataSet?.getOrNull(0)?.brandNo ?: ""
            response.data?.forEach {
                if (it.itemNo == itemNo) {
                    holder.dataSet?.getOrNull(0)?.isDibs = it.status == "Y"
                    holder.dataSet?.getOrNull(0)?.isInitDibs = true
                }
            }
            // Row 0 is notified even when no brand item matched.
            holder.binding.recyclerView.adapter?.notifyItemChanged(0)
        } else if (response is IndexedDibsResponse) {
            // An index outside dataSet leaves the data unchanged, since getOrNull returns null
            // there.
            holder.dataSet?.getOrNull(response.index)?.isDibs = response.isDibs
            holder.dataSet?.getOrNull(response.index)?.isIndexedResponse = true
            holder.binding.recyclerView.adapter?.notifyItemChanged(response.index)
        }
    }
}
