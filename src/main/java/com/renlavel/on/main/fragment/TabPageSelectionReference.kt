/*
 * Callback that forwards a selected tab item and its smooth-scroll flag to the fragment's
 * onTabPageSelected.
 */
package com.renlavel.on.main.fragment

internal class TabPageSelectionReference(
    private val fragment: MainBaseFragment,
) : (MainTabItem, Boolean) -> Unit {
    override fun invoke(tabItem: MainTabItem, smoothScroll: Boolean) {
        fragment.onTabPageSelected(tabItem, smoothScroll)
    }
}
