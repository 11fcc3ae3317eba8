/*
 * Sticky header that shows the sub tabs of a ProductComb06SubTabEntity in one of two ways: folded
 * as a horizontal list, or unfolded as a grid handled by CategoryTabs. The fold state lives in the
 * entity. The fold button, tab selection and sticky scrolling only flip entity.isFolded, and the
 * fold listener registered on the entity then calls setFoldState to update the views. The
 * stickyHolderEntity setter is what registers those listeners. bind renders the entity and centres
 * its selected tab in the list.
 */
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
import com.renlavel.R

class StickyFoldableTabHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StickyHolder {
    private val binding = GridCategoryStickyBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Lazy, so CategoryTabs is created the first time a bind or a tab selection needs it.
     */
    private val helper by lazy { CategoryTabs(binding.gridCategoryContainer) }

    /**
     * Created with the sticky adapter type and kept for the lifetime of this view.
     */
    private val adapter: TabAdapter4 = CategorySubTabViewHolder(TabAdapter4.AdapterType.ADAPTER_TYPE_STICKY)

    init {
        // Starts in the folded layout, before any entity has been bound.
        setFoldState(true)

        binding.listCategoryContainer.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@StickyFoldableTabHolder.adapter

            // Adds 6dp of leading spacing, converted to pixels with the system display density.
            addItemDecoration(LeadingSpacingDecoration((6 * Resources.getSystem().displayMetrics.density).toInt()))
        }

        // 셀렉트, 폴드 이벤트 리스너
        binding.foldButton.setOnClickListener {
            // Flips only the entity flag. The views change through foldStateListener, and with no
            // entity set the click does nothing.
            subTabEntity?.let { entity ->
                entity.isFolded = !entity.isFolded
            }
        }
        // 클릭 소비용 빈 리스너
        binding.gridCategoryContainer.setOnClickListener {}
    }

    override fun bind(holderEntity: StickyHolderEntity?) {
        super<StickyHolder>.bind(holderEntity)
        // A non-matching entity stops here, after the super bind, and leaves the views unchanged.
        val entity = holderEntity as? ProductComb06SubTabEntity ?: return
        helper.bind(entity)
        setFoldState(entity.isFolded)
        adapter.setSubTabEntity(entity)

        // The fold button is hidden when there are visibleTabLimit tabs or fewer. For example, 6
        // tabs hide it and 7 tabs show it.
        binding.foldButton.visibility = if (entity.tabList.size <= visibleTabLimit) View.GONE else View.VISIBLE

        // Stops any scroll in progress before centring the selected tab.
        binding.listCategoryContainer.stopScroll()
        binding.listCategoryContainer.scrollToPositionInCenterDelay(entity.selectedTabPosition, true)
    }

    /** On becoming sticky the list centres the selected tab. */
    override fun onAttach(position: Int) {
        super<StickyHolder>.onAttach(position)
        binding.listCategoryContainer.stopScroll()
        // With no entity set, the position falls back through orZero.
        binding.listCategoryContainer.scrollToPositionInCenterDelay(subTabEntity?.selectedTabPosition.orZero(), true)
    }

    private fun setFoldState(isFolded: Boolean) {
        binding.foldButton.contentDescription =
            context.getString(if (isFolded) R.string.expand else R.string.collapse)
        binding.foldButton.isActivated = !isFolded
        // The folded state shows only the list. The unfolded state shows the title, the grid and
        // the dim view instead.
        binding.listCategoryContainer.isVisible = isFolded
        binding.gridCategoryTitle.isVisible = !isFolded
        binding.gridCategoryContainer.isVisible = !isFolded
        binding.preventDim!!.apply {
            isVisible = !isFolded
            // The dim view takes clicks and focus only while the grid is open.
            isClickable = !isFolded
            isFocusable = !isFolded
        }
    }

    override val contentView: View
        get() = this

    // 폴드 상태 고정 높이 58dp
    override val foldedStickyViewHeight: Int =
        (58 * Resources.getSystem().displayMetrics.density).roundToInt()


    private var subTabEntity: ProductComb06SubTabEntity? = null

    override var stickyHolderEntity: StickyHolderEntity?
        get() = subTabEntity
        set(value) {
            // The select listener is removed from the previous entity before switching. A value
            // that is not a ProductComb06SubTabEntity leaves subTabEntity null.
            subTabEntity?.removeSelectedSubTabChangedListener(subTabSelectListener)
            subTabEntity = (value as? ProductComb06SubTabEntity)?.apply {
                addSelectedSubTabChangedListener(subTabSelectListener)
                addFoldStateChangeListener(foldStateListener)
            }
        }

    /**
     * On a tab change, the grid selection and the list adapter are updated, the list is centred on
     * tab i, and then folding triggers setFoldState through the fold listener.
     */
    private val subTabSelectListener: (Int) -> Unit = { i: Int ->
        subTabEntity?.let {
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
        get() = super<StickyHolder>.stickyViewWidth

    override val stickyViewHeight: Int
        get() = -1

    override var isStickyAttached: Boolean = false

    override fun onDetach(position: Int) {
        super<StickyHolder>.onDetach(position)
    }

    /**
     * Scrolling the list under the sticky header folds an open grid. Folds only through the
     * entity flag, not by changing views here.
     */
    override fun onStickyScrolled(verticalOffset: Int) {
        // Writes true even when the grid is already folded. Whether that triggers the listener
        // again depends on the entity's setter.
        subTabEntity?.let {
            it.isFolded = true
        }
    }

    companion object {
        /**
         * The largest tab count for which the fold button stays hidden.
         */
        private const val visibleTabLimit = 6
    }

    class Factory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return StickyFoldableTabHolder(context)
        }
    }
}
