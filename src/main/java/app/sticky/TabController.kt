/*
 * Holds a sticky tab bar's tabs, the selected index and a folded flag, and notifies registered
 * lambdas when the index or fold state actually changes. Setting selectedTabPosition flags the
 * matching tab as selected and then calls the sub-tab listeners. Setting isFolded calls the fold
 * listeners. Subclasses can override the two open hooks, and calling super keeps the
 * notifications.
 */
package app.sticky

open class TabController(tabList: List<StickyTabData>, moduleType: ModuleType? = null) : StickyHolderEntity(moduleType) {

    var tabList = tabList

    /**
     * Setting a new value reselects the tabs and tells the listeners. No bounds check: an index
     * outside tabList leaves every tab unselected, but listeners still receive it.
     */
    var selectedTabPosition = 0
        set(index) {
            // Assigning the current value again does nothing, so listeners fire only on real
            // changes; the initial 0 here and true for isFolded are never announced.
            if (field != index) {
                field = index
                onSelectedTabChanged(index)
            }
        }

    var hasMallColor = false
    var isFolded = true
        set(value) {
            if (field != value) {
                field = value
                onFoldStateChanged(value)
            }
        }

    var shouldCheckTabSelectionFromScrolling = false

    private val onSelectedSubTabChangedListenerList = ArrayList<(Int) -> Unit>()
    private val onFoldStateChangeListenerList = ArrayList<(Boolean) -> Unit>()

    open fun onSelectedTabChanged(position: Int) {
        // Flags are updated before the listeners run, so listeners see the new selection; an
        // in-range position leaves exactly one tab selected.
        tabList.forEachIndexed { index, tab ->
            tab.isSelected = position == index
        }
        onSelectedSubTabChangedListenerList.forEach { it.invoke(position) }
    }

    fun addSelectedSubTabChangedListener(listener: (Int) -> Unit) {
        // Duplicates are found by equality, so the same lambda instance is kept once, but two
        // separately created lambdas are both added.
        if (!onSelectedSubTabChangedListenerList.contains(listener)) {
            onSelectedSubTabChangedListenerList.add(listener)
        }
    }

    fun removeSelectedSubTabChangedListener(listener: (Int) -> Unit) {
        onSelectedSubTabChangedListenerList.remove(listener)
    }

    open fun onFoldStateChanged(isFolded: Boolean) {
        onFoldStateChangeListenerList.forEach { it.invoke(isFolded) }
    }

    fun addFoldStateChangeListener(listener: (Boolean) -> Unit) {
        if (!onFoldStateChangeListenerList.contains(listener)) {
            onFoldStateChangeListenerList.add(listener)
        }
    }
}
