package com.renlavel.on.ui.recyclerview.viewholder

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.common.analytics.entrance.DibsBrandQuery
import com.renlavel.common.analytics.entrance.DibsStoreQuery
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse

/**
 * 찜하기 상태 변경을 받아 [DibsResponseHandler]로 넘긴다.
 */
class DibsChangedObserver(
    val holder: BrandStoreDibsViewHolder
) : Observer<Any?> {
    /**
     * Null values are ignored.
     */
    override fun onChanged(value: Any?) {
        value?.let(DibsResponseHandler(this))
    }
}

class DibsResponseHandler(
    private val observer: DibsChangedObserver
) : (Any) -> Unit {
    /**
     * Handles a single set or delete result tied to one position, or a bulk brand or store status
     * list.
     */
    override fun invoke(response: Any) {
        when(response) {
            is IndexedDibsResponse -> {
                // The cast fails if the adapter is anything other than a DibsAdapter.
                val items = observer.holder.viewBinding.recyclerView.adapter.takeIf {
                    it is BrandStoreDibsViewHolder.DibsAdapter
                }.let {
                    (it as BrandStoreDibsViewHolder.DibsAdapter).items
                }
                // Sets the flag for the changed position, then redraws only that row.
                with(items[response.index]) {
                    isDibs = response.isDibs
                }
                if (response.index > -1) {
                    observer.holder.viewBinding.recyclerView.adapter.also {
                        (it as BrandStoreDibsViewHolder.DibsAdapter).notifyItemChanged(response.index)
                    }
                }
            }
            is DibsBrandQuery.QueryResponse -> {
                val items = observer.holder.viewBinding.recyclerView.adapter.takeIf {
                    it is BrandStoreDibsViewHolder.DibsAdapter
                }.let {
                    (it as BrandStoreDibsViewHolder.DibsAdapter).items
                }
                // Each response row is matched to a position by its index. It is applied only when
                // its itemNo equals the id at that same index in mDibsItemList, so rows that come
                // back in a different order change nothing. A status of "Y" marks the item as
                // liked, and any other value clears it.
                response.data?.forEachIndexed { index, loop ->
                    if (index >= 0 &&
                        observer.holder.mDibsItemList.size > index &&
                        loop.itemNo == observer.holder.mDibsItemList[index]
                    ) {
                        if (index >= 0 && items.size > index) {
                            with(items[index]) {
                                isDibs = loop.status == "Y"
                            }
                        }
                    }
                }
                // The whole list is redrawn after a bulk update.
                observer.holder.viewBinding.recyclerView.adapter.also {
                    (it as BrandStoreDibsViewHolder.DibsAdapter).invalidateViews()
                }
            }

            is DibsStoreQuery.QueryResponse -> {
                val items = observer.holder.viewBinding.recyclerView.adapter.takeIf {
                    it is BrandStoreDibsViewHolder.DibsAdapter
                }.let {
                    (it as BrandStoreDibsViewHolder.DibsAdapter).items
                }
                // Same index-and-id matching as the brand response, using the store ids.
                response.items?.forEachIndexed { index, item ->
                    if (index >= 0 &&
                        observer.holder.mDibsItemList.size > index &&
                        item.itemNo == observer.holder.mDibsItemList[index]
                    ) {
                        if (index >= 0 && items.size > index) {
                            with(items[index]) {
                                isDibs = item.status == "Y"
                            }
                        }
                    }
                }
                observer.holder.viewBinding.recyclerView.adapter.also {
                    (it as BrandStoreDibsViewHolder.DibsAdapter).invalidateViews()
                }
            }
        }
    }
}
