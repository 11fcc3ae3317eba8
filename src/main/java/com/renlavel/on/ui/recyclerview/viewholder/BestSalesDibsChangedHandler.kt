/*
 * Applies wish responses to a ProductBestSalesGoodsListViewHolder's pdDataList and redraws its
 * inner list. A query response sets isDibs on every entry whose spdNo equals a returned
 * sellerProductNo, with status "Y" meaning wished. An IndexedDibsResponse sets only the entry at
 * its index.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse

class BestSalesDibsChangedHandler(private val observer: DibsChangedObserver<ProductBestSalesGoodsListViewHolder>): (Any) -> Unit {

    override fun invoke(response: Any) {
        when(response) {
            is DibsProductQuery.QueryResponse -> {
                response.items?.forEach {
                    val sellerProductNo = it.sellerProductNo
                    val status = it.status

                    observer.holder.pdDataList?.forEach {
                        if (sellerProductNo == it.spdNo) {
                            it.isDibs = status == "Y"
                        }
                    }
                }
                // The inner list is refreshed once, after every returned item has been applied.
                observer.holder.binding.recyclerView.adapter?.notifyDataSetChanged()
            }

            is IndexedDibsResponse -> {
                // An index outside pdDataList changes no entry, but the list is still refreshed.
                observer.holder.pdDataList?.getOrNull(response.index)?.isDibs = response.isDibs
                observer.holder.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            else -> {

            }
        }
    }
}
