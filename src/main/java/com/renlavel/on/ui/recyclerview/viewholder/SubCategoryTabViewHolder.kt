/*
 * Binds a ProductSmalltabTwoEntity into a module with two horizontal strips: a tab strip fed by a
 * SubTabAdapter2 and a sub-category strip fed by a ProductSmalltabAdapter. bind passes the entity
 * to setSelectedTab, which moves the change listeners from the previous entity to the new one and
 * loads both adapters. It then runs the scroll-restore block, which centers both strips on the
 * selections stored in the entity. After that, the entity drives the holder through its listeners.
 * The holder keeps only the current entity; the selected positions live on the entity, so a
 * recycled holder can rebuild them.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.retrofit.converter.converters.async.ProductSmalltabTwoEntity
import com.renlavel.on.retrofit.converter.converters.async.getSelectSubCategoryPosition
import com.renlavel.on.retrofit.converter.converters.async.setSubCategoryTab
import app.ui.binding.ProductTabMixSubTabBinding
import app.decoration.LeadingSpacingDecoration
import util.unbox
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.list.scrollToPositionInCenterDelay
import app.list.smoothScrollToPositionInCenter
import app.sticky.TabController as TabEntity
import viewutil.applyPadding
import kotlin.math.roundToInt

class SubCategoryTabViewHolder(
    private val binding: ProductTabMixSubTabBinding,
) : ItemViewHolderBase(binding.root) {
    private val recyclerView: RecyclerView = binding.recyclerView
    private var tabEntity: TabEntity? = null
    private val tabAdapter: SubTabAdapter2
    /**
     * The sub-category strip uses the NORMAL adapter type and keeps one adapter instance across
     * rebinds.
     */
    private val subAdapter: ProductSmalltabAdapter = ProductSmalltabAdapter(SubTabAdapter2.AdapterType.ADAPTER_TYPE_NORMAL)
    /**
     * Impressions are turned off around setSubTabEntity because SubTabAdapter2 clears its
     * impression trackers only while they are enabled, so the trackers already created survive the
     * data swap.
     */
    private val tabSelectListener: (Int) -> Unit = { position: Int ->
        (getSelectedTab() as? ProductSmalltabTwoEntity)?.let { tab ->
            getSubTabAdapter().setImpressionEnabled(false)
            getSubTabAdapter().setSubTabEntity(tab)
            getSubTabAdapter().setImpressionEnabled(true)

            recyclerView.smoothScrollToPositionInCenter(position, false)
            tab.setSubCategoryTab(binding.subRecyclerView, subAdapter)
        }
    }
    private val subSelectListener: (Int) -> Unit = { position: Int ->
        subAdapter.setSelectedPosition(position)
        binding.subRecyclerView.smoothScrollToPositionInCenter(position, false)
    }
    /**
     * Runs with the tab strip as receiver; stopScroll ends any fling before the strips are
     * recentered, so it does not land on a stale position. Entities that are not
     * ProductSmalltabTwoEntity are left unscrolled.
     */
    private val scrollRestoreListener: (RecyclerView.() -> Unit) = { stopScroll() ; kotlin.run {
        (getSelectedTab() as? ProductSmalltabTwoEntity)?.let { tab ->
            val tabPosition = tab.selectedTabPosition.unbox()
            // The tab strip scrolls with a delay while the sub-category strip scrolls smoothly at
            // once.
            recyclerView.scrollToPositionInCenterDelay(tabPosition, false)
            val subPosition = tab.getSelectSubCategoryPosition().unbox()
            binding.subRecyclerView.smoothScrollToPositionInCenter(subPosition, false)
        }
    } }
    override fun getSubTabAdapter(): SubTabAdapter2 = tabAdapter
    override fun getRecyclerView(): RecyclerView = recyclerView
    override fun getSelectedTab(): TabEntity? = tabEntity
    override fun setSelectedTab(entity: TabEntity?) {
        // The entity calls tabSelectListener whenever its selected sub-tab changes, and
        // subSelectListener whenever its sub-category changes; both leave the previous entity.
        tabEntity?.removeSelectedSubTabChangedListener(getOnSubTabSelected())
        (tabEntity as? ProductSmalltabTwoEntity)?.removeSubCategoryChangedListener(subSelectListener)
        entity?.addSelectedSubTabChangedListener(getOnSubTabSelected())
        (entity as? ProductSmalltabTwoEntity)?.let { tab ->
            tab.addSubCategoryChangedListener(subSelectListener)
        }

        // The new entity is stored before the adapter is fed, so listeners and scroll code that
        // call getSelectedTab see it.
        tabEntity = entity

        getSubTabAdapter().setSubTabEntity(entity)
        entity?.let { tab ->
            tab.setSubCategoryTab(binding.subRecyclerView, subAdapter)
        }
    }
    override fun getOnSubTabSelected(): (Int) -> Unit = tabSelectListener
    override fun getScrollToSelectedTab(): RecyclerView.() -> Unit = scrollRestoreListener

    class SubCategoryTabViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ProductTabMixSubTabBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
            return SubCategoryTabViewHolder(binding)
        }

    }

    /**
     * Returns false and leaves the holder unchanged when the item is not a
     * ProductSmalltabTwoEntity.
     */
    override fun bind(item: Any?, position: Int): Boolean {
        val entity = item as? ProductSmalltabTwoEntity ?: return false
        setSubtitle(entity.moduleId)
        setSelectedTab(entity)
        // Must follow setSelectedTab, because the scroll block reads positions from the entity
        // that was just stored.
        getScrollToSelectedTab().invoke(getRecyclerView())
        return true
    }

    init {
        tabAdapter = SmallTabViewHolderFactory(SubTabAdapter2.AdapterType.ADAPTER_TYPE_NORMAL)
        recyclerView.layoutManager = LinearLayoutManager(itemView.context,
            RecyclerView.HORIZONTAL,
            false)
        // Spacing uses the system display density rather than the view's context; at density 2.0,
        // 6 dp becomes 12 px.
        recyclerView.addItemDecoration(LeadingSpacingDecoration((Resources.getSystem().displayMetrics.density * 6).roundToInt()))
        recyclerView.applyPadding(0, 0, 0, (6 * Resources.getSystem().displayMetrics.density).roundToInt())
        recyclerView.adapter = getSubTabAdapter()

        binding.subRecyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context,
                RecyclerView.HORIZONTAL,
                false)
            addItemDecoration(LeadingSpacingDecoration((8 * Resources.getSystem().displayMetrics.density).roundToInt()))

        }
        binding.subRecyclerView.adapter = subAdapter
    }
}
