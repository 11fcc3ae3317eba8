/*
 * Builds a sticky header with two horizontal tab rows: a category row driven by subTabAdapter and
 * a sub-category row driven by BestTabAdapter2. setTabController stores the controller in
 * stickyEntity and in the base class. The stickyEntity setter reads the UI version type from a
 * BestTabDoubleEntity, restyles both adapters and their decorations, moves the listeners to the
 * new entity and binds the sub-categories. Later sub-tab changes rerun that styling and rebinding,
 * while sub-category changes only move the selection. bind and onPositionChanged sync the
 * sub-category selection from the entity before the base class runs.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.retrofit.converter.converters.async.BestTabDoubleEntity
import com.renlavel.on.retrofit.converter.converters.async.getSelectBestSubCategoryPosition
import app.ui.binding.BestTabDoubleBinding
import app.decoration.LeadingSpacingDecoration
import app.list.smoothScrollToPositionInCenter
import app.sticky.StickyHolder
import app.sticky.StickyHolderEntity
import app.sticky.StickyHolderFactory
import app.sticky.TabController
import util.unbox

class BestTabViewHolder constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : StickyTabViewHolder2(context, attrs, defStyleAttr) {

    /**
     * Creates holders with default attributes for the sticky holder mechanism.
     */
    class BestTabViewHolderFactory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder =
            BestTabViewHolder(context)
    }

    /**
     * The layout is inflated straight into this view, since attachToRoot is true.
     */
    val binding: BestTabDoubleBinding = BestTabDoubleBinding.inflate(LayoutInflater.from(context), this, true)

    private val categoryRecyclerView: RecyclerView = binding.categoryRecyclerView

    /**
     * The base class works on the category row through this property.
     */
    override val recyclerView: RecyclerView
        get() = categoryRecyclerView

    override val subTabAdapter: TabAdapter4 = BestTabAdapter(TabAdapter4.AdapterType.ADAPTER_TYPE_STICKY, null)
    private val subCategoryAdapter: BestTabAdapter2 = BestTabAdapter2(TabAdapter4.AdapterType.ADAPTER_TYPE_STICKY, null)

    // 서브탭 아이템이 바뀔 때
    override val onSelectedSubTabChangedListener: (Int) -> Unit = { position ->
        stickyEntity?.let {
            // For a controller that is not a BestTabDoubleEntity, uiVersionType becomes null and
            // the decorations get an empty mallNo.
            val bestTabDoubleEntity = it as? BestTabDoubleEntity

            uiVersionType = bestTabDoubleEntity?.bestUiVersionType
            (subTabAdapter as? BestTabAdapter)?.setModuleId(uiVersionType)
            subCategoryAdapter.styleType = uiVersionType

            updateCategoryDecoration()
            updateSubCategoryDecoration()

            // The tabs are refreshed before the selected one is scrolled to the centre, so it
            // scrolls to the updated list.
            subTabAdapter.setSubTabEntity(it)
            recyclerView.smoothScrollToPositionInCenter(position, false)

            it.bindBestSubCategory(
                binding.subCategoryRecyclerView,
                subCategoryAdapter
            )
        }
    }

    // 서브 카테고리 아이템이 바뀔 때
    private val subCategoryChangedListener: (Int) -> Unit = { position ->
        subCategoryAdapter.setSelectedPosition(position)
        binding.subCategoryRecyclerView.smoothScrollToPositionInCenter(position, false)
    }

    /**
     * Spacing is given in dp and scaled by the system density; at density 3 the category row gets
     * 18, 30 and 30 px, and the sub-category row 24, 30 and 30 px.
     */
    init {
        categoryRecyclerView.run {
            this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // 카테고리 탭 데코레이션
            this.addItemDecoration(
                LeadingSpacingDecoration(
                    leftSpacing = (6 * Resources.getSystem().displayMetrics.density).toInt(),
                    middleSpacing = (10 * Resources.getSystem().displayMetrics.density).toInt(),
                    rightSpacing = (10 * Resources.getSystem().displayMetrics.density).toInt(),
                )
            )
            adapter = subTabAdapter
        }

        binding.subCategoryRecyclerView.run {
            this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            this.addItemDecoration(
                LeadingSpacingDecoration(
                    leftSpacing = (8 * Resources.getSystem().displayMetrics.density).toInt(),
                    middleSpacing = (10 * Resources.getSystem().displayMetrics.density).toInt(),
                    rightSpacing = (10 * Resources.getSystem().displayMetrics.density).toInt(),
                )
            )
            // Impression logging is enabled only on the sub-category adapter.
            subCategoryAdapter.impressionEnabled = true
            adapter = subCategoryAdapter
        }
    }

    private var stickyEntity: TabController? = null
        set(value) {
            val bestTabDoubleEntity = value as? BestTabDoubleEntity

            // Styling uses the incoming value before the field is assigned, so the old entity
            // plays no part in it.
            uiVersionType = bestTabDoubleEntity?.bestUiVersionType
            (subTabAdapter as? BestTabAdapter)?.setModuleId(uiVersionType)
            subCategoryAdapter.styleType = uiVersionType

            updateCategoryDecoration()
            updateSubCategoryDecoration()

            // The sub-tab listener leaves the previous entity in super.setTabController; the
            // sub-category listener, which exists only for BestTabDoubleEntity, leaves it here.
            value?.addSelectedSubTabChangedListener(onSelectedSubTabChangedListener)
            (field as? BestTabDoubleEntity)?.removeSubCategoryChangedListener(subCategoryChangedListener)

            if (value is BestTabDoubleEntity) {
                value.addSubCategoryChangedListener(subCategoryChangedListener)
            }
            // The field is assigned before setSubTabEntity, so stickyEntity already
            // returns the new entity during that call.
            field = value
            subTabAdapter.setSubTabEntity(value)

            // With a null controller the sub-category row is not rebound and keeps its previous
            // contents.
            value?.let {
                it.bindBestSubCategory(
                    binding.subCategoryRecyclerView,
                    subCategoryAdapter
                )
            }
        }

    /**
     * The base class keeps its own copy too (it syncs the selected tab with the list's scroll), so
     * both are set; adding the same listener again is ignored.
     */
    override fun setTabController(tabController: TabController?) {
        // stickyEntity is set first, so styling and listeners are in place before the base class
        // uses the controller.
        this.stickyEntity = tabController
        super.setTabController(tabController)
    }

    /**
     * Stops any fling, then centres both the selected category and the selected sub-category.
     */
    private val initRecyclerViewPositionListener: (RecyclerView) -> Unit = {
        recyclerView.stopScroll()
        recyclerView.smoothScrollToPositionInCenter(stickyEntity?.selectedTabPosition.unbox(), false)
        binding.subCategoryRecyclerView.smoothScrollToPositionInCenter(subCategoryAdapter.getSelectedPosition(), false)
    }

    /**
     * Hands the centring step to the base class through this override.
     */
    override val initRecyclerViewPositionInBind: (RecyclerView) -> Unit
        get() = initRecyclerViewPositionListener

    override fun bind(holderEntity: StickyHolderEntity?) {
        // The sub-category selection is set before super.bind, so it is already in place when the
        // base class binds.
        subCategoryAdapter.setSelectedPosition((holderEntity as? BestTabDoubleEntity)?.run { getSelectBestSubCategoryPosition() }.unbox())
        super.bind(holderEntity)
    }

    override fun onPositionChanged(position: Int) {
        // Re-reads the selected sub-category from the stored controller each time the position
        // changes.
        subCategoryAdapter.setSelectedPosition((stickyEntity as? BestTabDoubleEntity)?.run { getSelectBestSubCategoryPosition() }.unbox())
        super.onPositionChanged(position)
    }

    /**
     * Shared by the setter, the sub-tab listener and both decoration helpers, which read it as
     * mallNo.
     */
    private var uiVersionType: String? = null

    // 스티커탭 / 서브 카테고리 데코레이션 업데이트
    private fun updateCategoryDecoration() {
        // The category row's leading spacing is 6 dp, matching the left spacing set in init.
        applyDecoration(
            recyclerView = binding.categoryRecyclerView,
            mallNo = uiVersionType.orEmpty(),
            categoryIndex = (6 * Resources.getSystem().displayMetrics.density).toInt(),
        )
    }

    /**
     * The sub-category variant uses 8 dp, again matching its init spacing.
     */
    private fun updateSubCategoryDecoration() {
        applyDecoration(
            recyclerView = binding.subCategoryRecyclerView,
            mallNo = uiVersionType.orEmpty(),
            categoryIndex = (8 * Resources.getSystem().displayMetrics.density).toInt(),
        )
    }
}
