package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.retrofit.converter.converters.ProductComb06SubTabEntity
import app.ui.binding.GridCategoryStickyBinding
import app.decoration.LeadingSpacingDecoration
import kotlin.math.roundToInt
import app.list.scrollToPositionInCenterDelay
import app.sticky.StickyHolder
import app.sticky.StickyHolderEntity
import app.sticky.StickyHolderFactory
import util.orZero

/**
 * Sticky header for a sub tab strip that is either folded into one horizontal list or unfolded
 * into a grid of all tabs with a dim overlay.
 */
class StickyFoldableTabHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StickyHolder<ProductComb06SubTabEntity> {
    private val binding = GridCategoryStickyBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val helper by lazy { CategoryTabs(binding.gridCategoryContainer) }

    private val adapter: TabAdapter4 = CategorySubTabViewHolder(TabAdapter4.AdapterType.ADAPTER_TYPE_STICKY)

    init {
        // Starts folded, so only the horizontal list shows until an entity is bound.
        setFoldState(true)

        binding.listCategoryContainer.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@StickyFoldableTabHolder.adapter

            // Leading gap of 6dp in pixels from the system density; e.g. density 3.0 gives 18px.
            addItemDecoration(LeadingSpacingDecoration((6 * Resources.getSystem().displayMetrics.density).toInt()))
        }

        // 셀렉트, 폴드 이벤트 리스너
        binding.foldButton.setOnClickListener {
            // Toggles the bound entity's fold flag; with no entity bound the click does nothing.
            stickyHolderEntity?.let { entity ->

                stickyHolderEntity?.run {
                    entity.isFolded = !isFolded
                }

            }
        }
        // 클릭 소비용 빈 리스너
        binding.gridCategoryContainer.setOnClickListener {}
    }

    override fun bindSticky(holderEntity: StickyHolderEntity?) {
        super<StickyHolder>.bindSticky(holderEntity)
        // Entities of any other type are ignored after the base call.
        val entity = holderEntity as? ProductComb06SubTabEntity ?: return
        helper.bind(entity)
        setFoldState(entity.isFolded)
        adapter.setSubTabEntity(entity)

        // The fold button appears only above visibleTabLimit tabs; e.g. 6 tabs hides it, 7 shows
        // it.
        binding.foldButton.visibility = if (entity.tabList.size <= visibleTabLimit) View.GONE else View.VISIBLE

        // Stopping a running fling first keeps its momentum from moving the list after the delayed
        // centring on the selected tab.
        binding.listCategoryContainer.stopScroll()
        binding.listCategoryContainer.scrollToPositionInCenterDelay(entity.selectedTabPosition, true)
    }

    override fun scrollToSelectedTab(i: Int) {
        super<StickyHolder>.scrollToSelectedTab(i)
        binding.listCategoryContainer.stopScroll()
        // With no entity bound this centres position 0.
        binding.listCategoryContainer.scrollToPositionInCenterDelay(stickyHolderEntity?.selectedTabPosition.orZero(), true)
    }

    /**
     * Folded shows only the horizontal list. Unfolded shows the title, the grid and the dim
     * overlay, which then also takes clicks and focus.
     */
    private fun setFoldState(isFolded: Boolean) {
        binding.foldButton.applyFoldedState(isFolded)
        binding.foldButton.isActivated = !isFolded
        binding.listCategoryContainer.isVisible = isFolded
        binding.gridCategoryTitle.isVisible = !isFolded
        binding.gridCategoryContainer.isVisible = !isFolded
        binding.preventDim!!.apply {
            isVisible = !isFolded
            isClickable = !isFolded
            isFocusable = !isFolded
        }
    }

    override val contentView: View
        get() = this

    // 폴드 상태 고정 높이 58dp
    override val foldedStickyViewHeight: Int =
        (58 * Resources.getSystem().displayMetrics.density).roundToInt()


    /**
     * Each assigned entity gets both listeners. Assigning null clears the field without
     * registering anything.
     */
    override var stickyHolderEntity: ProductComb06SubTabEntity? = null
        set(value) {
            field = value?.apply {
                addSelectedSubTabChangedListener(subTabSelectListener)
                addFoldStateChangeListener(foldStateListener)
            }
        }

    /**
     * Selecting a sub tab updates the grid and the list, centres the chosen tab, then folds the
     * header.
     */
    private val subTabSelectListener: (Int) -> Unit = { i: Int ->
        stickyHolderEntity?.let {
            helper.selectTab(i, it)
            adapter.setSubTabEntity(it)

            binding.listCategoryContainer.run {
                stopScroll()
                scrollToPositionInCenterDelay(i, true)
            }
            it.isFolded = true // 서브 탭 선택 시 폴드 처리
        }
    }

    private val foldStateListener = { isFolded: Boolean ->
        setFoldState(isFolded)
    }

    override val stickyViewWidth: Int
        get() = super.stickyViewWidth

    override val stickyViewHeight: Int
        get() = -1

    private var stickyAttached = false

    override fun getStickyAttached(): Boolean {
        return stickyAttached
    }

    override fun setStickyAttached(attached: Boolean) {
        stickyAttached = attached
    }

    override fun onStickyReleased(i: Int) {
        super<StickyHolder>.onStickyReleased(i)
    }

    /**
     * Folds only through the entity flag, not by changing views here.
     */
    override fun foldStickyHolder(i: Int) {
        stickyHolderEntity?.let {
            it.isFolded = true
        }
    }

    companion object {
        private const val visibleTabLimit = 6
    }

    class Factory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return StickyFoldableTabHolder(context)
        }
    }
}
