package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CateBestStickyBinding
import app.decoration.LeadingSpacingDecoration
import app.list.scrollToPositionInCenterDelay
import kotlin.math.roundToInt
import app.sticky.StickyHolder
import app.sticky.StickyHolderFactory
import app.sticky.TabController

/**
 * Sticky header with a horizontal sub-tab list driven by a TabController.
 */
class StickyTabContainer @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : StickyBaseHolder<TabController>(context, attr, defStyleAttr) {

    private var stickyHolderEntity: TabController? = null

    private val binding = CateBestStickyBinding.inflate(LayoutInflater.from(context), this, true)
    private val recyclerView = binding.tabRecyclerView
    private val subTabAdapter: SubTabAdapter2 =
        TabAdapter3(SubTabAdapter2.AdapterType.ADAPTER_TYPE_STICKY)

    /**
     * Ignores the index and pushes the whole current entity to the adapter. The entity is read
     * when the callback fires, not the one it was registered on.
     */
    private val onSelectedSubTabChanged: (Int) -> Unit = {
        stickyHolderEntity?.run {
            subTabAdapter.setSubTabEntity(this)
        }
    }

    private val initRecyclerViewPosition: (RecyclerView) -> Unit = {
        stickyHolderEntity?.run {
            subTabAdapter.setSubTabEntity(this)
            // Centers the selected tab in the list.
            it.scrollToPositionInCenterDelay(this.selectedTabPosition, false)
        }
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // 6 dp leading gap, converted with the system density and rounded.
        recyclerView.addItemDecoration(
            LeadingSpacingDecoration((6 * Resources.getSystem().displayMetrics.density).roundToInt())
        )
        recyclerView.adapter = subTabAdapter

    }

    /**
     * The position is not used. Nothing happens until an entity is set.
     */
    override fun bindPosition(position: Int) {
        val entity = getStickyHolderEntity() ?: return
        getSubTabAdapter().setSubTabEntity(entity)
        getInitRecyclerViewPositionInBind().invoke(getRecyclerView())
    }

    override fun getInitRecyclerViewPositionInBind(): (RecyclerView) -> Unit {
        return initRecyclerViewPosition
    }

    override fun getOnSelectedSubTabChangedListener(): (Int) -> Unit {
        return onSelectedSubTabChanged
    }

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun getSubTabAdapter(): SubTabAdapter2 {
        return subTabAdapter
    }

    override fun getStickyHolderEntity(): TabController? {
        return stickyHolderEntity
    }

    override fun setStickyHolderEntity(entity: TabController?) {
        // Registered so selection changes in the controller refresh the tab list.
        entity?.addSelectedSubTabChangedListener(onSelectedSubTabChanged)
        stickyHolderEntity = entity
        subTabAdapter.setSubTabEntity(entity)
    }

    class StickyTabContainerFactory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return StickyTabContainer(context)
        }
    }

}
