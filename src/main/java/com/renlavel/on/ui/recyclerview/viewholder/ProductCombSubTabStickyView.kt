/*
 * Builds a horizontally scrolling sub-tab strip inside a sticky layout and keeps its selected tab
 * and scroll offset in the shared SubTabRenewEntity, so another strip bound to the same entity can
 * follow it. setView must run first: it inflates the binding, builds the tabs through
 * ProductCombSubTabUI, and registers onHolderTabPositionChanged so that outside changes restyle
 * and scroll this strip. Clicks and updateSelectedPosition write the new position and offset back
 * to the entity and report them through onStickyTabPositionChanged. Clicks also send a
 * promotion-select analytics event.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhSubTabRenewBinding
import com.renlavel.on.sticky.MainStickyConstraintLayout
import com.renlavel.on.sticky.MainStickyOnAppearListener

open class ProductCombSubTabStickyView {

    private var itemView: MainStickyConstraintLayout? = null
    /**
     * Time of the last accepted click; a later click arriving within blockDoubleClickTimeMs (500
     * ms) of it is dropped.
     */
    private var previousClickTime: Long = 0L
    private lateinit var binding: VhSubTabRenewBinding
    /**
     * Tab views in display order; index i holds tag i, which is the i-th valid item and not the
     * i-th entry of dataSet.items.
     */
    private var tabItems = mutableListOf<TextView>()
    private val blockDoubleClickTimeMs = 500L
    val subTabUI = ProductCombSubTabUI()
    lateinit var dataSet: SubTabRenewEntity
    var adapterPosition = -1

    /**
     * binding and dataSet are lateinit, so calling updateSelectedPosition before this method
     * throws.
     */
    open fun setView(parent: ViewGroup, data: SubTabRenewEntity, adapterPos: Int): MainStickyConstraintLayout?  {
        binding = VhSubTabRenewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        itemView = binding.root
        dataSet = data
        adapterPosition = adapterPos

        itemView?.let { view ->
            tabItems =
                subTabUI.setTabItem(
                    view.context,
                    binding.tabLayout,
                    dataSet.items,
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            onItemClick(v)
                        }
                    }
                )
            subTabUI.setTabItemBg(view.context, tabItems,dataSet.selectedTabPos )
            // Outside changes overwrite the entity fields first and then scroll and restyle from
            // them, so this strip mirrors the one that reported the change.
            dataSet.onHolderTabPositionChanged = { tabPos, scrollX ->
                dataSet.selectedTabPos = tabPos
                dataSet.scrolledXPos = scrollX
                binding.tabHorizontalScrollView.scrollTo(dataSet.scrolledXPos, 0)
                subTabUI.setTabItemBg(view.context, tabItems,dataSet.selectedTabPos)
            }
            binding.tabHorizontalScrollView.scrollTo(dataSet.scrolledXPos, 0)

            // Reapplies the stored offset each time the sticky layout reports it has appeared, so
            // the strip shows the latest offset kept in the entity.
            view.setOnAppearListener(object : MainStickyOnAppearListener {
                override fun onAppear() {
                    binding.tabHorizontalScrollView.scrollTo(dataSet.scrolledXPos, 0)
                }
            })
        }

        return itemView

    }

    open fun onItemClick(view: View) {
        // 빠른 연속 클릭 방지
        if(System.currentTimeMillis() - previousClickTime < blockDoubleClickTimeMs) return
        previousClickTime = System.currentTimeMillis()

        // The tag is the index set in createTabItemTextView, so this cast holds only for tab views
        // built there.
        dataSet.selectedTabPos = view.tag as Int
        itemView?.let {
            // A tap does not scroll the strip, so the current offset is stored as is and handed to
            // the other strip along with the new position.
            dataSet.scrolledXPos = binding.tabHorizontalScrollView.scrollX
            subTabUI.setTabItemBg(it.context, tabItems,dataSet.selectedTabPos)
            dataSet.onStickyTabPositionChanged?.invoke(dataSet.selectedTabPos, dataSet.scrolledXPos)
        }
        sendTabSelectEvent(view.context, dataSet, tabItems)
    }

    private fun sendTabSelectEvent(context: Context, dataSet: SubTabRenewEntity, tabItems: List<TextView>) {
        // No event is sent when the position is outside tabItems.
        val itemText = tabItems.getOrNull(dataSet.selectedTabPos)?.text?.toString()

        itemText?.let { itemTextValue ->
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setCreativeSlot("${dataSet.selectedTabPos + 1}/${tabItems.size}")
                setPromotionId(dataSet.moduleId)
                setCreativeName(itemTextValue)
            }.build().sendFirebaseEvent()
        }
    }

    /**
     * Advances at most one tab when the request is more than one ahead, and otherwise jumps
     * straight to it. For example, from 2 a request for 5 gives 3, while requests for 3 or 1 are
     * taken as they are.
     */
    fun updateSelectedPosition(itemView: View, selectedPosition: Int) {
        if (dataSet.selectedTabPos + 1 < selectedPosition) {
            dataSet.selectedTabPos += 1
        } else {
            dataSet.selectedTabPos  = selectedPosition
        }

        subTabUI.setTabItemBg(itemView.context, tabItems,dataSet.selectedTabPos)

        // -1 means the index has no tab; the offset, scroll and callback are then skipped, and
        // setTabItemBg above also changed nothing.
        val scrollPos = subTabUI.calculateXPos(tabItems, dataSet.selectedTabPos)
        if(scrollPos != -1){
            dataSet.scrolledXPos = scrollPos
            binding.tabHorizontalScrollView.smoothScrollTo(dataSet.scrolledXPos, 0)
            dataSet.onStickyTabPositionChanged?.invoke(dataSet.selectedTabPos, dataSet.scrolledXPos)
        }
    }
}
