package app.sticky

/**
 * Keeps the modules that own a sticky area (a sub tab bar that stays on top while their items
 * scroll by): a converter attaches its entity when it builds the tab bar and detaches it when the
 * module goes away.
 */
interface SubTabListener {
    fun attachModule(stickyHolderEntity: StickyHolderEntity?)

    fun detachModule(stickyHolderEntity: StickyHolderEntity?)
}
