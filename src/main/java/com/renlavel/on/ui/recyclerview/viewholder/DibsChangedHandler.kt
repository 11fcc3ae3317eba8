/*
 * Takes each value from the holder's dibsChanged stream and branches on its type: store status
 * response, product status response, or IndexedDibsResponse from a toggle. Every other type is
 * ignored. Results are written into the holder's dataSet. The store button is redrawn through
 * setDibsBtn, and product rows through notifyItemChanged, whose rebind picks an animation from the
 * flags set here.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.common.analytics.entrance.DibsStoreQuery
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse

/**
 * Applies dibs status responses to the holder's store and product items
 */
internal class DibsChangedHandler(private val holder: CxReco11ViewHolder): (Any) -> Unit {
    override fun invoke(response: Any) {
        // Only items whose itemNo equals the row's trNo apply. Status "Y" means dibs, and
        // isInitDibs makes the redraw snap instead of animate.
        if(response is DibsStoreQuery.QueryResponse){
            response as DibsStoreQuery.QueryResponse
            val trNo = holder.dataSet?.sellerProfile?.trNo

            response.items?.apply {
                for(data in this) {
                    if(trNo == data.itemNo) {
                        holder.apply {
                            this.dataSet?.run {
                                isDibs = data.status == "Y"
                                isInitDibs = true
                            }
                            setDibsBtn()
                        }
                    }
                }
            }
        }
        else if(response is DibsProductQuery.QueryResponse){
            // Each response item is matched by sellerProductNo against every product's spdNo, so
            // all matches are updated. index counts the position in dataList, which is the adapter
            // position while the adapter holds this same list.
            response as DibsProductQuery.QueryResponse
            response.items?.apply {
                for(data in this) {
                    val spdNo = data.sellerProductNo
                    val status = data.status
                    holder.dataSet?.run {
                        sellerPdList?.run {
                            dataList?.run {
                                var index = 0

                                for(data in this) {
                                    if(spdNo == data.spdNo) {
                                        data.run {
                                            isDibs = status == "Y"
                                            isInitDibs = true
                                        }
                                        holder.binding.apply {
                                            reRecyclerView.adapter?.run {
                                                notifyItemChanged(index)
                                            }
                                        }
                                    }
                                    index ++
                                }
                            }
                        }
                    }
                }
            }
        }
        else if(response is IndexedDibsResponse){
            response as IndexedDibsResponse

            // A non-negative index in range updates that product and marks it isIndexedResponse so
            // its rebind plays the animation. Out-of-range indices are ignored.
            if(response.index != -1) {
                holder.dataSet?.run {
                    sellerPdList?.run {
                        dataList?.run {
                            val size = this.size

                            if(response.index >= 0 && size > response.index) {
                                dataList?.getOrNull(response.index)?.isDibs = response.isDibs
                                dataList?.getOrNull(response.index)?.isIndexedResponse = true
                                holder.binding.apply {
                                    reRecyclerView.adapter?.run {
                                        notifyItemChanged(response.index)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else {
                // Index -1 is the store toggle. isInitDibs was cleared by the previous setDibsBtn,
                // so this redraw plays the animation.
                holder.dataSet?.run{
                    isDibs = response.isDibs
                    responseIndexed = true
                }
                holder.setDibsBtn()
            }
        }
    }

}
