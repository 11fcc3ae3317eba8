/*
 * Supplies ViewPager pages from a replaceable tab list: submitTabs swaps the list and notifies,
 * getCount and getItem read it, and MainTabFragmentFactory builds each page with the shared
 * AppLaunchState. Only the visible page is resumed; the others stop at STARTED.
 */
package com.renlavel.on.main.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.renlavel.on.retrofit.model.MainTabItemModel
import app.di2.AppLaunchState

class MainTabPagerAdapter(
    fm: FragmentManager,
    private val mainProperty: AppLaunchState,
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tabs: List<MainTabItemModel> = emptyList()

    fun submitTabs(value: List<MainTabItemModel>) {
        tabs = value
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return tabs.size
    }

    /** Every page is built again after submitTabs, so a changed tab list shows its own pages. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getItem(position: Int): Fragment {
        // The pager only asks for positions below getCount, so the index stays within tabs.
        return MainTabFragmentFactory.createFragment(tabs[position], mainProperty)
    }
}
