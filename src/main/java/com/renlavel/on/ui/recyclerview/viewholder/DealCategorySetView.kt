/*
 * Builds the sticky deal-category tab strip. It inflates a layout, fills its horizontal
 * RecyclerView with a sticky-style DealCategoryAdapter and keeps the selection in step across
 * clicks, external changes and appearance. A click builds a DDeal01 request, reports it through
 * data.updateCallBack, and then records the selection in both the adapter and the entity. It also
 * notifies onStickyTabPositionChanged and listenerMainSticky and scrolls the tab toward the
 * centre. The method returns null when there are no categories.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.ext.scrollToPositionInCenter
import com.renlavel.on.main.viewmodel.ChangeDataType
import com.renlavel.on.retrofit.converter.entity.DealCategoryEntity
import com.renlavel.on.retrofit.request.model.DDeal01
import com.renlavel.on.sticky.MainStickyConstraintLayout
import com.renlavel.on.sticky.MainStickyOnTabItemClickListener
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx

class DealCategorySetView {
    /**
     * Holds the layout built by the latest setView call, and each call replaces it.
     */
    private var itemView : MainStickyConstraintLayout? = null

    fun setView(parent: ViewGroup, data: DealCategoryEntity, adapterPos: Int, listenerMainSticky: MainStickyOnTabItemClickListener): MainStickyConstraintLayout? {
        val list = data.categoryList ?: listOf()
        // A null or empty categoryList produces no view.
        if (list.isEmpty()) {
            return null
        }

        val layout: MainStickyConstraintLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.deal_category_view, null, false) as MainStickyConstraintLayout
        this.itemView = layout

        val recyclerView: RecyclerView = layout.findViewById(R.id.horizontalRecyclerView)
        // Item margin from convertDpToPx of 16dp, and multiplying by 1f leaves it unchanged.
        val padding = (convertDpToPx(recyclerView.context, 16.0f) * 1f).toInt()
        // Negative half of the margin, passed as limitDx to every centring scroll. For example, a
        // margin of 48 gives -24.
        var center = -(padding * 0.5f).toInt()

        val adapter = DealCategoryAdapter(true)
        adapter.setListener(object : OnDealCategoryItemClickListener {
            override fun onDealCategoryItemClick(adapter: DealCategoryAdapter, position: Int) {
                val item = adapter.getItem(position)
                // A missing shop number is sent as an empty string.
                val dshopNo = item.dshopNo ?: ""
                val rnkhDshopNo = item.rnkhDshopNo ?: ""
                val dDeal01 = DDeal01(
                    ctcoDshopNo = dshopNo,
                    ctcoRnkhDshopNo = rnkhDshopNo,
                    selectedTabPosition = 1,
                    abTestMain = (layout.context.applicationContext as LotteOnApplication).configValue.abTestMain
                )
                // The update request is reported before the local selection changes.
                data.updateCallBack?.invoke(data.requestId, adapterPos, 1, ChangeDataType.UPDATE, dDeal01, false, 0, data.areaId)
                adapter.updateSelectedItem(position)
                // The choice is stored on the entity as well, so the appear listener and later
                // setView calls restore it.
                data.selectedPosition = position
                data.onStickyTabPositionChanged?.invoke(position)

                // 선택된 아이템 스티키 가운데로 변경(스크롤)
                recyclerView.scrollToPositionInCenter(position = position, smooth = true, limitDx = center)

                // The sticky container is told about the click last.
                listenerMainSticky.onTabItemClick(position, 0)
            }
        })

        adapter.setData(list)
        recyclerView.apply {
            this.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            this.addItemDecoration(
                HorizontalMarginDecoration(
                    margin = padding
                )
            )
            this.adapter = adapter
        }

        // Selects the stored tab (or the first one) at start and centres it without animation.
        val initialPosition = data.selectedPosition.takeIf { it in list.indices } ?: 0
        adapter.updateSelectedItem(initialPosition)
        recyclerView.scrollToPositionInCenter(position = initialPosition, smooth = false, limitDx = center)
        // Selection changes coming from outside the strip update the adapter and scroll smoothly,
        // without sending a request.
        data.setOnHolderTabPositionChanged { position ->
            adapter.updateSelectedItem(position)
            recyclerView.scrollToPositionInCenter(position = position, smooth = true, limitDx = center)
        } // 외부 카테고리 변경

        // Re-centre the selected tab when the sticky view appears
        layout.setOnAppearListener {
            // Reads the entity at appear time, so the latest click is used. A position outside the
            // list skips the scroll.
            val position = data.selectedPosition
            if (position in list.indices) {
                recyclerView.scrollToPositionInCenter(position = position, smooth = false, limitDx = center)
            }
        }
        // Returns the layout built in this call.
        return this.itemView
    }

}
