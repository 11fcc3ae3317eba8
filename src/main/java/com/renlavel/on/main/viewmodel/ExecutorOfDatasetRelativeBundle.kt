package com.renlavel.on.main.viewmodel

/**
 * Handed with a tab-like module row (tab menu, keyword tabs, image tabs) to its holder: when a
 * tab is picked, the holder runs [updateDataSetRelative] with the row's event ticket, the row's
 * position in the list and the picked tab index, so the list replaces the rows that belong to
 * the tab.
 */
class ExecutorOfDatasetRelativeBundle(
    val updateDataSetRelative: ((eventTicket: EventTicket, positionOfParent: Int, selectedIndex: Int) -> Unit)?
)
