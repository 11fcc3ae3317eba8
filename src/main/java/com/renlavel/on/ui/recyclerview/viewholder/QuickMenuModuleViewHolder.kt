/*
 * Shows a module as a horizontal strip of quick menu icons and reports analytics for it. bind
 * hands the module and its item list to a nested ListAdapter, whose diff callback matches rows by
 * image URL, and recomputes leading spacing only when the item count changes. Two impression
 * trackers follow the holder's lifecycle: the one on the strip reports per-item promotion views
 * and the one on the whole row reports the module view. The lifecycle callbacks start, stop or
 * drop both trackers. Each item row trims its label, shows a badge only on the first item, and
 * sends select-promotion and click events on a link click.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import analytics.AnalyticsEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.LotteScreenFA.EventType
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import params.ViewHolderParams
import app.ui.binding.QmuRecyclerBinding
import app.ui.binding.QuickMenuItemBinding2
import app.decoration.LeadingSpacingDecoration
import extensions.applyAccessibilityDefaults as applyAccessibility
import com.renlavel.on.ext.loadImage
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory
import app.util.DeviceUtils
import views.setHeightDp
import views.setWidthDp

class QuickMenuModuleViewHolder(
    private val binding: QmuRecyclerBinding
) : BaseLifeCycleObserverViewHolder(binding.root) {
    /**
     * Leading dp used for five or fewer items. The gap values are derived from it in
     * applyCompactSpacing.
     */
    private val compactSpacingStart = 13.75f
    private val wideSpacingStart = 8f

    /**
     * Both equal 10 dp. Each spacing method subtracts its own leading value from these to get the
     * middle and right gaps.
     */
    private val itemSpacingEnd = 10f
    private val itemSpacingBottom = 10f

    private val diffCallback = QuickMenuDiffCallback()
    private val adapter = QuickMenuAdapter(diffCallback)
    private val spacingDecoration = LeadingSpacingDecoration()
    /**
     * The last bound module. It is read later by applyBadgePadding and by the module impression
     * callback.
     */
    private var moduleEntity: CompositeDataListEntity? = null
    /**
     * Starts at -1 so the first bind always applies spacing, since no list size can equal it.
     */
    private var lastItemCount: Int = -1
    /**
     * Created only in updateTracking when the module enables impressions. Set back to null on
     * recycle, or when a later bind disables impressions.
     */
    private var moduleTracker: ImpressionTracker? = null
    private var contentTracker: ImpressionTracker? = null

    /**
     * Inflates the strip layout without attaching it, because RecyclerView attaches the holder's
     * view itself.
     */
    class QuickMenuViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = QmuRecyclerBinding.inflate(inflater, parent, false)
            return QuickMenuModuleViewHolder(binding)
        }
    }

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@QuickMenuModuleViewHolder.adapter
            // The decoration is added once here. Later spacing changes only mutate its fields and
            // do not re-add it.
            addItemDecoration(spacingDecoration)
        }
    }

    override fun bind(data: Any?, positionIndex: Int): Boolean {
        // Returns false for any other data type and leaves the holder's state untouched.
        if (data !is CompositeDataListEntity) return false

        // Stored before applyBadgePadding and submitEntity, because both read the current module.
        moduleEntity = data

        setSubtitle(data.moduleId)

        // A null list is treated as empty, so its count is 0 and compact spacing applies.
        val toSubmit = data.compositeDataList ?: emptyList()
        val itemCount = toSubmit.size
        // Example: binding 4 items and then 8 switches from compact to wide spacing; a second bind
        // with 8 skips this step.
        if (itemCount != lastItemCount) {
            applySpacingForCount(itemCount)
            lastItemCount = itemCount
        }

        applyBadgePadding()
        adapter.submitEntity(toSubmit, moduleEntity)
        updateTracking(data.moduleId, data.enableImpression)
        // Resets the strip to its first item on every bind, even if the holder was scrolled while
        // showing earlier data.
        binding.recyclerView.scrollToPosition(0)
        return true
    }

    fun applySpacingForCount(itemCount: Int) {
        // Five items get compact spacing and six get wide spacing.
        if (itemCount <= 5) {
            applyCompactSpacing()
        } else {
            applyWideSpacing()
        }
    }

    fun applyCompactSpacing() {
        val context = itemView.context
        spacingDecoration.leftSpacing = (DeviceUtils.scaleDpToWidth(context, compactSpacingStart).toInt())
        // Worked values: middle and right are both 10 - 13.75 = -3.75 dp before scaling to the
        // screen width.
        spacingDecoration.middleSpacing = (DeviceUtils.scaleDpToWidth(context, itemSpacingEnd - compactSpacingStart).toInt())
        spacingDecoration.rightSpacing = (DeviceUtils.scaleDpToWidth(context, itemSpacingBottom - compactSpacingStart).toInt())
    }

    fun applyWideSpacing() {
        val context = itemView.context
        spacingDecoration.leftSpacing = (DeviceUtils.scaleDpToWidth(context, wideSpacingStart).toInt())
        // Here middle and right are both 10 - 8 = 2 dp before scaling.
        spacingDecoration.middleSpacing = (DeviceUtils.scaleDpToWidth(context, itemSpacingEnd - wideSpacingStart).toInt())
        spacingDecoration.rightSpacing = (DeviceUtils.scaleDpToWidth(context, itemSpacingBottom - wideSpacingStart).toInt())
    }

    /**
     * Both trackers stop before the base class handles the pause.
     */
    override fun onPause(owner: LifecycleOwner) {
        moduleTracker?.stopTracking()
        contentTracker?.stopTracking()
        super.onPause(owner)
    }

    /**
     * The base class resumes first, then both trackers restart.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        moduleTracker?.startTracking()
        contentTracker?.startTracking()
    }

    /**
     * After the base saves the page, tracking restarts for both trackers.
     */
    override fun savePage() {
        super.savePage()
        moduleTracker?.startTracking()
        contentTracker?.startTracking()
    }

    override fun onHolderDetached() {
        moduleTracker?.stopTracking()
        contentTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Dropping the trackers makes the next bind with impressions enabled build fresh ones.
     */
    override fun onHolderRecycled() {
        moduleTracker?.stopTracking()
        moduleTracker = null
        contentTracker?.stopTracking()
        contentTracker = null
        super.onHolderRecycled()
    }

    /**
     * Every enabled bind stops and replaces the strip tracker, so it always reports against the
     * current moduleId and adapter. The row tracker is built only while it is null. Its name
     * therefore keeps the moduleId from the bind that created it, while its callback reads
     * moduleEntity at the moment it fires.
     */
    private fun updateTracking(moduleId: String?, enableImpression: Boolean) {
        if (enableImpression) {
            moduleTracker?.stopTracking()
            moduleTracker = ImpressionTrackerFactory.createTracker(
                targetView = binding.recyclerView,
                moduleName = moduleId ?: "",
                lifecycleStateProvider = { lifecycleStatus },
                onImpression = { position, _ ->
                    adapter.trackItemImpression(itemView.context, position)
                }
            )
            if (contentTracker == null) {
                contentTracker = ImpressionTrackerFactory.createTracker(
                    targetView = itemView,
                    moduleName = "${moduleId ?: ""}_Module",
                    lifecycleStateProvider = { lifecycleStatus },
                    onImpression = { _, _ ->
                        moduleEntity?.let { data ->
                            LotteScreenFA.Builder().apply {
                                setContextForBuilder(itemView.context)
                                setEventType(EventType.EVENT_VIEW_PROMOTION)
                                setModuleJsonObj(data.moduleAnalysisJsonData)
                                setShowModuleImpression(true)
                            }.build().sendFirebaseEvent()
                        }

                        adapter.trackModuleViewed()
                    }
                )
            }
        } else {
            moduleTracker?.stopTracking()
            moduleTracker = null
            contentTracker?.stopTracking()
            contentTracker = null
        }
    }

    private fun getLifeCycleStatus(): BaseLifeCycleObserverViewHolder.LifecycleState {
        return status
    }

    /**
     * Gives the strip 8 dp of top padding, scaled to screen width, when the module shows a badge,
     * and 0 otherwise. Left, right and bottom padding are kept as they are.
     */
    fun applyBadgePadding() {
        val topPadding = if (moduleEntity?.showBadge == true) {
            DeviceUtils.scaleDpToWidth(itemView.context, 8f).toInt()
        } else {
            0
        }
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            topPadding,
            binding.recyclerView.paddingRight,
            binding.recyclerView.paddingBottom
        )
    }

    /**
     * Keeps the module entity next to the submitted list, so each row and each analytics call can
     * read module-level data.
     */
    class QuickMenuAdapter(
        private val diffCallback: DiffUtil.ItemCallback<CompositeData>
    ) : ListAdapter<CompositeData, RecyclerView.ViewHolder>(diffCallback) {
        private var moduleEntity: CompositeDataListEntity? = null

        /**
         * 아이템 뷰 홀더의 인덱스별 UI처리 메서드
         */
        fun bindItem(holder: QuickMenuItemViewHolder, position: Int) {
            val item = getItem(position)
            holder.bindData(item, moduleEntity, position)
        }

        fun submitEntity(items: List<CompositeData>, entity: CompositeDataListEntity?) {
            // The entity is set before submitList, so rows bound from the new list already see the
            // new module.
            moduleEntity = entity
            submitList(items)
        }

        /**
         * 아이템 뷰 홀더 생성하는 메서드
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickMenuItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = QuickMenuItemBinding2.inflate(inflater, parent, false)
            return QuickMenuItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates QuickMenuItemViewHolder.
            bindItem(holder as QuickMenuItemViewHolder, position)
        }

        fun trackModuleViewed() {
            // Sends nothing when AnalyticsEvent reports it is disabled.
            if (!AnalyticsEvent.isEnabled()) return
            AnalyticsEvent("quickmenu_module_viewed").apply {
                addJsonObject(moduleEntity?.moduleAmplitudeData)
            }.send()
        }

        /**
         * Reports one item's promotion view using the position given by the strip tracker.
         */
        fun trackItemImpression(context: Context, position: Int) {
            val data = moduleEntity ?: return
            if (!data.enableImpression) return
            // The position is looked up in the entity's list, not the adapter's current list. An
            // out-of-range position gives null content data, but the event is still sent.
            val compositeData = data.compositeDataList?.getOrNull(position)
            val contentAnalysisJsonData =
                compositeData?.img?.getOrNull(0)?.moduleContentAnalysisJsonData
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(data.moduleAnalysisJsonData)
                setContentJsonObj(contentAnalysisJsonData)
                setShowModuleImpression(false)
            }.build().sendFirebaseEvent()
        }
    }

    class QuickMenuItemViewHolder(
        private val binding: QuickMenuItemBinding2
    ) : LinkClickViewHolder(binding.root) {

        /**
         * The maximum number of characters kept from the menu label in bindData.
         */
        private val badgeMaxLength = 5
        /**
         * The item is 57 dp wide and its image is 46 × 46 dp, all set once when the holder is
         * created.
         */
        private val imageSizeDp = 57
        private val imageCardSizeDp = 46

        init {
            val context = itemView.context
            itemView.setWidthDp(context, imageSizeDp)
            binding.ivQuickMenu.setWidthDp(context, imageCardSizeDp)
            binding.ivQuickMenu.setHeightDp(context, imageCardSizeDp)
        }

        /**
         * 데이터 entity를 아이템 뷰 홀더에 매칭시키는 메서드
         */
        fun bindData(data: CompositeData, entity: CompositeDataListEntity?, position: Int) {
            val rawQuickMenuText = data.quickMenuText
            // Example: a 7-character label keeps its first 5 characters; labels of 5 characters or
            // fewer stay unchanged.
            val quickMenuText = if (rawQuickMenuText.length > badgeMaxLength) {
                rawQuickMenuText.take(badgeMaxLength)
            } else {
                rawQuickMenuText
            }
            // The badge is shown only on the first item when the module enables it
            val badgeText = data.img?.getOrNull(0)?.takeIf {
                position == 0 && entity?.showBadge == true
            }?.rmksCnts

            bindImage(data)
            bindTitle(quickMenuText)
            bindBadge(badgeText)
            bindClickTracking(data, entity, position)

            // A null badge becomes empty, so the description is the badge text followed directly
            // by the trimmed label.
            applyContentDescription("${badgeText ?: ""}$quickMenuText")
        }

        fun bindClickTracking(data: CompositeData, entity: CompositeDataListEntity?, position: Int) {
            // Passes the link URL and oputTgtCd together with a tracking block. The block sends a
            // select-promotion event and, when enabled, a click event with the module's data.
            bindLinkClick(data.quickMenuLinkUrl, data.oputTgtCd) {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(entity?.moduleAnalysisJsonData)
                    setContentJsonObj(data.quickMenuContentAnalysisJsonData)
                }.build().sendFirebaseEvent()
                if (AnalyticsEvent.isEnabled()) {
                    AnalyticsEvent("quickmenu_module_clicked").apply {
                        addJsonObject(entity?.moduleAmplitudeData)
                    }.send()
                }
            }
        }

        fun bindTitle(text: String) {
            binding.tvQuickMenu.text = text
        }

        fun bindImage(data: CompositeData) {
            binding.ivQuickMenu.loadImage(data.quickMenuImagUrl)
        }

        private fun bindBadge(badgeText: String?) {
            // A null or empty badge hides the view with GONE, so a recycled row never keeps an
            // earlier badge.
            if (!badgeText.isNullOrEmpty()) {
                binding.tvQuickMenuBadge.text = badgeText
                binding.tvQuickMenuBadge.visibility = View.VISIBLE
            } else {
                binding.tvQuickMenuBadge.visibility = View.GONE
            }
        }

        fun applyContentDescription(description: String) {
            binding.root.contentDescription = description
            binding.root.applyAccessibility()
        }
    }

    /**
     * Two rows count as the same item when their image URLs are equal. Data class equality then
     * decides whether that row needs rebinding.
     */
    class QuickMenuDiffCallback : DiffUtil.ItemCallback<CompositeData>() {
        override fun areItemsTheSame(oldItem: CompositeData, newItem: CompositeData): Boolean {
            return isSameItem(oldItem, newItem)
        }

        private fun isSameItem(oldItem: CompositeData, newItem: CompositeData): Boolean {
            return oldItem.quickMenuImagUrl == newItem.quickMenuImagUrl
        }

        override fun areContentsTheSame(oldItem: CompositeData, newItem: CompositeData): Boolean {
            return contentsMatch(oldItem, newItem)
        }

        private fun contentsMatch(oldItem: CompositeData, newItem: CompositeData): Boolean {
            return oldItem == newItem
        }
    }
}
