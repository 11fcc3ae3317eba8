/*
 * Shows a promotion module as a fixed-height two-column grid inside a lifecycle-aware list cell,
 * and reports promotion views and clicks to Firebase through LotteScreenFA. bind stores the module
 * entity, hands its compositeDataList to the inner adapter, sizes the grid from the item count,
 * then starts or stops impression tracking. The inner adapter and item holders read the outer
 * moduleEntity for analytics, so events are only sent after bind has run. Two trackers, one on the
 * grid for per-item impressions and one on the whole cell for the module impression, stop and
 * start with the lifecycle callbacks and are dropped on recycle.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.injection.BaseViewHolder
import app.injection.LifecycleOwnerViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.BannerN04ItemBinding
import app.ui.binding.PromotionModuleBinding
import app.decoration.TopRowDecoration
import app.list.load
import app.list.setDescriptionIfNotBlank
import image.ImageScaleType
import link.LinkType
import params.ViewHolderParams
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory
import util.orZero

class PromotionModuleViewHolder(itemView: View, val binding: PromotionModuleBinding) :
    LifecycleOwnerViewHolder(itemView) {

    /**
     * Set by bind and read when events are sent; while it is null, impression and select events
     * return without sending.
     */
    private var moduleEntity: CompositeDataListEntity? = null

    /**
     * listTracker reports per-position impressions on the grid, while moduleTracker reports the
     * cell as a whole.
     */
    private var listTracker: ImpressionTracker? = null
    private var moduleTracker: ImpressionTracker? = null

    private val spanCount = 2
    private val adapter = PromotionAdapter()

    /**
     * Height-to-width ratio of each cell's image area, used only by calculateHeight.
     */
    private val itemAspectRatio = 0.70987654f
    private val titleHeight = 46    // dp
    private val horizontalPadding = 28  // dp
    /**
     * Converted to pixels with the system display density and also passed to TopRowDecoration, so
     * the computed height matches the spacing the decoration applies.
     */
    private val itemSpacing = (2 * Resources.getSystem().displayMetrics.density).toInt()
    private val rowSpacing = (20 * Resources.getSystem().displayMetrics.density).toInt()

    init {
        binding.rvList.apply {
            // The literal 2 must stay equal to spanCount, which calculateHeight and the decoration
            // rely on.
            layoutManager = GridLayoutManager(itemView.context, 2, GridLayoutManager.VERTICAL, false)
            addItemDecoration(TopRowDecoration(spanCount, itemSpacing, rowSpacing))
            adapter = this@PromotionModuleViewHolder.adapter
        }
    }

    // Total grid height for the given number of items
    fun calculateHeight(itemCount: Int, context: Context): Int {
        // Zero or negative counts collapse the grid to zero height.
        if (itemCount <= 0) return 0

        // Example: on a 1080 px wide screen at density 3, containerWidth = 1080 - 84 - 12 = 984,
        // itemWidth = 492 and itemHeight = 138 + 349 = 487.
        val containerWidth =
            context.resources.displayMetrics.widthPixels - (horizontalPadding * Resources.getSystem().displayMetrics.density).toInt() - (itemSpacing * 2)

        val itemWidth = containerWidth / spanCount

        val itemHeight = (titleHeight * Resources.getSystem().displayMetrics.density).toInt() +
                (itemWidth * itemAspectRatio).toInt()

        // Ceiling division: 5 items give (5 + 1) / 2 = 3 rows, so with the example above the
        // height is 487 * 3 + 2 * 60 = 1581 px.
        val rows = (itemCount + spanCount - 1) / spanCount
        // One row gap fewer than the number of rows; rows is at least 1 here, so the coerceAtLeast
        // never changes the result.
        return itemHeight * rows + (rows - 1).coerceAtLeast(0) * rowSpacing
    }

    inner class PromotionAdapter : RecyclerView.Adapter<PromotionItemViewHolder>() {

        private var items: List<CompositeData>? = null

        /**
         * Replaces the whole list and redraws every cell without diffing.
         */
        fun setItems(items: List<CompositeData>?) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount() = items?.size.orZero()

        override fun onBindViewHolder(holder: PromotionItemViewHolder, position: Int) {
            // getOrNull turns an out-of-range position into null, which the item holder rejects by
            // returning false.
            holder.bind(items?.getOrNull(position), position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionItemViewHolder {
            return PromotionItemViewHolder(
                BannerN04ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        /**
         * Called by listTracker with the seen grid position; it looks the item up in
         * moduleEntity's list, which bind also passes to setItems, and sends a per-item view event
         * with the module impression flag off.
         */
        fun trackImpression(context: Context, position: Int) {
            val entity = moduleEntity ?: return

            if (!entity.enableImpression) return

            val item = entity.compositeDataList?.getOrNull(position)

            // Only the first image's analysis data is sent; it is null when the item or its images
            // are missing.
            val contentAnalysisJsonData = item?.img?.getOrNull(0)?.moduleContentAnalysisJsonData

            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(entity.moduleAnalysisJsonData)
                setContentJsonObj(contentAnalysisJsonData)
                setShowModuleImpression(false)
            }
                .build()
                .sendFirebaseEvent()
        }
    }

    inner class PromotionItemViewHolder(val binding: BannerN04ItemBinding) :
        BaseViewHolder(binding.root) {

        private var compositeData: CompositeData? = null

        init {
            // Registered once per holder, so a click acts on whichever compositeData the latest
            // bind stored.
            itemView.setOnClickListener { onItemClick(it) }
        }

        override fun bind(item: Any?, position: Int): Boolean {
            // A non-CompositeData item leaves the previous compositeData in place and returns
            // false.
            val item = item as? CompositeData ?: return false
            this.compositeData = item

            binding.bannerImage.load(
                item.getImageUrl(),
                scaleType = ImageScaleType.FIT,
                placeholder = R.color.defaultImageColor,
                error = R.color.defaultImageColor
            )

            val mainTitle = item.getText()
            val subTitle = item.getText(1)
            val flagTitle = item.getText(2)

            binding.mainText.text = mainTitle
            binding.subText.text = subTitle

            val flagTextView = binding.mktFlagText
            // A blank third text hides both the flag text and its container, whose visibility
            // mirrors the text's.
            flagTextView.visibility = if (flagTitle.isBlank()) View.GONE else View.VISIBLE
            binding.mktFlagLayout.visibility = flagTextView.visibility
            if (flagTextView.visibility == View.VISIBLE) {
                flagTextView.text = flagTitle
            }

            val buttonTts =
                itemView.context.getString(R.string.tts_button)
            // The accessibility description joins flag, main title, subtitle and button label with
            // no separators.
            binding.root.setDescriptionIfNotBlank(
                "${flagTitle}${mainTitle}${subTitle}${buttonTts}"
            )

            return true
        }

        fun trackSelect() {
            val entity = moduleEntity ?: return

            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(entity.moduleAnalysisJsonData)
                // Select events use bannerContentAnalysisJsonDataGA, while impressions use the
                // first image's analysis data.
                setContentJsonObj(compositeData?.bannerContentAnalysisJsonDataGA)
            }
                .build()
                .sendFirebaseEvent()
        }

        private fun onItemClick(view: View) {
            // Opens the landing first and then sends the select event; both read the current
            // compositeData.
            openLink()
            trackSelect()
        }

        private fun openLink() {
            Mover.openLanding(Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                webUrl = compositeData?.getImageLinkUrl()
                adMdulNo = compositeData?.adMdulNo
                targetLinkType = compositeData?.oputTgtCd
            })
        }
    }

    /**
     * When enabled, the list tracker is rebuilt after the grid is laid out and the module tracker
     * is created once and kept across rebinds; when disabled, both are stopped and dropped.
     */
    private fun setupTracking(moduleId: String?, isEnabled: Boolean) {
        if (isEnabled) {
            // Posted so the tracker attaches after the RecyclerView has taken its new items and
            // height.
            binding.rvList.post {
                startListTracking(moduleId)
            }
            // Because it is reused across binds, its moduleName keeps the moduleId of the bind
            // that created it until recycle or disabling clears it.
            if (moduleTracker == null) {
                moduleTracker = ImpressionTrackerFactory.createTracker(
                    targetView = itemView,
                    moduleName = moduleId.orEmpty() + "_Module",
                    lifecycleStateProvider = { lifecycleStatus },
                    onImpression = { _, _ ->
                        LotteScreenFA.Builder().apply {
                            setContextForBuilder(itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            // Read when the impression fires, so it reports the most recently
                            // bound entity.
                            setModuleJsonObj(moduleEntity?.moduleAnalysisJsonData)
                            setShowModuleImpression(true)
                        }
                            .build()
                            .sendFirebaseEvent()
                    },
                )
            }
        } else {
            listTracker?.stopTracking()
            listTracker = null

            moduleTracker?.stopTracking()
            moduleTracker = null
        }
    }

    private fun startListTracking(moduleId: String?) {
        // The old tracker is stopped before it is replaced, so two trackers never watch the grid
        // at once.
        listTracker?.stopTracking()
        listTracker = ImpressionTrackerFactory.createTracker(
            targetView = binding.rvList,
            moduleName = moduleId.orEmpty(),
            lifecycleStateProvider = { lifecycleStatus },
            onImpression = { position, _ ->
                adapter.trackImpression(itemView.context, position)
            },
        )
    }


    /**
     * Trackers stop before the superclass pauses, and in onResume they start only after the
     * superclass resumes.
     */
    override fun onPause(owner: LifecycleOwner) {
        listTracker?.stopTracking()
        moduleTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        listTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    /**
     * Restarts both trackers after the superclass saves the page, as onResume does.
     */
    override fun savePage() {
        super.savePage()
        listTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    /**
     * Detaching only stops the trackers and keeps them, unlike recycling, which also discards
     * them.
     */
    override fun onHolderDetached() {
        listTracker?.stopTracking()
        moduleTracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        listTracker?.stopTracking()
        listTracker = null

        moduleTracker?.stopTracking()
        moduleTracker = null
        super.onHolderRecycled()
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // A wrong item type leaves all earlier state untouched.
        if (item !is CompositeDataListEntity) return false
        moduleEntity = item

        setSubtitle(item.moduleId)

        // A null list becomes empty, giving no items and a zero-height grid.
        val compositeDataList = item.compositeDataList.orEmpty()
        adapter.setItems(compositeDataList)

        val itemCount = compositeDataList.size
        // The height is applied only when the grid's layout params are ConstraintLayout params;
        // otherwise the value is dropped.
        val height = calculateHeight(itemCount, itemView.context)
        (binding.rvList.layoutParams as? ConstraintLayout.LayoutParams)?.height = height

        // Runs last, after items and height are set, so the posted list tracker sees the final
        // layout.
        setupTracking(item.moduleId, item.enableImpression)

        return true
    }

    /**
     * Inflates the module layout with the parent's context without attaching it, and wraps its
     * root.
     */
    class PromotionViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?,
        ): LifecycleOwnerViewHolder {
            val binding =
                PromotionModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PromotionModuleViewHolder(binding.root, binding)
        }
    }

}
