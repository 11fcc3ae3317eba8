/*
 * Applies a range update from the view model to the fragment's list. For a placeholder range it
 * first removes the trailing placeholder item, renumbers the incoming master items to follow the
 * existing data set and passes them to the view model's cache. It then launches a Main-dispatcher
 * coroutine: a full change rebuilds the recycler view and replaces the data set, while a partial
 * change is range-checked, applied through updateDataSet and, for placeholders, followed by
 * onNext. Sticky header view holders are refreshed from the new data set's sticky module info in
 * both paths.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.main.viewmodel.ChangeDataType
import com.renlavel.on.main.viewmodel.DummyRangeOfDataSet
import com.renlavel.on.main.viewmodel.RangeOfDataSet
import com.renlavel.on.sample.paging.legacy.findLastViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RangeDataSetHandler(private val fragment: LotteCommonRecyclerViewFragment): (Any) -> Unit {
    override fun invoke(data: Any) {
        if (data is RangeOfDataSet) {
            if (data is DummyRangeOfDataSet) {
                // 이전 데이터의 말단에 위치한 dummy 뷰 삭제
                val size = (fragment.recyclerViewFragmentBaseAdapter.items?.size ?: 1) - 1
                // An empty list gives -1 and skips removal; with 3 items, index 2 is removed and
                // reported.
                if (size >= 0) {
                    fragment.recyclerViewFragmentBaseAdapter.items?.removeAt(size)
                    fragment.recyclerViewFragmentBaseAdapter.notifyItemRemoved(size)
                }
                // Incoming master indexes are offset past the current last index; with 4 entries,
                // maxIndex is 3, so indexes 0 and 1 become 4 and 5.
                val maxIndex = 0.coerceAtLeast(fragment.recyclerViewFragmentBaseAdapter.dataSet.size - 1)
                for (masterItem in data.getTargetDataSet().getMasterItems()) {
                    masterItem.masterDataIndex = maxIndex + 1 + masterItem.masterDataIndex
                }
                // This call must follow the loop so the cache receives the renumbered indexes.
                fragment.mViewModel.rearrangeDataSetCache(data.getTargetDataSet().getMasterItems())
            }
            // The placeholder preparation above runs on the calling thread before this launch,
            // while all adapter changes below run in the Main-dispatcher coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                // A full change discards the current view state: the recycler view is
                // re-initialised, the data set is replaced and every item is re-bound.
                if (data.isAllChanged()) {
                    fragment.initRecyclerView()
                    fragment.recyclerViewFragmentBaseAdapter.setDataSet(data.getTargetDataSet())
                    fragment.recyclerViewFragmentBaseAdapter.notifyDataSetChanged()

                    data.getTargetDataSet().getStickyModuleInfo()?.let { stickyModuleInfo ->
                        fragment.stickyViewHolder?.initDataForStickyView(stickyModuleInfo)
                        // sticky 펼치기/접기 동작여부를 지정한다.
                        fragment.stickyViewHolder?.setInvisibleSticky(data.getTargetDataSet().isInvisibleSticky())
                        fragment.stickyO4OViewHolder?.initDataForStickyView(stickyModuleInfo)
                    }

                } else {
                    // Negative or reversed bounds stop this update, so neither the sticky state
                    // nor the adapter changes and onNext is not called.
                    if (data.from < 0 || data.to < 0 || data.from > data.to) return@launch
                    // For expand or fold, sticky positions and visibility are updated before the
                    // adapter applies the range.
                    if (data.getChangeType() == ChangeDataType.EXPAND || data.getChangeType() == ChangeDataType.FOLD) {
                        fragment.stickyViewHolder?.updatePositionList(data.getChangeType(), data.getStickyCategoryPosition())
                        fragment.stickyViewHolder?.setInvisibleSticky(data.getTargetDataSet().isInvisibleSticky())
                    }
                    fragment.recyclerViewFragmentBaseAdapter.updateDataSet(data)
                    //바로 이동 문구
                    data.getTargetDataSet().getStickyModuleInfo()?.let { stickyModuleInfo ->
                        fragment.stickyViewHolder?.initDataForStickyView(stickyModuleInfo)
                        // sticky 펼치기/접기 동작여부를 지정한다.
                        fragment.stickyViewHolder?.setInvisibleSticky(data.getTargetDataSet().isInvisibleSticky())
                        fragment.stickyO4OViewHolder?.initDataForStickyView(stickyModuleInfo)
                    }

                    fragment.baseFragmentRecyclerView?.findLastViewHolder()
                    // Only placeholder ranges call onNext, and only after their range has been
                    // applied to the adapter.
                    if (data is DummyRangeOfDataSet) {
                        fragment.onNext()
                    }
                }
            }
        }
    }
}
