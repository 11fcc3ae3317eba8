/*
 * Forwards TabLayout's selected, unselected and reselected callbacks to optional lambdas, so
 * callers supply only the handlers they need. Each callback passes the tab through unchanged and
 * does nothing when its lambda is null.
 */
package app.util

import com.google.android.material.tabs.TabLayout

/**
 * 함수형 TabLayout.OnTabSelectedListener.
 *
 * 사용 예:
 * tabs.addOnTabSelectedListener(TabSelectionListener(
 *     onTabSelected = { tab -> vpMain.setCurrentItem(tab.position, true) }
 * ))
 */
class TabSelectionListener(
    private val onTabSelected: ((TabLayout.Tab) -> Unit)? = null,
    private val onTabUnselected: ((TabLayout.Tab) -> Unit)? = null,
    private val onTabReselected: ((TabLayout.Tab) -> Unit)? = null,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        onTabSelected?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        onTabUnselected?.invoke(tab)
    }

    /**
     * Fires when the already selected tab is tapped again.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabReselected?.invoke(tab)
    }
}
