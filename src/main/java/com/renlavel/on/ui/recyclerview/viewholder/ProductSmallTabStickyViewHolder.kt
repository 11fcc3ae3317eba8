/*
 * Builds a sticky tab header with two horizontal rows. The main row uses recyclerView with
 * subTabAdapter, and the sub-category row uses subRecyclerView with a ProductSmalltabAdapter. When
 * a ProductSmalltabTwoEntity becomes the tab controller, this holder listens to it, so
 * sub-category changes coming from the entity select and center the matching sub-tab. Selecting a
 * main tab syncs the sub-category selection, hands the entity to the main adapter, centers the tab
 * and rebuilds the sub-category row. Other TabController types get only the base behaviour plus
 * setSubCategoryTab.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.LeadingSpacingDecoration
import app.list.smoothScrollToPositionInCenter
import app.sticky.StickyHolder
import app.sticky.StickyHolderFactory
import app.sticky.TabController
import app.ui.binding.ProductTabMixSubTabBinding
import app.util.AppHelpers
import viewutil.ViewPaddingUtils
import com.renlavel.on.retrofit.converter.converters.async.ProductSmalltabTwoEntity
import com.renlavel.on.retrofit.converter.converters.async.getSelectSubCategoryPosition
import com.renlavel.on.retrofit.converter.converters.async.setSubCategoryTab
import kotlin.math.roundToInt

/**
 * The default arguments let Factory build it from a context alone.
 */
class ProductSmallTabStickyViewHolder(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : StickyTabViewHolder2(context, attrs, defStyleAttr) {

    /**
     * 엔티티 설정 시 탭/서브 카테고리 리스너 등록 및 서브 카테고리 탭 갱신
     */
    override fun setTabController(tabController: TabController?) {
        // The base moves the sub-tab listener before storing the entity; the sub-category listener
        // leaves the previous entity here.
        (stickyHolderEntity as? ProductSmalltabTwoEntity)?.removeSubCategoryChangedListener(onSubCategoryChangedListener)
        // After the removal above, only the current entity can notify this holder.
        if (tabController is ProductSmalltabTwoEntity)
            tabController.addSubCategoryChangedListener(onSubCategoryChangedListener)
        super.setTabController(tabController)
        // Runs after the base has stored the controller, so the sub-category row is rebuilt for
        // the new one.
        tabController?.setSubCategoryTab(binding.subRecyclerView, tabAdapter)
    }

    /**
     * Inflated into this view. It is declared before recyclerView, which reads it during
     * initialization.
     */
    val binding = ProductTabMixSubTabBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * For entity types other than ProductSmalltabTwoEntity, only onSelectedTabChanged runs.
     */
    override val onSelectedSubTabChangedListener: ((Int) -> Unit) =  { position ->
        onSelectedTabChanged(position)
        (stickyHolderEntity as? ProductSmalltabTwoEntity)?.let { entity ->
            subTabAdapter.setSubTabEntity(entity)
            recyclerView.smoothScrollToPositionInCenter(position, false)
            entity.setSubCategoryTab(binding.subRecyclerView, tabAdapter)
        }
    }

    override val recyclerView: RecyclerView = binding.recyclerView

    /**
     * Stops any running scroll before centering. A null selected position is unboxed through
     * AppHelpers.unboxInt.
     */
    override val initRecyclerViewPositionInBind: ((RecyclerView) -> Unit) = {
        recyclerView.stopScroll()
        recyclerView.smoothScrollToPositionInCenter(AppHelpers.unboxInt((stickyHolderEntity as? TabController)?.selectedTabPosition), false)
        binding.subRecyclerView.smoothScrollToPositionInCenter(tabAdapter.getSelectedPosition(), false)
    }

    override val subTabAdapter: TabAdapter4 = SmallTabViewHolderFactory(TabAdapter4.AdapterType.ADAPTER_TYPE_STICKY)

    /**
     * Kept as one instance so that the removal in setTabController matches the listener that was
     * added.
     */
    private val onSubCategoryChangedListener = { pos: Int ->
            tabAdapter.setSelectedPosition(pos)
            binding.subRecyclerView.smoothScrollToPositionInCenter(pos, false)
    }

    private val tabAdapter: ProductSmalltabAdapter = ProductSmalltabAdapter(TabAdapter4.AdapterType.ADAPTER_TYPE_STICKY)

    init {
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // A 6dp leading gap from the system display density, for example 18px at density 3.0. The
        // padding below adds 8dp, which is 24px at the same density.
        recyclerView.addItemDecoration(
            LeadingSpacingDecoration((6 * Resources.getSystem().displayMetrics.density).roundToInt())
        )
        ViewPaddingUtils.setPadding(recyclerView, 0, 0, 0, (Resources.getSystem().displayMetrics.density * 8F).roundToInt())
        recyclerView.adapter = subTabAdapter

        binding.subRecyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The sub-category row uses an 8dp leading gap, for example 24px at density 3.0.
        binding.subRecyclerView.addItemDecoration(
            LeadingSpacingDecoration((8F * Resources.getSystem().displayMetrics.density).roundToInt())
        )
        binding.subRecyclerView.adapter = tabAdapter
    }

    private fun onSelectedTabChanged(position: Int) {
        // Null for other entity types. Syncs the sub-category selection before the tab change is
        // handled.
        val sub = (stickyHolderEntity as? ProductSmalltabTwoEntity)?.getSelectSubCategoryPosition()
        // A null position, as with other entity types, goes through AppHelpers.unboxInt.
        tabAdapter.setSelectedPosition(AppHelpers.unboxInt(sub))
    }

    class Factory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return ProductSmallTabStickyViewHolder(context)
        }
    }
}
