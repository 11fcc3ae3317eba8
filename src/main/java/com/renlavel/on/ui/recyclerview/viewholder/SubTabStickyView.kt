/*
 * Inflates a tab row into a MainStickyConstraintLayout, fills it with tab views through SubTabUI,
 * and keeps the selected tab and horizontal scroll offset in the shared SubTabRenewEntity.
 * Selection flows both ways: the view installs onHolderTabPositionChanged so a position can be
 * pushed in, and calls onStickyTabPositionChanged when its own clicks or updateSelectedPosition
 * change it. setView must run first, because every other method reads its lateinit fields.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSubTabRenewBinding
import com.renlavel.on.sticky.MainStickyConstraintLayout
import com.renlavel.on.sticky.MainStickyOnAppearListener

open class SubTabStickyView {
    private lateinit var binding: VhSubTabRenewBinding
    lateinit var dataSet: SubTabRenewEntity
    private lateinit var itemView: MainStickyConstraintLayout
    /**
     * Time of the last accepted click in milliseconds; 0 lets the first click through.
     */
    private var previousClickTime = 0L
    private val blockDoubleClickTimeMs = 500L
    private var tabItems: List<TextView> = listOf()
    var adapterPosition: Int = -1

    private val subTabUI = SubTabUI()
    open fun setView(
        parent: ViewGroup,
        data: SubTabRenewEntity,
        adapterPos: Int
    ): MainStickyConstraintLayout? {
        itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.vh_sub_tab_renew, parent, false) as MainStickyConstraintLayout
        binding = VhSubTabRenewBinding.bind(itemView)

        dataSet = data
        adapterPosition = adapterPos
        tabItems = subTabUI.setTabItem(
            itemView.context, binding.tabLayout, dataSet.prefix, dataSet.items,
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@SubTabStickyView.onItemClick(view)
                }
            }
        )
        subTabUI.setTabItemBg(
            itemView.context,
            tabItems,
            dataSet.selectedTabPos,
            dataSet.mallNo,
            dataSet.moduleId
        )

        // Replaces any earlier callback on the entity, so only the latest view built for this
        // entity gets pushed positions; it applies them without calling onStickyTabPositionChanged
        // back.
        dataSet.onHolderTabPositionChanged = { selectedTabPos, scrolledXPos ->

            dataSet.selectedTabPos = selectedTabPos
            dataSet.scrolledXPos = scrolledXPos

            binding.tabHorizontalScrollView.scrollTo(dataSet.scrolledXPos, 0)

            subTabUI.setTabItemBg(
                itemView.context,
                tabItems,
                dataSet.selectedTabPos,
                dataSet.mallNo,
                dataSet.moduleId
            )
        }

        // The saved offset is applied now and again each time the layout reports it has appeared.
        binding.tabHorizontalScrollView.scrollTo(dataSet.scrolledXPos, 0)
        itemView.setOnAppearListener(object : MainStickyOnAppearListener {
            override fun onAppear() {
                binding.tabHorizontalScrollView.scrollTo(dataSet.scrolledXPos, 0)
            }
        })

        return itemView
    }

    fun updateSelectedPosition(itemView: View, selectedPosition: Int) {
        dataSet.selectedTabPos = selectedPosition

        subTabUI.setTabItemBg(
            itemView.context,
            tabItems,
            dataSet.selectedTabPos,
            dataSet.mallNo,
            dataSet.moduleId
        )
        val xPos = subTabUI.calculateXPos(itemView.context, tabItems, dataSet.selectedTabPos)
        // -1 means no position was found, so the offset and listener are skipped although the
        // highlight has already changed.
        if (xPos != -1) {
            dataSet.scrolledXPos = xPos
            binding.tabHorizontalScrollView.smoothScrollTo(dataSet.scrolledXPos, 0)
            dataSet.onStickyTabPositionChanged?.let { func ->
                func(dataSet.selectedTabPos, dataSet.scrolledXPos)
            }
        }
    }

    open fun onItemClick(view: View) {

        // ignore clicks arriving too soon after the previous one
        if (System.currentTimeMillis() - previousClickTime < blockDoubleClickTimeMs) {
            return
        }

        previousClickTime = System.currentTimeMillis()

        // Tab views carry their position as an Int tag; the current scroll offset is saved so the
        // listener can mirror it.
        dataSet.selectedTabPos = view.tag as Int
        dataSet.scrolledXPos = binding.tabHorizontalScrollView.scrollX

        subTabUI.setTabItemBg(
            itemView.context,
            tabItems,
            dataSet.selectedTabPos,
            dataSet.mallNo,
            dataSet.moduleId
        )

        dataSet.onStickyTabPositionChanged?.let { func ->
            func(dataSet.selectedTabPos, dataSet.scrolledXPos)
        }

        // Sent only after the entity and highlight are updated.
        view.context.sendTabSelectEvent(dataSet, tabItems)
    }
}
