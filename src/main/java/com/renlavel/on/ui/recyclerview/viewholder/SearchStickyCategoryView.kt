/*
 * A sticky search header that switches between an expanded grid of main categories and a folded
 * row of main and sub category tabs. It follows the DSearch05SubTabEntity set through
 * stickyHolderEntity by registering listeners on it, and those listeners, bind and
 * onPositionChanged load the entity's selected categories into two adapters and scroll both rows
 * to the current selection. Clicks only write isFolded on the entity. The fold listener then calls
 * setStickyViewShow, which swaps the layouts and switches the adapterType of the one
 * CategoryTabAdapter shared by the grid and the tab row.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.retrofit.converter.converters.DSearch05SubTabEntity
import app.ui.binding.ViewSearchStickyCategoryBinding
import app.decoration.EndPaddingDecoration
import app.decoration.LeadingSpacingDecoration
import app.list.scrollToPositionInCenterDelay
import app.list.performAccessibilityActionIfEnabled
import app.list.setRoleDescription as setupAccessibility
import app.sticky.StickyHolder
import app.sticky.StickyHolderEntity
import app.sticky.StickyHolderFactory
import app.util.DeviceUtils
import com.renlavel.on.ui.recyclerview.viewholder.CategoryTabAdapter
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryUtils.createItemDecoration
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryUtils.getSelectedCategoryViewType
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryUtils.getSelectedSubCategories
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryUtils.getSelectedTabCategories
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryUtils.indexOfSelectedCategory
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryUtils.indexOfSelectedSubCategory

class SearchStickyCategoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StickyHolder {
  /**
   * Backing value for isStickyAttached; nothing in this class reads it beyond that getter.
   */
  private var stickyAttached: Boolean = false
    private var subTabEntity: DSearch05SubTabEntity? = null
        set(value) {
            // The reset listener is removed from the previous entity before the new entity is
            // attached.
            field?.removeSelectedSubTabChangedListener(onResetListener)
            // A null entity registers no listeners, so the view stops reacting to entity events.
            value?.let {
                it.addSelectedSubTabChangedListener(onResetListener)
                it.addFoldStateChangeListener(foldStatusChangeListener)
                it.addMainCategoryChangedListener(mainCategoryChangeListener)
                it.addSubCategoryChangedListener(subCategoryChangeListener)
            }
            field = value
        }

    /** Entities of any other type are stored as null. */
    override var stickyHolderEntity: StickyHolderEntity?
        get() = subTabEntity
        set(value) {
            subTabEntity = value as? DSearch05SubTabEntity
        }
    /**
     * The category view type last applied to the tab decoration; "grid" also decides whether the
     * unfold button is shown.
     */
    private var categoryKey: String? = null
    private var categoryAdapter: CategoryTabAdapter? = null
    private var subTabAdapter: CategoryTabAdapter3? = null
    override val contentView: View = this
    private val binding = ViewSearchStickyCategoryBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * The controller is created on first access to helper, which happens in init after binding has
     * been inflated.
     */
    private val helperLazy = lazy { SubTabController(binding.searchRankingTabGridLayout) }
    private val helper get() = helperLazy.value
    /**
     * On a sub tab change, the tabs are rebound, the entity is collapsed and the decoration
     * spacing is refreshed. The tab categories are then reloaded and impression tracking is reset.
     */
    private val onResetListener: (Int) -> Unit = {
        helper.bindTabs(subTabEntity)
        subTabEntity?.isFolded = true
        refreshCategoryState()
        binding.searchStickyFoldButton.visibility = if (categoryKey == "grid") View.VISIBLE else View.GONE
        categoryAdapter?.categories = subTabEntity?.let { getSelectedTabCategories(it) }
        categoryAdapter?.clearImpressions()
    }
    /**
     * The entity reports folded, so the expanded view is shown only when folded is false.
     */
    private val foldStatusChangeListener: ((Boolean) -> Unit) = {
        setStickyViewShow(!it)
    }
    /**
     * A new main category collapses the view and loads that category's sub categories. The sub tab
     * row returns to its start only when there are sub categories to show.
     */
    private val mainCategoryChangeListener: ((Int) -> Unit) = { position ->
        scrollRecyclerView(binding.searchStickyCateTabRecyclerView, position)
        categoryAdapter?.notifyDataSetChanged()
        val entity = subTabEntity
        entity?.isFolded = true
        val categories = entity?.let { getSelectedSubCategories(it) }
        subTabAdapter?.updateCategories(categories)
        if(!categories.isNullOrEmpty()) {
            scrollRecyclerView(binding.searchStickyCateSubTabRecyclerView, 0)
        }
    }
    private val subCategoryChangeListener: ((Int) -> Unit) = { position ->
        scrollRecyclerView(binding.searchStickyCateSubTabRecyclerView, position)
        subTabAdapter?.notifyDataSetChanged()
    }
    /**
     * A single decoration instance whose spacing fields refreshCategoryState overwrites in place,
     * so it never needs to be removed and added again.
     */
    private val itemDecoration: LeadingSpacingDecoration = LeadingSpacingDecoration()
    /**
     * 66 dp converted with the system density, for example 132 px at density 2.0; it is passed to
     * createItemDecoration.
     */
    private val stickyWidth: Int = (66 * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * Small and large end paddings for the sub tab row's EndPaddingDecoration.
     */
    private val spacingSmall: Int = DeviceUtils.dpToPx(binding.root.context, 4F).toInt()
    private val spacingLarge: Int = DeviceUtils.dpToPx(binding.root.context, 16F).toInt()

    init {
        binding.searchStickyDimView.setOnClickListener { onFoldClick(it) }
        binding.searchStickyIgnoreButton.setOnClickListener { onIgnoreClick(it) }
        binding.searchExpandBottomView.setOnClickListener { onSkipClick(it) }
        binding.searchStickyCloseButton.setOnClickListener { onFoldButtonClick(it) }
        // subTabEntity is still null here, so the tabs are first bound with null.
        helper.bindTabs(subTabEntity)
        binding.searchStickyFoldButton.setOnClickListener { onUnfoldClick(it) }
        // initialize categories
        if (categoryAdapter == null) {
            categoryAdapter = CategoryTabAdapter().apply {
                itemClickListener = { position: Int ->
                    subTabEntity?.onMainCategoryChanged(position)
                }
            }
        }
        // The same adapter instance backs both the grid and the horizontal tab list. The second
        // assignment leaves adapterType as LIST until setStickyViewShow changes it.
        binding.searchCategoryRecyclerView.apply {
            adapter = categoryAdapter?.apply {
                adapterType = CategoryTabAdapter.AdapterType.ADAPTER_TYPE_STICKY_GRID
            }
            // The expanded grid lays out five categories per row.
            layoutManager = GridLayoutManager(binding.root.context, 5)
        }
        binding.searchStickyCateTabRecyclerView.apply {
            adapter = categoryAdapter?.apply {
                adapterType = CategoryTabAdapter.AdapterType.ADAPTER_TYPE_STICKY_LIST
            }
            layoutManager = LinearLayoutManager(
                binding.root.context,
                RecyclerView.HORIZONTAL,
                false)

            // Spacing is zero-configured here and filled in by refreshCategoryState once a view
            // type is known.
            addItemDecoration(itemDecoration)
        }

        if (subTabAdapter == null) {
            subTabAdapter = CategoryTabAdapter3().apply {
                // Sub tab taps go to the entity, which reports back through
                // subCategoryChangeListener.
                onTabSelected = { position: Int -> subTabEntity?.onSubCategoryChanged(position) }
            }
        }
        binding.searchStickyCateSubTabRecyclerView.apply {
            adapter = subTabAdapter
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(EndPaddingDecoration(spacingSmall, spacingLarge))
        }
        binding.searchStickyFoldButton.setupAccessibility()
    }

    /**
     * toggles between the expanded category grid and the folded sticky tab row
     */
    private fun setStickyViewShow(show: Boolean) {
        // Returns early when the expanded scroll view already matches the request, so repeated
        // fold events do no work.
        if (binding.scrollView.isVisible == show) {
            return
        }
        // When show is true the expanded scroll view replaces the folded tab row; when false the
        // tab row replaces it.
        binding.searchStickyCategoryRoot.visibility = if (show) GONE else VISIBLE
        binding.scrollView.visibility = if (show) VISIBLE else GONE
        if (binding.searchStickyCategoryRoot.isVisible) {
            // Accessibility focus follows visibility: the visible list takes it and the hidden
            // one clears it. They swap whenever the view switches.
            binding.searchCategoryRecyclerView.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS)
            binding.searchStickyCateTabRecyclerView.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS)
        } else {
            binding.searchStickyCateTabRecyclerView.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS)
            binding.searchCategoryRecyclerView.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS)
        }
        binding.searchExpandBottomView.visibility = if (show) VISIBLE else GONE
        binding.searchStickyCloseButton.apply{
            isClickable = show
            isFocusable = show
            visibility = if (show) VISIBLE else GONE
        }
        // The shared adapter is switched to grid or list rendering. Its subTab is filled only on
        // the first expansion.
        categoryAdapter?.let {
            if (show) {
                it.adapterType = CategoryTabAdapter.AdapterType.ADAPTER_TYPE_STICKY_GRID
                if (it.subTab == null) {
                    it.subTab = subTabEntity
                }
            } else {
                it.adapterType = CategoryTabAdapter.AdapterType.ADAPTER_TYPE_STICKY_LIST
            }
            it.notifyDataSetChanged()
        }
    }
    /**
     * auto scroll to selected item
     */
    private fun scrollRecyclerView(view: RecyclerView, position: Int) {
        // Position 0 jumps straight to the start. Other positions are centred after a delay,
        // passing whether this view is currently visible.
        if (position == 0) {
            view.scrollToPosition(0)
        } else {
            view.scrollToPositionInCenterDelay(position, visibility == View.VISIBLE)
        }
    }

    /**
     * Positions fall back to 0 when there is no entity or no category list, which takes the
     * scrollRecyclerView jump-to-start path.
     */
    private fun scrollToSelectedTabs() {
        val categories = subTabEntity?.let { getSelectedTabCategories(it) }
        val position = categories?.let { indexOfSelectedCategory(it) } ?: 0
        scrollRecyclerView(binding.searchStickyCateTabRecyclerView, position)
        val subCategories = subTabEntity?.let { getSelectedSubCategories(it) }
        val subPosition = subCategories?.let { indexOfSelectedSubCategory(it) } ?: 0
        scrollRecyclerView(binding.searchStickyCateSubTabRecyclerView, subPosition)
    }

    /**
     * Spacing is recomputed only when the selected view type differs from the cached categoryKey.
     * The first value of the returned pair becomes the left spacing and the second is used for
     * both the middle and right spacing.
     */
    private fun refreshCategoryState() {
        if (categoryKey != subTabEntity?.let { getSelectedCategoryViewType(it) }) {
            categoryKey = subTabEntity?.let { getSelectedCategoryViewType(it) }
            // spacing of the sticky category tab decoration
            val spacing = createItemDecoration(
                contentView.context,
                categoryKey,
                subTabEntity?.let { getSelectedTabCategories(it)?.size } ?: 0,
                stickyWidth
            )
            itemDecoration.leftSpacing = spacing.first
            itemDecoration.middleSpacing = spacing.second
            itemDecoration.rightSpacing = spacing.second
        }
    }

    /**
     * Scrolling uses the stored subTabEntity, not holderEntity. An entity of another type stops
     * after scrolling, leaving the tabs and adapters unchanged.
     */
    override fun bind(holderEntity: StickyHolderEntity?) {
        super.bind(holderEntity)
        scrollToSelectedTabs()
        val entity = holderEntity as? DSearch05SubTabEntity ?: return
        binding.searchStickyFoldButton.visibility = if (getSelectedCategoryViewType(entity) == "grid") VISIBLE else GONE
        helper.bindTabs(entity)
        categoryAdapter?.categories = getSelectedTabCategories(entity)
        subTabAdapter?.updateCategories(getSelectedSubCategories(entity))
        // The layout is synced to the entity's fold state on each bind.
        setStickyViewShow(!entity.isFolded)
    }

    /**
     * A non-empty category list shows the container and an empty one hides it. A null list leaves
     * the container's visibility unchanged but still clears the adapter's categories.
     */
    override fun onPositionChanged(absPos: Int) {
        super.onPositionChanged(absPos)
        categoryAdapter?.let { adapter ->
            val subTab = subTabEntity?.let { getSelectedTabCategories(it) }
            if (subTab != null) {
                binding.searchStickyCategoryContainer.visibility = if (subTab.isNotEmpty()) View.VISIBLE else View.GONE
            }
            adapter.categories = subTab
        }
        subTabAdapter?.updateCategories(subTabEntity?.let { getSelectedSubCategories(it) })
        refreshCategoryState()
        scrollToSelectedTabs()
    }

    override var isStickyAttached: Boolean
        get() = stickyAttached
        set(attached) {
            stickyAttached = attached
        }

    /**
     * A constant -1 is reported as the sticky height.
     */
    override val stickyViewHeight: Int
        get() = -1

    // consumes the click so it does not reach the views below
    private fun onIgnoreClick(view: View) {
    }

    // consumes the click so it does not reach the views below
    private fun onSkipClick(view: View) {
    }

    /**
     * Only the entity's flag is changed; the layout switch happens in foldStatusChangeListener.
     */
    private fun onFoldClick(view: View) {
        subTabEntity?.isFolded = true
    }

    /**
     * Unfolding also goes through the entity, so the view updates only if the entity notifies its
     * fold listener.
     */
    private fun onUnfoldClick(view: View) {
        subTabEntity?.isFolded = false
    }

    private fun onFoldButtonClick(view: View) {
        subTabEntity?.isFolded = true
    }

    /**
     * Each call creates a new view with default attributes and style.
     */
    class StickyViewFactory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return SearchStickyCategoryView(context)
        }
    }
}
