/*
 * Handles error callbacks for the fragment's list by branching on the runtime type of the data
 * passed in, with the first matching check winning and other types ignored. An error placeholder
 * range for inserted master items is applied in a Main-dispatcher coroutine, followed by a call to
 * onNext. A plain placeholder range drops the last data set entry. An exception object shows the
 * network error screen, whose action goes home.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.core.utils.Logger
import com.renlavel.on.main.viewmodel.ChangeDataType
import com.renlavel.on.main.viewmodel.DummyErrorRangeOfDataSet
import com.renlavel.on.main.viewmodel.DummyRangeOfDataSet
import com.renlavel.on.main.viewmodel.RangeOfDataSet
import com.renlavel.on.retrofit.exception.ExceptionInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataSetErrorHandler(private val fragment: LotteCommonRecyclerViewFragment) :
    (Any?, Throwable?) -> Unit {
    override fun invoke(data: Any?, throwable: Throwable?) {
        if (data is DummyErrorRangeOfDataSet) {
            Logger.e("onError data : $data")
            CoroutineScope(Dispatchers.Main).launch {
                if (data.getChangeType() == ChangeDataType.INSERT_MASTER_ITEMS) {
                    // A negative or reversed range ends the coroutine without updating the adapter
                    // or calling onNext.
                    if (data.from < 0 || data.to < 0 || data.from > data.to) return@launch
                    fragment.recyclerViewFragmentBaseAdapter.updateDataSet(data as RangeOfDataSet)
                    fragment.onNext()
                }
            }
        } else if (data is DummyRangeOfDataSet) {
            Logger.e("onError data : $data")
            // This targets the last index, clamped at zero; a data set of 5 removes index 4, and
            // an empty one targets index 0.
            val size = 0.coerceAtLeast(fragment.recyclerViewFragmentBaseAdapter.dataSet.size - 1)
            fragment.recyclerViewFragmentBaseAdapter.dataSet.removeDataSet(size)
            // The removal is reported for the same index, so the adapter and its data set stay
            // aligned.
            fragment.recyclerViewFragmentBaseAdapter.notifyItemRemoved(size)
        } else if (data is ExceptionInterface) {
            fragment.showNetworkError((data as ExceptionInterface).getErrorScreenType()) {
                fragment.goToHome()
            }
        }
    }
}
