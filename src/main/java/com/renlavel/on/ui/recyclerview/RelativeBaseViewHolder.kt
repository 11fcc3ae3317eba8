package com.renlavel.on.ui.recyclerview

import android.view.View
import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.main.viewmodel.ExecutorOfDatasetRelativeBundle

/**
 * A holder of a tab-like row (tab menu, keyword tabs, image tabs) whose taps change the rows that
 * follow it: besides the data it is bound with the list's relative-update bundle and the row's
 * event ticket. Bound through the plain bindView, it gets neither, and its taps then only change
 * the row itself.
 */
abstract class RelativeBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {

    abstract fun bindView(
        data: Any?,
        position: Int,
        executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle?,
        eventTicket: EventTicket?,
    ): Boolean

    override fun bindView(data: Any?, position: Int): Boolean = bindView(data, position, null, null)
}
