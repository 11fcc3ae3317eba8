/*
 * Shows a horizontal row of tabs for a SubTabRenewEntity and keeps the entity's selected tab and
 * scroll offset in step with that row. bindView builds the tabs and puts a callback on the entity
 * that repaints this row when a position is pushed in from outside. onItemClick writes a tapped
 * tab back into the entity, reports it through onHolderTabPositionChanged and sends an analytics
 * event. onAppear repaints the row when it is shown.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSubTabPdCombBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

open class SubTabProductCombViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var binding = VhSubTabPdCombBinding.bind(itemView)
    private var tabItems: List<View> = ArrayList()
    lateinit var dataSet: SubTabRenewEntity
    /**
     * Time of the last accepted tab tap. With the 500 ms window below, a tap at 1300 ms that
     * follows one at 1000 ms is dropped.
     */
    private var previousClickTime: Long = 0L
    private val blockDoubleClickTimeMs: Long = 500L
    private val subTabUI = SubTabProductCombUI()

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is SubTabRenewEntity) return false

        dataSet = data

        subTabUI.run {
            tabItems = setTabItem(
                context = itemView.context,
                tabLayout = binding.combTabLayout,
                items = dataSet.items,
                itemClickListener = ::onItemClick
            )
        }

        // Assigning here replaces any callback set by a holder bound earlier to the same entity,
        // so only the most recently bound holder reacts.
        dataSet.onStickyTabPositionChanged = { selectedTabPos, scrolledXPos ->
            dataSet.selectedTabPos = selectedTabPos
            dataSet.scrolledXPos = scrolledXPos

            //큐레이션 타이틀 탭 클릭 시에 탭 스크롤을 초기화 한다.
            binding.tabHorizontalScrollView.scrollTo(0, 0)
            subTabUI.setTabItemBg(tabItems, dataSet.selectedTabPos)
        }

        return true
    }

    override fun onAppear() {
        super.onAppear()

        // Skips a holder that appears before bindView has run, since dataSet is lateinit.
        if (!this::dataSet.isInitialized) return
        if (dataSet.selectedTabPos >= tabItems.size) return //탭 크기 변경할 때 대응.
        //큐레이션 탭이 화면에 나타났을 때에 탭 스크롤을 초기화 한다.
        itemView.post {
            binding.tabHorizontalScrollView.scrollTo(0, 0)
            subTabUI.setTabItemBg(tabItems, dataSet.selectedTabPos)
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    open fun onItemClick(view: View) {
        if (System.currentTimeMillis() - previousClickTime < blockDoubleClickTimeMs) return
        previousClickTime = System.currentTimeMillis()

        // Expects the tapped view's tag to hold its Int index into tabItems.
        val tag: Int = view.tag as Int
        dataSet.selectedTabPos = tag
        // The current scroll offset is saved so that listeners can restore the same view of the
        // row.
        dataSet.scrolledXPos = binding.tabHorizontalScrollView.scrollX
        subTabUI.setTabItemBg(tabItems, dataSet.selectedTabPos)
        dataSet.onHolderTabPositionChanged?.invoke(dataSet.selectedTabPos, dataSet.scrolledXPos)
        // The event reports the title of each tab, kept in its category text view.
        view.context.sendTabSelectEvent(dataSet, tabItems.mapNotNull { it.findViewById<TextView>(R.id.categoryTextView) })
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_sub_tab_pd_comb, parent, false)
            return SubTabProductCombViewHolder(view)
        }
    }
}
