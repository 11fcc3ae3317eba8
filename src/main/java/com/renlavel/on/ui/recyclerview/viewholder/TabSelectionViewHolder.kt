/*
 * Keeps one TabController per holder, moves the sub-tab listener from the old controller to the
 * new one on each change, and then gives the new controller to the sub-tab adapter.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.sticky.TabController

abstract class TabSelectionViewHolder(itemView: View) : ItemViewHolderBase(itemView) {
    private var tab: TabController? = null

    override fun getSelectedTab(): TabController? {
        return tab
    }

    override fun setSelectedTab(value: TabController?) {
        // Removing before adding leaves a single registration even when the same controller is set
        // again.
        tab?.removeSelectedSubTabChangedListener(getOnSubTabSelected())
        value?.addSelectedSubTabChangedListener(getOnSubTabSelected())
        tab = value
        getSubTabAdapter().setSubTabEntity(value)
    }

}
