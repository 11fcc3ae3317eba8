/*
 * Binds a DealCategoryEntity to a horizontal, selectable list of deal categories and keeps the
 * selection in step with a sticky tab. Each successful bind sets dataSet, rewires the shared
 * adapter's click listener and data, and restores the saved selection. A tap builds a DDeal01
 * request for that category, hands it to the entity's updateCallBack, then marks, stores and
 * centers the choice. The first bind of an entity requests the first category once, and both
 * bindView and onAppear register the entity as DEAL_CAT_LIST sticky data.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.DealCategoryViewBinding
import com.renlavel.on.ext.scrollToPositionInCenter
import app.injection.ViewModelFactory
import com.renlavel.on.main.viewmodel.ChangeDataType
import com.renlavel.on.retrofit.converter.entity.DealCategoryEntity
import com.renlavel.on.retrofit.request.model.DDeal01
import com.renlavel.on.sticky.MainStickyData
import com.renlavel.on.sticky.MainStickyType
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx

class DealCategoryViewHolder(private val binding: DealCategoryViewBinding) : BaseViewHolder(binding.root) {
    /**
     * Created once in init and reused across binds; only its listener and data change per bind.
     */
    private var adapter: DealCategoryAdapter

    // Half of the item margin, to the left, so the centered item leaves room for its neighbour
    private val scrollOffsetX = -(itemView.context.convertDpToPx(14f).toInt() * 0.5f).toInt()

    init {
        // The 14dp decoration is added once here, since RecyclerView keeps every decoration added
        // and adding it in bindView would stack margins on each rebind.
        val margin = itemView.context.convertDpToPx(14f).toInt()
        binding.horizontalRecyclerView.addItemDecoration(HorizontalMarginDecoration(margin))
        adapter = DealCategoryAdapter(false)
    }

    /**
     * Returns false, leaving dataSet unchanged, when data is not a DealCategoryEntity or its
     * categoryList is null or empty.
     */
    override fun bindView(data: Any?, position: Int): Boolean = with(data) {
        if (this !is DealCategoryEntity) return@with false
        val dealCategoryList = this.categoryList ?: emptyList()
        if (dealCategoryList.isEmpty()) return@with false
        dataSet = this

        adapter.apply {
            setListener(object : OnDealCategoryItemClickListener {
                override fun onDealCategoryItemClick(adapter: DealCategoryAdapter, position: Int) {
                    val data = adapter.getItem(position)
                    // Page 1 of the tapped category; null shop numbers become empty strings and a
                    // missing abValue falls back to "a".
                    val deal = DDeal01(data.dshopNo ?: "", data.rnkhDshopNo ?: "", pageNo = 1, abTestVariation = (itemView.context.applicationContext as LotteOnApplication).configValue.abValue ?: "a")
                    dataSet.updateCallBack?.invoke(this@with.requestId, adapterPosition, 1, ChangeDataType.UPDATE, deal, false, 0, this@with.areaId)
                    adapter.updateSelectedItem(position)
                    // Stored on the entity so later binds and onAppear can restore the same
                    // selection.
                    dataSet.selectedPosition = position
                    // Tells the sticky tab about the change; onStickyTabPositionChanged covers the
                    // opposite direction.
                    dataSet.onHolderTabPositionChanged?.invoke(position)
                    binding.horizontalRecyclerView.scrollToPositionInCenter(position, true, scrollOffsetX)
                }
            })
            setData(dealCategoryList)
        }

        binding.horizontalRecyclerView.apply {
            // A fresh layout manager each bind drops the old scroll state, which is why the saved
            // selection is re-centered just below.
            val linearLayoutManager = LinearLayoutManager(itemView.context)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            layoutManager = linearLayoutManager
            adapter = this@DealCategoryViewHolder.adapter
            this@DealCategoryViewHolder.adapter.updateSelectedItem(selectedPosition) // RecyclerView 위치와 상관없는 단순 Adapter의 변동값
            binding.horizontalRecyclerView.scrollToPositionInCenter(selectedPosition, false, scrollOffsetX)
        }

        // isRequest lives on the entity, so the request for item 0 fires only on its first bind,
        // not on every rebind.
        if (!dataSet.isRequest) {
            val data = adapter.getItem(0)
            val deal = DDeal01(data.dshopNo ?: "", data.rnkhDshopNo ?: "", pageNo = 1, abTestVariation = (itemView.context.applicationContext as LotteOnApplication).configValue.abValue ?: "a")
            dataSet.updateCallBack?.invoke(this@with.requestId, adapterPosition, 1, ChangeDataType.UPDATE, deal, false, 0, this@with.areaId)
            dataSet.isRequest = true
        }
        dataSet.uuid?.let { uuid ->
            if (position >= 0) {
                dataSet.registerDataCallBack?.invoke(uuid, adapterPosition, MainStickyType.DEAL_CAT_LIST, MainStickyData.Deal(dataSet))
            }
        }
        // Replaced on every bind, so only the latest holder follows the sticky tab; unlike a tap
        // it neither sends a request nor updates selectedPosition.
        dataSet.onStickyTabPositionChanged = {
            adapter.updateSelectedItem(it)
            binding.horizontalRecyclerView.scrollToPositionInCenter(it, false, scrollOffsetX)
        }
        true
    }

    override fun onAppear() {
        super.onAppear()
        // onAppear can come before any successful bind, and reading an unset lateinit property
        // would throw.
        if (!::dataSet.isInitialized) return

        // 화면을 벗어나서 재생성되면서 레이아웃이 초기화되므로 해당 ViewHolder 가 화면에 나타날 때 레이아웃처리 호출
        binding.horizontalRecyclerView.scrollToPositionInCenter(dataSet.selectedPosition, false, scrollOffsetX)

        // Re-registers on each appearance, without the non-negative position check that bindView
        // applies.
        dataSet.uuid?.let { uuid ->
            dataSet.registerDataCallBack?.invoke(uuid, adapterPosition, MainStickyType.DEAL_CAT_LIST, MainStickyData.Deal(dataSet))
        }
    }

    /**
     * Category taps go through the adapter listener, so the holder ignores its own clicks.
     */
    override fun onClick(v: View) {
        return
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // Not attached to parent here because RecyclerView adds the holder's view itself.
            val binding = DealCategoryViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DealCategoryViewHolder(binding)
        }
    }

    /**
     * Throws if called before a successful bind has set dataSet.
     */
    fun getViewHolderDataSet(): DealCategoryEntity {
        return dataSet
    }

    private lateinit var dataSet: DealCategoryEntity
}
