/*
 * Shows a search category header with two horizontal tab rows, main categories and subcategories,
 * both driven by a DSearch05SubTabEntity. Binding stores the entity, moves the change listeners
 * onto it, loads both lists and their selected indices, updates the main row's spacing, gives the
 * lists to the two adapters and scrolls each row to its selection. Tab clicks are passed to the
 * bound entity. Category changes that the entity reports through its listeners come back into
 * onMainCategorySelected or onSubCategorySelected. Those methods refresh the rows and ask the
 * entity, through requestCategoryData, to load data for the chosen category.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.decoration.EndPaddingDecoration
import app.decoration.LeadingSpacingDecoration
import app.list.expandTouchArea
import app.list.scrollToPositionInCenterDelay
import app.ui.binding.SearchCategoryKeywordBinding
import app.util.DeviceUtils
import util.unboxInt
import params.ViewHolderParams
import com.renlavel.on.retrofit.converter.converters.DSearch05CategoryResponse
import com.renlavel.on.retrofit.converter.converters.DSearch05SubTabEntity
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryUtils.createItemDecoration
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryUtils.getSelectedCategoryViewType
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryUtils.getSelectedTabCategories
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryUtils.indexOfSelectedCategory
import com.renlavel.on.ui.recyclerview.viewholder.SearchCategoryUtils.indexOfSelectedSubCategory

class CategoryTabViewHolder(
    itemView: View,
    private val binding: SearchCategoryKeywordBinding
) : BaseViewHolder(itemView) {
    /**
     * onBindItem sets this and currentEntity to the same object. This one is read for data;
     * currentEntity records which entity holds this holder's listeners, so bindEntity can detach
     * them.
     */
    private var subTabEntity: DSearch05SubTabEntity? = null
    private var mainCategories: List<DSearch05CategoryResponse.TabItem.Category>? = null
    private var subCategories: List<DSearch05CategoryResponse.TabItem.Category.SubCategory>? = null
    /**
     * Holds the last value of getSelectedCategoryViewType, so the main row's spacing is worked out
     * again only when that value changes.
     */
    private var lastCategoryId: String? = null
    private var currentEntity: DSearch05SubTabEntity? = null
    /**
     * Kept as a field so updateDisplayCategory can change the spacing of the decoration that is
     * already attached instead of adding a new one.
     */
    private var mainItemDecoration = LeadingSpacingDecoration()

    /**
     * 66 dp in pixels; at a density of 3.0 this is 198 px.
     */
    private val itemWidth =
        (66 * Resources.getSystem().displayMetrics.density).toInt()

    private var mainAdapter: CategoryTabAdapter? = null
    private var subAdapter: CategoryTabAdapter3? = null

    /**
     * The listeners are held in fields so that bindEntity passes the same instances to the remove
     * calls as it did to the add calls.
     */
    private val selectedSubTabListener: (Int) -> Unit = {
        mainAdapter?.clearImpressions()
    }

    private val mainCategoryListener = { category: Int ->
        onMainCategorySelected(category)
    }

    private val subCategoryListener = { category: Int ->
        onSubCategorySelected(category)
    }

    init {
        val context = itemView.context
        // Subcategory tabs use 4 dp between items and 16 dp of end padding.
        val subCategorySpacing = DeviceUtils.dpToPx(context, 4f).toInt()
        val subCategoryEndPadding = DeviceUtils.dpToPx(context, 16f).toInt()
        binding.cateTabLayout.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.cateTabLayout.addItemDecoration(mainItemDecoration)
        binding.cateSubTabLayout.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.cateSubTabLayout.addItemDecoration(
            EndPaddingDecoration(
                subCategorySpacing,
                subCategoryEndPadding
            )
        )
        binding.foldButton.expandTouchArea()
        // The fold button is given a 70 dp width that onFoldClicked passes on with the scroll
        // request.
        val foldWidth = (70 * Resources.getSystem().displayMetrics.density).toInt()
        binding.foldButton.setOnClickListener {
            onFoldClicked(foldWidth)
        }
        // Each adapter is created once per holder and reused; onBindItem only swaps the data it
        // holds. Its click handlers look up the entity bound at the time of the click.
        if (mainAdapter == null) {
            mainAdapter = CategoryTabAdapter().apply {
                itemClickListener = {
                    getCurrentEntity()?.onMainCategoryChanged(it)
                }
            }
            binding.cateTabLayout.adapter = mainAdapter
        }

        if (subAdapter == null) {
            subAdapter = CategoryTabAdapter3().apply {
                onTabSelected = {
                    getCurrentEntity()?.onSubCategoryChanged(it)
                }
            }
            binding.cateSubTabLayout.adapter = subAdapter
        }
    }

    /**
     * Marks the entity as unfolded and asks its scroll invoker to scroll to the item right after
     * moduleStartIndex, passing foldWidth along.
     */
    private fun onFoldClicked(foldWidth: Int) {
        getCurrentEntity()?.also {
            it.isFolded = false
            it.scrollToPositionInvoker?.scrollToPosition(it.moduleStartIndex + 1, foldWidth)
        }
    }

    /**
     * Returns the selected main category's index; when there is no list, the null result goes
     * through unboxInt.
     */
    private fun loadMainCategories(): Int {
        mainCategories = subTabEntity?.getSelectedTabCategories()
        return mainCategories?.indexOfSelectedCategory().unboxInt()
    }

    private fun getCurrentEntity(): DSearch05SubTabEntity? = currentEntity

    /**
     * Reads mainCategories, so loadMainCategories must run first. An index out of range gives a
     * null subcategory list.
     */
    private fun loadSubCategories(category: Int): Int {
        subCategories = mainCategories?.getOrNull(category)?.subCategoryList
        return subCategories?.indexOfSelectedSubCategory().unboxInt()
    }

    private fun smoothScrollToTab(view: RecyclerView, category: Int) {
        view.scrollToPositionInCenterDelay(category, false)
    }

    /**
     * Reloads the main list, then resets the subcategory selection to the first entry and requests
     * data. If the category has subcategories [A, B], A is selected and A's id, moreView and
     * themeTitle are sent; if it has none, the main category's own values are used.
     */
    private fun onMainCategorySelected(category: Int) {
        mainCategories = subTabEntity?.getSelectedTabCategories()
        mainCategories?.also {
            smoothScrollToTab(binding.cateTabLayout, category)
            mainAdapter?.notifyDataSetChanged()
            val first = it.getOrNull(category)
            subCategories = first?.subCategoryList
            subAdapter?.also { adapter ->
                subCategories?.also { subCategories ->
                    for ((index, subCategory) in subCategories.withIndex()) {
                        // Only index 0 stays selected, so the subcategory selection always
                        // restarts at the first tab.
                        subCategory.isSelected = index == 0
                    }
                }
                adapter.updateCategories(subCategories)
            }
            val dcid = if (!subCategories.isNullOrEmpty()){
                subCategories?.getOrNull(0)?.displayCategoryId
            }else{
                first?.displayCategoryId
            }
            val mv = if (!subCategories.isNullOrEmpty()){
                subCategories?.getOrNull(0)?.moreView
            }else{
                first?.moreView
            }
            val themeTitle = if (!subCategories.isNullOrEmpty()){
                subCategories?.getOrNull(0)?.themeTitle
            }else{
                first?.themeTitle
            }
            // A null category id is sent as an empty string.
            requestCategoryData(
                dcid.orEmpty(),
                mv,
                themeTitle
            )
            // Brings the subcategory row back to its start so the newly selected first tab can be
            // seen.
            binding.cateSubTabLayout.scrollToPosition(0)
        }
    }

    /**
     * An index outside the subcategory list does nothing at all.
     */
    private fun onSubCategorySelected(subCategory: Int) {
        val category = subCategories?.getOrNull(subCategory)
        category?.also {
            smoothScrollToTab(binding.cateSubTabLayout, subCategory)
            subAdapter?.notifyDataSetChanged()
            requestCategoryData(
                category.displayCategoryId.orEmpty(),
                category.moreView,
                category.themeTitle
            )
        }
    }

    /**
     * Scrolls the host list to the top, then calls the entity's request callback; each step is
     * skipped when the entity or the callback is null.
     */
    private fun requestCategoryData(
        categoryId: String,
        moreView: DSearch05CategoryResponse.TabItem.Category.MoreView?,
        themeTitle: String?
    ) {
        subTabEntity?.scrollToPositionInvoker?.scrollToPosition(0)

        subTabEntity?.requestDSearch05Data?.invoke(categoryId, moreView, themeTitle)
    }

    /**
     * Uses the size of mainCategories, so it must run after loadMainCategories.
     */
    private fun updateDisplayCategory() {
        if (lastCategoryId != subTabEntity?.getSelectedCategoryViewType()) {
            lastCategoryId = subTabEntity?.getSelectedCategoryViewType()
            val (leftSpacing, spacing) = createItemDecoration(
                itemView.context,
                lastCategoryId,
                mainCategories?.size.unboxInt(),
                itemWidth
            )
            // The right spacing copies the middle spacing; the new values show when the row is
            // next laid out.
            mainItemDecoration.leftSpacing = leftSpacing
            mainItemDecoration.middleSpacing = spacing
            mainItemDecoration.rightSpacing = spacing
        }
    }

    private fun scrollTabsTo(category: Int, subCategory: Int) {
        smoothScrollToTab(binding.cateTabLayout, category)
        smoothScrollToTab(binding.cateSubTabLayout, subCategory)
    }

    /**
     * Removes the listeners from the previous entity before adding them to the new one, so a
     * recycled holder stops reacting to its old item and rebinding the same entity never registers
     * a listener twice. Impressions are cleared only when the entity really changes; a null entity
     * just detaches and clears currentEntity.
     */
    private fun bindEntity(entity: DSearch05SubTabEntity?) {
        currentEntity?.removeSelectedSubTabChangedListener(selectedSubTabListener)
        currentEntity?.removeMainCategoryChangedListener(mainCategoryListener)
        currentEntity?.removeSubCategoryChangedListener(subCategoryListener)
        entity?.also {
            if (currentEntity != it) {
                mainAdapter?.clearImpressions()
            }
            it.addSelectedSubTabChangedListener(selectedSubTabListener)
            it.addMainCategoryChangedListener(mainCategoryListener)
            it.addSubCategoryChangedListener(subCategoryListener)
        }
        currentEntity = entity
    }

    /**
     * Returns false for any item that is not a DSearch05SubTabEntity. The order matters: listeners
     * first, then the main list, then the subcategory list (which reads the main list), then
     * spacing (which reads the main list's size).
     */
    override fun onBindItem(item: Any?, viewType: Int): Boolean {
        val data = item as? DSearch05SubTabEntity ?: return false
        subTabEntity = data
        bindEntity(data)
        // The fold button is shown only when the view type is "grid".
        binding.foldButton.visibility =
            if (data.getSelectedCategoryViewType() == "grid") {
                View.VISIBLE
            } else {
                View.GONE
            }
        val mainCategorySelectedPosition = loadMainCategories()
        val subCategorySelectedPosition = loadSubCategories(mainCategorySelectedPosition)
        updateDisplayCategory()
        mainAdapter?.also { adapter ->
            adapter.subTab = subTabEntity
            adapter.categories = mainCategories
        }
        subAdapter?.also { adapter ->
            adapter.subTabEntity = subTabEntity
            adapter.categories = subCategories
        }
        scrollTabsTo(mainCategorySelectedPosition, subCategorySelectedPosition)

        return true
    }

    /**
     * Inflates the header layout without attaching it to the parent and wraps it in a new holder.
     */
    class CategoryTabFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding = SearchCategoryKeywordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CategoryTabViewHolder(binding.root, binding)
        }

    }
}
