package com.renlavel.on.ui.recyclerview

/**
 * Holds the selected tab index of one tab strip and tells the strip's item views when it changes,
 * so every chip can redraw its selected state. -1 means nothing is selected.
 */
class TabSelectManager {

    var positionSelected: Int = -1

    private val observers = ArrayList<(Int) -> Unit>()

    fun observe(observer: (positionSelected: Int) -> Unit) {
        observers.add(observer)
    }

    fun notifySelector(position: Int) {
        positionSelected = position
        observers.forEach { it.invoke(position) }
    }
}
