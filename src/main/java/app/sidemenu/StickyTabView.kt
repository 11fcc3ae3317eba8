/*
 * Shows the brand search sticky header as a floating view: a two-tab switch with a search bar
 * above a horizontal list of index sub-tabs. The controller passed to setTabController also
 * becomes the brand-specific entity, whose callbacks report main-tab taps and whether the search
 * bar is visible. bind restores the selected main tab, hides the search bar and recenters the
 * sub-tab list. bindData shows the bar for any direction except DOWN and hides it on DOWN.
 */
package app.sidemenu

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.EndPaddingDecoration
import link.LinkType
import app.list.scrollToPositionInCenterDelay
import app.list.setPretendardFont
import app.list.smoothScrollToPositionInCenter
import app.main.viewmodel.ScrollDirection
import app.sticky.StickyHolder
import app.sticky.StickyHolderEntity
import app.sticky.StickyHolderFactory
import app.sticky.TabController
import app.ui.binding.StickyTabBinding
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.CateBrandSearchStickyTabEntity
import com.renlavel.on.ui.recyclerview.viewholder.ScrollNotifyingView
import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4

class StickyTabView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollNotifyingView(
    context,
    attrs,
    defStyle
) {

    /**
     * Holds the tab controller when it is a CateBrandSearchStickyTabEntity, otherwise null. When
     * null, every callback is skipped and the mall number falls back to an empty string.
     */
    private var entity: CateBrandSearchStickyTabEntity? = null

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's content at construction.
     */
    val binding = StickyTabBinding.inflate(LayoutInflater.from(context), this, true)

    override val recyclerView
        get() = binding.layoutSubTab

    /**
     * Sticky type makes the adapter's tap handler ask the entity to scroll to the module start
     * before updating the selection.
     */
    override val subTabAdapter: TabAdapter4 = BrandSubTabAdapter(TabAdapter4.AdapterType.ADAPTER_TYPE_STICKY)

    /**
     * Runs on a sub-tab change. It points the adapter at the current controller and smoothly
     * centers the chosen tab, and does nothing when the holder entity is not a TabController.
     */
    override val onSelectedSubTabChangedListener: (Int) -> Unit = { position ->
        (stickyHolderEntity as? TabController)?.let {
            subTabAdapter.setSubTabEntity(it)
            binding.layoutSubTab.smoothScrollToPositionInCenter(position, false)
        }
    }

    /**
     * Stops any running scroll first, then centers the stored selectedTabPosition after a delay.
     */
    override val initRecyclerViewPositionInBind: (RecyclerView) -> Unit = {
        it.stopScroll()
        (stickyHolderEntity as? TabController)?.run {
            subTabAdapter.setSubTabEntity(this)
            it.scrollToPositionInCenterDelay(
                selectedTabPosition,
                false,
            )
        }
    }

    init {
        with(binding.searchBarTab) {
            // Each main tab updates its own highlight before notifying the entity with index 0 or
            // 1.
            tvTabNameKo.setOnClickListener {
                setSelectedTab(0)
                entity?.clickMainTabCallback?.invoke(0)
            }
            tvTabNameEn.setOnClickListener {
                setSelectedTab(1)
                entity?.clickMainTabCallback?.invoke(1)
            }
            searchBarLayout.setOnClickListener {
                // Opens the brand search popup for the entity's mall, or with an empty mall number
                // when no entity is set. It then logs a promotion-selection event with the
                // holder's module data.
                Mover.openLanding(
                    Mover.Params(context, LinkType.BRAND_SEARCH_POPUP).apply {
                        mallNo = entity?.mallNumber ?: ""
                    }
                )

                LotteScreenFA.Builder().apply {
                    setContextForBuilder(it.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(stickyHolderEntity?.moduleAnalysisJsonData)
                }
                    .build()
                    .sendFirebaseEvent()

            }
        }

        binding.layoutSubTab.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Adds 6dp and 16dp paddings converted with the system density, e.g. 6 × 2.0 = 12 px.
            addItemDecoration(
                EndPaddingDecoration(
                    (6 * Resources.getSystem().displayMetrics.density).toInt(),
                    (16 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            adapter = subTabAdapter
        }

        // Shown here, whereas StickyTabViewHolder hides its bottom line.
        binding.bottomLine.visibility = View.VISIBLE
    }

    /**
     * Any position other than 0 selects the second tab. The selected view gets font argument 1 and
     * the other gets 0.
     */
    private fun setSelectedTab(position: Int) {
        if (position == 0) {
            binding.searchBarTab.tvTabNameKo.isSelected = true
            binding.searchBarTab.tvTabNameKo.setPretendardFont(1)
            binding.searchBarTab.tvTabNameEn.isSelected = false
            binding.searchBarTab.tvTabNameEn.setPretendardFont(0)
        } else {
            binding.searchBarTab.tvTabNameEn.isSelected = true
            binding.searchBarTab.tvTabNameEn.setPretendardFont(1)
            binding.searchBarTab.tvTabNameKo.isSelected = false
            binding.searchBarTab.tvTabNameKo.setPretendardFont(0)
        }
    }

    /**
     * The base registers the listener on every non-null controller before storing it, so the
     * adapter and entity below follow the new controller.
     */
    override fun setTabController(tabController: TabController?) {
        super.setTabController(tabController)
        // Cast after super so that entity follows the same controller. A controller of another
        // type clears it to null.
        entity = tabController as? CateBrandSearchStickyTabEntity
    }

    override fun bind(holderEntity: StickyHolderEntity?) {
        super.bind(holderEntity)
        entity?.run {
            setSelectedTab(this.selectedMainTabPosition)
        }
        // Every bind starts with the search bar hidden and reports false, matching the DOWN state
        // of bindData.
        binding.searchBarTab.root.visibility = View.GONE
        entity?.changeScrollCallback?.invoke(false)
        initRecyclerViewPositionInBind.invoke(recyclerView)
    }

    override fun bindData(direction: ScrollDirection) {
        // The callback receives the new search-bar visibility as a boolean: false on DOWN, true
        // otherwise.
        if (direction == ScrollDirection.DOWN) {
            binding.searchBarTab.root.visibility = View.GONE
            entity?.changeScrollCallback?.invoke(false)
        } else {
            binding.searchBarTab.root.visibility = View.VISIBLE
            entity?.changeScrollCallback?.invoke(true)
        }
    }


    /**
     * Each create call builds a new view with default attributes and style.
     */
    class StickyTabViewFactory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return StickyTabView(context)
        }
    }

}
