/*
 * Routes wish results from an observed LiveData to the view holder that watches them, writing the
 * wish flags into the holder's item data before refreshing its views. DibsChangedObserver branches
 * on the holder's concrete type. Three types go to separate handler classes and one to
 * DibsChangedResponseHandler, while the remaining types use private helpers for store and product
 * lists. Two response shapes recur: a status query result listing items with a "Y" or other
 * status, and an IndexedDibsResponse carrying one list index and the new state.
 * DibsResponseHandler serves brand-store holders and updates the BrandStoreItemAdapter's current
 * list.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.common.analytics.entrance.DibsBrandQuery
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.common.analytics.entrance.DibsStoreQuery
import com.renlavel.on.ui.recyclerview.viewholder.storybbs.StoryBbsViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse

/**
 * 찜하기 상태 변경을 받아 관찰 중인 홀더의 처리기로 넘긴다.
 *
 * One observer class serves every holder that watches DibsViewModel.dibsChanged; the holder's
 * type picks the handler that applies the response to its views.
 */
class DibsChangedObserver<H : Any>(
    val holder: H
) : Observer<Any?> {
    /**
     * The casts are unchecked because H is erased, but each one is reached only after the when has
     * matched the holder's type, so the type argument agrees with the holder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Null values are dropped, so every handler and helper below receives a non-null response.
        value ?: return
        // A holder type not listed here ignores every response.
        when (holder) {
            is BrandStoreDibsViewHolder -> DibsResponseHandler(this as DibsChangedObserver<BrandStoreDibsViewHolder>)(value)
            is ProductBestSalesGoodsListViewHolder -> BestSalesDibsChangedHandler(this as DibsChangedObserver<ProductBestSalesGoodsListViewHolder>)(value)
            is BrandBannerViewHolder3 -> BrandBannerDibsResponseHandler(this as DibsChangedObserver<BrandBannerViewHolder3>)(value)
            is ProductBestGoodsListViewHolder -> DibsChangedResponseHandler(holder)(value)
            is ProductBestTenListViewHolder -> onProductDibs(holder, value)
            is StoryBbsViewHolder -> onStoreDibs(holder.trNo, value, { holder.dataSet.isDibs = it; holder.dataSet.isInitDibs = true }) {
                holder.dataSet.isDibs = it
                holder.setDibsBtn()
            }
            is MyStory01ViewHolder -> onStoreDibs(holder.storeNo, value, { holder.dataSet.isDibs = it; holder.dataSet.isInitDibs = true }) {
                holder.dataSet.isDibs = it
                holder.setDibsBtn()
            }
        }
    }

    /**
     * A store's wish state: a status query result for this store sets the state as loaded (no
     * animation), a toggle result (IndexedDibsResponse) sets it as a user change.
     */
    private fun onStoreDibs(trNo: String?, response: Any, loaded: (Boolean) -> Unit, changed: (Boolean) -> Unit) {
        // A null trNo matches nothing, a response that omits this store leaves the state
        // untouched, and any other response type is ignored.
        when (response) {
            is DibsStoreQuery.QueryResponse -> response.items
                ?.firstOrNull { trNo != null && it.itemNo == trNo }
                ?.let {
                    loaded(it.status == "Y")
                    changed(it.status == "Y")
                }
            is IndexedDibsResponse -> changed(response.isDibs)
        }
    }

    /**
     * Product wish states of a list: status results match by seller product number, a toggle
     * result by its index; the list is redrawn afterwards.
     */
    private fun onProductDibs(holder: ProductBestTenListViewHolder, response: Any) {
        // Any status other than "Y" clears the flag, and every entry sharing the same spdNo is
        // updated, so duplicates stay in step.
        when (response) {
            is DibsProductQuery.QueryResponse -> response.items?.forEach { item ->
                holder.pdList?.filter { it.spdNo == item.sellerProductNo }?.forEach { it.isAddWish = item.status == "Y" }
            }
            is IndexedDibsResponse -> holder.pdList?.getOrNull(response.index)?.isAddWish = response.isDibs
            else -> return
        }
        // A full refresh is used because a status result may touch any number of rows.
        holder.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}

/**
 * Applies one response to a BrandStoreDibsViewHolder's list; DibsChangedObserver builds a new
 * instance for every response it forwards.
 */
class DibsResponseHandler(
    private val observer: DibsChangedObserver<BrandStoreDibsViewHolder>
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        when(response) {
            is IndexedDibsResponse -> {
                // The cast fails if the adapter is anything other than a BrandStoreItemAdapter.
                val items = observer.holder.viewBinding.recyclerView.adapter.takeIf {
                    it is BrandStoreItemAdapter
                }.let {
                    (it as BrandStoreItemAdapter).currentList
                }
                // getOrNull leaves the list untouched for an index of -1 or one past the end, e.g.
                // index 5 in a 3-item list.
                items.getOrNull(response.index)?.apply {
                    isWish = response.isDibs
                }
                // Only a non-negative index is redrawn, and only that one row is rebound rather
                // than the whole list.
                if (response.index > -1) {
                    observer.holder.viewBinding.recyclerView.adapter.also {
                        (it as BrandStoreItemAdapter).notifyItemChanged(response.index)
                    }
                }
            }
            is DibsBrandQuery.QueryResponse -> {
                val items = observer.holder.viewBinding.recyclerView.adapter.takeIf {
                    it is BrandStoreItemAdapter
                }.let {
                    (it as BrandStoreItemAdapter).currentList
                }
                // Entries are paired with mDibsItemList by position, not searched. Entry 2 updates
                // item 2 only when its itemNo equals mDibsItemList[2], so the response order must
                // match mDibsItemList for any flag to change.
                response.data?.forEachIndexed { index, loop ->
                    if (index >= 0 &&
                        observer.holder.mDibsItemList.size > index &&
                        loop.itemNo == observer.holder.mDibsItemList[index]
                    ) {
                        if (index >= 0 && items.size > index) {
                            with(items[index]) {
                                isWish = loop.status == "Y"
                            }
                        }
                    }
                }
                // The list is redrawn even when no entry matched.
                observer.holder.viewBinding.recyclerView.adapter.also {
                    (it as BrandStoreItemAdapter).notifyDataSetChanged()
                }
            }

            is DibsStoreQuery.QueryResponse -> {
                val items = observer.holder.viewBinding.recyclerView.adapter.takeIf {
                    it is BrandStoreItemAdapter
                }.let {
                    (it as BrandStoreItemAdapter).currentList
                }
                // Uses the same positional pairing as the brand branch, applied to store query
                // items.
                response.items?.forEachIndexed { index, item ->
                    if (index >= 0 &&
                        observer.holder.mDibsItemList.size > index &&
                        item.itemNo == observer.holder.mDibsItemList[index]
                    ) {
                        if (index >= 0 && items.size > index) {
                            with(items[index]) {
                                isWish = item.status == "Y"
                            }
                        }
                    }
                }
                observer.holder.viewBinding.recyclerView.adapter.also {
                    (it as BrandStoreItemAdapter).notifyDataSetChanged()
                }
            }
        }
    }
}
