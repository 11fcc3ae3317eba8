/*
 * Shows wish responses on a BrandBannerViewHolder3's wish button through its selected state; other
 * response types change nothing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.common.analytics.entrance.DibsBrandQuery
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse

class BrandBannerDibsResponseHandler constructor(private val observer: DibsChangedObserver<BrandBannerViewHolder3>): (Any) -> Unit {
    override fun invoke(data: Any) {

        when(data) {
            is DibsBrandQuery.QueryResponse -> {

                val brdNo = observer.holder.brandBanner?.brdNo
                data.data?.forEach {
                    // Only entries whose itemNo equals the banner's brdNo set the button; with
                    // several matches the last one wins.
                    if(it.itemNo == brdNo){
                        observer.holder.binding.tvBrandBannerDibs.isSelected = it.status == "Y"
                    }
                }
            }

            is IndexedDibsResponse -> {
                // The indexed response's isDibs is applied without checking its index.
                observer.holder.binding.tvBrandBannerDibs.isSelected = data.isDibs
            }

            else -> {}
        }

    }
}
