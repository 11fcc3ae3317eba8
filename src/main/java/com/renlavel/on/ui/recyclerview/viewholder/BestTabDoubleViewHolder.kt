/*
 * Shows a two-row tab module: a horizontal category row above a horizontal sub-category row, both
 * driven by the selected BestTabDoubleEntity. bind passes the entity to setSelectedTab. That call
 * restyles both rows from the entity's bestUiVersionType, moves the listeners onto the entity and
 * binds the sub-category row; the scroll callback then recentres both rows. After that, selection
 * changes arrive through categorySelectListener, which refreshes both rows, and subCategoryBinder,
 * which only moves the sub-category selection. selectedTab is the state these callbacks share.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.retrofit.converter.converters.async.BestTabDoubleEntity
import com.renlavel.on.retrofit.converter.converters.async.getSelectBestSubCategoryPosition
import app.ui.binding.BestTabDoubleBinding
import app.decoration.LeadingSpacingDecoration
import app.list.smoothScrollToPositionInCenter
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.sticky.TabController
import util.orZero

class BestTabDoubleViewHolder(private val binding: BestTabDoubleBinding) :
    TabSelectionViewHolder(binding.root) {

    class BestTabDoubleFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return BestTabDoubleViewHolder(
                BestTabDoubleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    private val categoryRecyclerView: RecyclerView
        get() = binding.categoryRecyclerView
    /**
     * The category row uses a BestTabAdapter typed as TabAdapter4, which getSubTabAdapter returns.
     * The sub-category row has its own BestTabAdapter2.
     */
    private val categoryAdapter: TabAdapter4 =
        BestTabAdapter(TabAdapter4.AdapterType.ADAPTER_TYPE_NORMAL, null)
    private val subCategoryAdapter =
        BestTabAdapter2(TabAdapter4.AdapterType.ADAPTER_TYPE_NORMAL, null)

    /**
     * This is the style key taken from the selected entity. A null key reaches applyDecoration as
     * an empty string.
     */
    private var bestUiVersionType: String? = null
    private var selectedTab: TabController? = null

    /**
     * Runs when the selected tab's sub-tab changes. It re-reads the style type from the current
     * entity, restyles both rows, re-feeds the entity to the category adapter, centres the new
     * position and rebinds the sub-category row.
     */
    private val categorySelectListener: (Int) -> Unit = { pos ->
        getSelectedTab()?.run {
            bestUiVersionType = (this as? BestTabDoubleEntity)?.bestUiVersionType
            (getSubTabAdapter() as? BestTabAdapter)?.setModuleId(bestUiVersionType)
            subCategoryAdapter.styleType = bestUiVersionType
            updateCategoryDecoration()
            updateSubCategoryDecoration()
            // Impressions are off only while setSubTabEntity runs, and are enabled again straight
            // after.
            categoryAdapter.setImpressionEnabled(false)
            categoryAdapter.setSubTabEntity(this)
            categoryAdapter.setImpressionEnabled(true)
            categoryRecyclerView.smoothScrollToPositionInCenter(pos, false)
            bindBestSubCategory(
                binding.subCategoryRecyclerView,
                subCategoryAdapter
            )
            // This runs after the sub-category binding, so the bottom margin view follows whatever
            // visibility that binding left on the row.
            updateSubCategoryVisibility()
        }
    }

    /**
     * Only the sub-category selection and scroll change here; the category row is not touched.
     */
    private val subCategoryBinder: (Int) -> Unit = { subPos ->
        subCategoryAdapter.setSelectedPosition(subPos)
        binding.subCategoryRecyclerView.smoothScrollToPositionInCenter(subPos, false)
    }

    /**
     * Recentres both rows on their selected positions; a null position falls back to
     * position 0.
     */
    private val subCategoryScrollListener: (RecyclerView) -> Unit = {
        getRecyclerView().run {
            // Stops any scroll already in progress before the smooth scroll to the selected
            // category starts.
            stopScroll()
            smoothScrollToPositionInCenter(getSelectedTab()?.selectedTabPosition.orZero(), false)
        }
        binding.subCategoryRecyclerView.run {
            smoothScrollToPositionInCenter(
                (getSelectedTab() as? BestTabDoubleEntity)?.getSelectBestSubCategoryPosition().orZero(),
                false
            )
        }
    }

    init {
        // Spacing constants are in dp and are converted with the system display density. At
        // density 2.0, 6 dp becomes 12 px and 10 dp becomes 20 px; toInt drops any fraction.
        binding.categoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                LeadingSpacingDecoration(
                    (LEFT_PADDING_6 * Resources.getSystem().displayMetrics.density).toInt(),
                    (CATEGORY_TOP_SPACE_10 * Resources.getSystem().displayMetrics.density).toInt(),
                    (CATEGORY_BOTTOM_SPACE_10 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            adapter = categoryAdapter
        }
        binding.subCategoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                LeadingSpacingDecoration(
                    (LEFT_PADDING_8 * Resources.getSystem().displayMetrics.density).toInt(),
                    (SUBCATEGORY_TOP_SPACE_10 * Resources.getSystem().displayMetrics.density).toInt(),
                    (SUBCATEGORY_BOTTOM_SPACE_10 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            adapter = subCategoryAdapter
        }
    }

    override fun getScrollToSelectedTab(): (RecyclerView) -> Unit {
        return subCategoryScrollListener
    }

    /**
     * This returns the same lambda instance each time. setSelectedTab needs that, because it
     * removes the listener from the previous tab by passing this value back.
     */
    override fun getOnSubTabSelected(): (Int) -> Unit {
        return categorySelectListener
    }

    override fun getRecyclerView() = binding.categoryRecyclerView

    override fun getSelectedTab(): TabController? {
        return selectedTab
    }

    override fun getSubTabAdapter(): TabAdapter4 {
        return categoryAdapter
    }

    /**
     * The order matters: restyle first, then detach the listeners from the tab still held in
     * selectedTab, attach them to the new tab, and only then store it. A null tab detaches
     * everything and clears the selection and the adapter's entity.
     */
    override fun setSelectedTab(tab: TabController?) {
        bestUiVersionType = (tab as? BestTabDoubleEntity)?.bestUiVersionType
        (getSubTabAdapter() as? BestTabAdapter)?.setModuleId(bestUiVersionType)
        subCategoryAdapter.styleType = bestUiVersionType
        updateCategoryDecoration()
        updateSubCategoryDecoration()
        // The sub-tab and sub-category listeners move from the previous tab to this one.
        selectedTab?.removeSelectedSubTabChangedListener(getOnSubTabSelected())
        (selectedTab as? BestTabDoubleEntity)?.removeSubCategoryChangedListener(subCategoryBinder)
        tab?.addSelectedSubTabChangedListener(getOnSubTabSelected())
        (tab as? BestTabDoubleEntity)?.addSubCategoryChangedListener(subCategoryBinder)
        // From here on, getSelectedTab returns the new tab to both listeners and the scroll
        // callback.
        selectedTab = tab
        getSubTabAdapter().setSubTabEntity(tab)
        tab?.bindBestSubCategory(
            binding.subCategoryRecyclerView,
            subCategoryAdapter
        )
    }

    // 카테고리 데코레이션 적용
    private fun updateCategoryDecoration() {
        // Passes the same 6 dp leading padding that init uses for this row, converted the same
        // way.
        applyDecoration(
            binding.categoryRecyclerView,
            bestUiVersionType.orEmpty(),
            (LEFT_PADDING_6 * Resources.getSystem().displayMetrics.density).toInt(),
        )
    }

    // 서브 카테고리 가시성 업데이트
    private fun updateSubCategoryVisibility() {
        // The bottom margin view is shown or hidden together with the sub-category row.
        binding.subCategoryBottomMarginView.isVisible =
            binding.subCategoryRecyclerView.isVisible
    }

    // 서브 카테고리 데코레이션 적용
    private fun updateSubCategoryDecoration() {
        // Passes the 8 dp leading padding that init uses for the sub-category row.
        applyDecoration(
            binding.subCategoryRecyclerView,
            bestUiVersionType.orEmpty(),
            (LEFT_PADDING_8 * Resources.getSystem().displayMetrics.density).toInt(),
        )
    }

    /**
     * setSelectedTab must run before the scroll callback, so that getSelectedTab returns this item
     * when the callback reads the selected positions.
     */
    override fun bind(item: Any?, position: Int): Boolean {
        if (item !is BestTabDoubleEntity) return false

        setSubtitle(item.moduleId)
        setSelectedTab(item)
        getScrollToSelectedTab().invoke(getRecyclerView())
        return true
    }

    companion object {
        /**
         * Spacing values in dp, converted to pixels with the display density where they are used.
         */
        private const val LEFT_PADDING_6 = 6
        private const val LEFT_PADDING_8 = 8
        private const val CATEGORY_TOP_SPACE_10 = 10
        private const val CATEGORY_BOTTOM_SPACE_10 = 10
        private const val SUBCATEGORY_TOP_SPACE_10 = 10
        private const val SUBCATEGORY_BOTTOM_SPACE_10 = 10
    }
}
