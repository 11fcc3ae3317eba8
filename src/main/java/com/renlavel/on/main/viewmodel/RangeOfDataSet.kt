package com.renlavel.on.main.viewmodel

import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet

/**
 * A change of the list that covers the rows from..to (both inclusive) of the current data set, to be
 * replaced by the rows of dataSet. allChanged asks for the whole list to be rebuilt from dataSet
 * instead. stickyCategoryPosition is the sticky tab position an expand or fold applies to.
 */
open class RangeOfDataSet(
    val from: Int = -1,
    val to: Int = -1,
    private val allChanged: Boolean = false,
    private val changeDataType: ChangeDataType = ChangeDataType.NONE,
    private val dataSet: LotteOnDataSet,
    private val stickyCategoryPosition: Int = -1
) {
    fun getTargetDataSet(): LotteOnDataSet = dataSet

    fun getChangeType(): ChangeDataType = changeDataType

    fun isAllChanged(): Boolean = allChanged

    fun getStickyCategoryPosition(): Int = stickyCategoryPosition

    override fun toString(): String =
        "RangeOfDataSet(from=$from, to=$to, allChanged=$allChanged, changeType=$changeDataType)"
}
