/*
 * Forwards a tab to MainViewModel2.refreshTab, so the view model method can be passed where a
 * (MainTabItem) -> Unit callback is expected.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.main.fragment.MainTabItem
import com.renlavel.on.main.viewmodel.MainViewModel2

/** ViewModel의 refreshTab 호출 위임 */
class RefreshTabFunction(private val receiver: MainViewModel2) : (MainTabItem) -> Unit {
    override fun invoke(tab: MainTabItem) {
        receiver.refreshTab(tab)
    }
}
