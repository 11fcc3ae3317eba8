/*
 * Applies favorite query results to a ProductRecomBrandListViewHolder and is used as a function
 * that takes any response. Product queries update the brand's product entries, brand queries
 * update the brand itself, and indexed responses update either one by position. Each path changes
 * the model flags and then notifies the holder's recycler adapter. Adapter position 0 stands for
 * the brand and later positions stand for products.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.common.analytics.entrance.DibsBrandQuery
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse

class ProductRecomBrandListResponseHandler(private val holder: ProductRecomBrandListViewHolder) :
    (Any) -> Unit {
    override fun invoke(response: Any) {
        when (response) {
            is DibsProductQuery.QueryResponse -> {
                response.items?.forEach { item ->
                    val no = item.sellerProductNo
                    // Only "Y" counts as favorited, and any other status, including null, gives
                    // false.
                    val isDibs = item.status == "Y"
                    // 일치하는 첫 상품만 갱신하고 다음 응답 항목으로 넘어갑니다.
                    run loop@{
                        // Index 0 is never matched, and a matching list index is used directly as
                        // the adapter position.
                        holder.dataSet?.brdPdList?.forEachIndexed { i, pd ->
                            if (no == pd.spdNo && i > 0) {
                                pd.dibs = isDibs
                                pd.initDibs = true
                                holder.binding.recyclerView.adapter?.notifyItemChanged(i)
                                // This leaves the run block, which ends the search for this
                                // response item only.
                                return@loop
                            }
                        }
                    }
                }
            }

            is DibsBrandQuery.QueryResponse -> {
                val no = holder.dataSet?.brandNo ?: ""
                response.data?.forEach { data ->
                    if (data.itemNo == no && holder.dataSet != null) {
                        holder.dataSet?.dibs = data.status == "Y"
                        holder.dataSet?.initDibs = true
                    }
                }
                // Position 0 is refreshed even when no entry matched.
                holder.binding.recyclerView.adapter?.notifyItemChanged(0)
            }

            is IndexedDibsResponse -> {
                // Index 0 targets the brand. An index outside pdList changes no flags but is still
                // notified.
                if (response.index == 0) {
                    holder.dataSet?.dibs = response.isDibs
                    holder.dataSet?.indexedResponse = true
                } else {
                    holder.pdList?.getOrNull(response.index)?.dibs = response.isDibs
                    holder.pdList?.getOrNull(response.index)?.indexedResponse = true
                }
                holder.binding.recyclerView.adapter?.notifyItemChanged(response.index)
            }
        }
    }
}
