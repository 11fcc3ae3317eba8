/*
 * Orders items by deliverySortIndex; every item must be a DvListData, or the cast throws
 * ClassCastException.
 */
package com.renlavel.on.product.ui.view.customview

import com.renlavel.on.product.retrofit.model.DvListData

class DeliverySortIndexComparator<T>() : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as DvListData).deliverySortIndex, (o2 as DvListData).deliverySortIndex)
    }
}
