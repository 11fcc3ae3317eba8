/*
 * Adapts an OnMainActivity into a two-argument function for places that expect a tab-selection
 * callback.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.main.fragment.MainTabItem

/**
 * Function reference invoking OnMainActivity.onTabPageSelected(MainTabItem, Boolean).
 */
internal class TabPageSelectedRef(private val receiver: OnMainActivity) :
    Function2<MainTabItem, Boolean, Unit> {

    /**
     * Passes both arguments unchanged and in order.
     */
    override fun invoke(tab: MainTabItem, isTooltip: Boolean) {
        receiver.onTabPageSelected(tab, isTooltip)
    }
}
