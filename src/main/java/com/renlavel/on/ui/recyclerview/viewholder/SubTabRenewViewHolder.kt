/*
 * Binds a SubTabRenewEntity to a horizontal row of TextView tabs built by SubTabUI and keeps the
 * entity's selected tab and scroll offset in step with the row. bindView builds the tabs and
 * installs a callback on the entity for positions pushed from elsewhere. onItemClick records a
 * tapped tab, forwards it through onHolderTabPositionChanged and sends an analytics event. Both
 * the callback and onAppear scroll back to the saved scrolledXPos instead of zero, and every
 * repaint passes mallNo and moduleId to SubTabUI.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSubTabRenewBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

open class SubTabRenewViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = VhSubTabRenewBinding.bind(itemView)

    lateinit var dataSet: SubTabRenewEntity

    /**
     * Set by setTabItem in bindView. These views also supply the tab titles for the analytics
     * event.
     */
    private var tabItems: List<TextView> = ArrayList()

    private var previousClickTime: Long = 0L
    private val blockDoubleClickTimeMs: Long = 500L

    private val subTabUI = SubTabUI()

    override fun bindView(data: Any?, position: Int): Boolean {
        if ( data !is SubTabRenewEntity ) return false

        dataSet = data

        subTabUI.run {
            tabItems = setTabItem(
                activityContext = itemView.context,
                tabLayout = binding.tabLayout,
                prefixNm = dataSet.prefix,
                items = dataSet.items,
                listener = ::onItemClick
            )
        }

        dataSet.onStickyTabPositionChanged = { selectedTabPos, scrolledXPos ->
            dataSet.selectedTabPos = selectedTabPos
            dataSet.scrolledXPos = scrolledXPos

            binding.tabHorizontalScrollView.scrollTo(dataSet.scrolledXPos, 0)
            subTabUI.setTabItemBg(itemView.context, tabItems, dataSet.selectedTabPos, dataSet.mallNo, dataSet.moduleId)
        }

        return true
    }

    override fun onAppear() {
        super.onAppear()

        if (!this::dataSet.isInitialized) return
        // A saved position past the end of a rebuilt, shorter tab list has no view to paint, so
        // nothing is restored.
        if(dataSet.selectedTabPos >= tabItems.size) return //탭 크기 변경할 때 대응.

        // post queues the block on the view's message queue, so it runs after the current call has
        // returned.
        itemView.post {
            binding.tabHorizontalScrollView.scrollTo(dataSet.scrolledXPos, 0)
            subTabUI.setTabItemBg(itemView.context, tabItems, dataSet.selectedTabPos, dataSet.mallNo, dataSet.moduleId)
        }
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    open fun onItemClick(view: View) {
        if ( System.currentTimeMillis() - previousClickTime < blockDoubleClickTimeMs ) return
        previousClickTime = System.currentTimeMillis()

        val tag : Int = view.tag as Int
        dataSet.selectedTabPos = tag
        dataSet.scrolledXPos = binding.tabHorizontalScrollView.scrollX

        subTabUI.setTabItemBg(
            context = itemView.context,
            tabItems = tabItems,
            selectedTabPos = dataSet.selectedTabPos,
            mallNo = dataSet.mallNo,
            moduleId = dataSet.moduleId
        )

        dataSet.onHolderTabPositionChanged?.invoke(dataSet.selectedTabPos, dataSet.scrolledXPos)
        view.context.sendTabSelectEvent(dataSet, tabItems)
    }

    /**
     * Reading this before bindView throws, because dataSet is lateinit.
     */
    val viewHolderDataSet: SubTabRenewEntity
        get() = dataSet

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?,
        ): BaseViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_sub_tab_renew, parent, false)
            return SubTabRenewViewHolder(itemView)
        }
    }

}
