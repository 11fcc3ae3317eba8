/*
 * Implements a sticky header for sub-tabs that switches between a folded horizontal tab list and
 * an unfolded grid with a title and a dim overlay. The ProductComb06SubTabEntity holds the fold
 * flag and the selected tab. setStickyHolderEntity registers listeners on it so that tab selection
 * and fold changes on the entity drive this view. bind refreshes every part of the view from the
 * entity. The fold button and onStickyFolded change only the entity's flag, and the views follow
 * through setFoldState.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.retrofit.converter.converters.ProductComb06SubTabEntity
import app.ui.binding.GridCategoryStickyBinding
import app.decoration.LeadingSpacingDecoration
import kotlin.math.roundToInt
import app.list.smoothScrollToPositionInCenter
import app.sticky.StickyHolder
import app.sticky.StickyHolderEntity
import app.sticky.StickyHolderFactory
import util.unboxInt

class StickyTabFoldView(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr), StickyHolder<ProductComb06SubTabEntity> {

    class StickyTabFoldViewFactory : StickyHolderFactory {
        override fun create(context: Context): StickyHolder {
            return StickyTabFoldView(context)
        }
    }

    private val binding = GridCategoryStickyBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * This is created lazily around the grid container and first used by bind or by a tab
     * selection.
     */
    private val helper by lazy { CategoryViewHolder(binding.gridCategoryContainer) }
    private val adapter = StickyTabAdapter(SubTabAdapter2.AdapterType.ADAPTER_TYPE_STICKY)

    private var stickyHolderEntity: ProductComb06SubTabEntity? = null


    /**
     * On selection, this updates the grid and the list adapter, centers the chosen tab in the list
     * and then folds the header. It does nothing when no entity has been set.
     */
    private val tabSelectedListener: (Int) -> Unit = {
        stickyHolderEntity?.let { entity ->
            helper.selectTab(it, entity)
            adapter.setSubTabEntity(entity)

            binding.listCategoryContainer.stopScroll()
            binding.listCategoryContainer.smoothScrollToPositionInCenter(it, true)

            entity.isFolded = true
        }
    }

    private val foldStateListener: (Boolean) -> Unit = {
        setFoldState(it)
    }

    /**
     * This is 64dp in pixels, rounded, used as the header height when folded; unfolded, the header
     * reports MATCH_PARENT.
     */
    private val foldedStickyViewHeight = (64 * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * The fold button shows only when the tab count exceeds this value. For example, with a value
     * of 5, six tabs show the button and five hide it. The default of 0 shows it whenever there is
     * any tab.
     */
    var foldButtonVisibleTabCount = 0

    init {
        // The header starts folded before any entity is bound.
        setFoldState(true)

        binding.listCategoryContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.listCategoryContainer.adapter = adapter

        binding.listCategoryContainer.addItemDecoration(LeadingSpacingDecoration((6 * Resources.getSystem().displayMetrics.density).toInt()))

        binding.foldButton.setOnClickListener { view ->
            onFoldButtonClick(view)
        }
    }

    private fun onFoldButtonClick(view: View) {
        // This only flips the entity's flag and returns early when there is no entity or the flag
        // is null; no view is changed here directly.
        stickyHolderEntity?.isFolded = stickyHolderEntity?.isFolded?.not() ?: return
    }

    private fun setFoldState(isFolded: Boolean) {
        // The button is activated while unfolded.
        binding.foldButton.isActivated = !isFolded

        binding.listCategoryContainer.isVisible = isFolded
        binding.gridCategoryTitle.isVisible = !isFolded
        binding.gridCategoryContainer.isVisible = !isFolded

        // While unfolded, the overlay is shown and made clickable and focusable, so it takes taps
        // and focus instead of the content beneath it.
        binding.preventDim.isVisible = !isFolded
        binding.preventDim.isClickable = !isFolded
        binding.preventDim.isFocusable = !isFolded
    }

    private var isStickyAttached = false

    override fun isStickyAttached() = isStickyAttached
    override fun setStickyAttached(isStickyAttached: Boolean) {
        this.isStickyAttached = isStickyAttached
    }

    override fun getStickyViewHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getFoldedStickyViewHeight() = foldedStickyViewHeight

    override fun getStickyViewWidth() = super.getStickyViewWidth()

    override fun getContentView() = this

    override fun bind(entity: StickyHolderEntity?) {
        super.bind(entity)

        // super.bind runs for any entity; the rest runs only for ProductComb06SubTabEntity.
        if (entity !is ProductComb06SubTabEntity) return
        this.helper.bind(entity)
        setFoldState(entity.isFolded)

        adapter.setSubTabEntity(entity)

        binding.foldButton.isVisible = (entity.tabList.size > foldButtonVisibleTabCount)

        binding.listCategoryContainer.stopScroll()
        binding.listCategoryContainer.smoothScrollToPositionInCenter(entity.selectedTabPosition, true)
    }

    override fun onTabSelected(position: Int) {
        super.onTabSelected(position)

        binding.listCategoryContainer.stopScroll()
        // This scrolls to the entity's stored selected position, not to the position argument.
        binding.listCategoryContainer.smoothScrollToPositionInCenter(stickyHolderEntity?.selectedTabPosition.unboxInt(), true)
    }

    override fun onStickyScrolled(verticalOffset: Int) {
        super.onStickyScrolled(verticalOffset)
    }

    override fun onStickyFolded(position: Int) {
        getStickyHolderEntity()?.isFolded = true
    }

    override fun getStickyHolderEntity() = stickyHolderEntity

    /**
     * The listeners are registered before the entity is stored. A null entity clears the field
     * without registering anything.
     */
    override fun setStickyHolderEntity(entity: ProductComb06SubTabEntity?) {
        entity?.let {
            it.addSelectedSubTabChangedListener(tabSelectedListener)
            it.addFoldStateChangeListener(foldStateListener)
        }
        stickyHolderEntity = entity
    }
}
