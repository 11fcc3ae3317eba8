package com.renlavel.on.main.viewmodel

import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet

/**
 * Error 뷰 관련하여, 상속하여 확장함
 */
class DummyErrorRangeOfDataSet(targetDataSet: LotteOnDataSet) :
    RangeOfDataSet(dataSet = targetDataSet) {
}
