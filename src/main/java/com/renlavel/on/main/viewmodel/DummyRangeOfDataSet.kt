package com.renlavel.on.main.viewmodel

import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet

/**
 * The next page of a paged list: its rows go after the current ones, in place of the dummy row that
 * asked for them.
 */
class DummyRangeOfDataSet(targetDataSet: LotteOnDataSet) :
    RangeOfDataSet(dataSet = targetDataSet)
