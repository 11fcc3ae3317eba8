/*
 * Applies wish (dibs) results to the given holder's items and redraws its horizontal list. A batch
 * query response sets flags by matching seller product numbers, while an indexed response sets one
 * flag by position. Other response types are ignored.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse

class DibsChangedResponseHandler(val holder: ProductBestGoodsListViewHolder) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        if (response is DibsProductQuery.QueryResponse) {
            response.items?.let { items ->
                for (resData in items) {
                    val spdNo = resData.sellerProductNo
                    val status = resData.status

                    holder.dataSet?.let { data ->
                        for (item in data) {
                            val target = item.productList?.getOrNull(0)
                            if (spdNo == target?.spdNo) {
                                // Every item whose first product matches is updated. A later
                                // result for the same number overrides an earlier one, and only
                                // the status "Y" counts as wished.
                                item.isDibs = status == "Y"
                            }
                        }
                    }
                }
            }
            // Runs once after the whole batch, even when items is null.
            holder.binding.recyclerView.adapter?.notifyDataSetChanged()
        } else if (response is IndexedDibsResponse) {
            val index = response.index
            val isDibs = response.isDibs
            // getOrNull makes an out-of-range index a no-op. The index is the item holder's
            // position, sent with the toggle request.
            holder.dataSet?.getOrNull(index)?.isDibs = isDibs
            holder.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
