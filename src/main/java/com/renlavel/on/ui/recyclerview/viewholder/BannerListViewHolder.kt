/*
 * Shows a module's banners as a horizontally scrolling list of cards, each with a rounded image, a
 * title, a subtitle and a click that opens a web landing. bind stores the entity in currentEntity,
 * and the inner adapter and item holders read it through the outer instance when they fill
 * analytics events. bind also restarts per-item impression tracking and creates module-level
 * tracking once. Both trackers are stopped on pause and detach and started again on resume and
 * savePage. They are dropped on recycle, so the next bind builds fresh ones.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.BaseViewHolder
import app.injection.LifecycleOwnerViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.BnItemBinding
import app.ui.binding.RecyclerListBinding
import app.decoration.EndPaddingDecoration
import app.util2.ImageLoader
import app.list.setDescriptionIfNotBlank
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory
import link.LinkType
import params.ViewHolderParams
import transform.RoundedCornersTransform
import viewutil.ViewPaddingUtils
import util.orZero

class BannerListViewHolder(itemView: View, val binding: RecyclerListBinding) : LifecycleOwnerViewHolder(itemView) {

    /**
     * 4dp converted to whole pixels and then to a float, used only as the banner corner radius; at
     * density 3 this gives 12f.
     */
    private val paddingPx = (4 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
    private val adapter: BannerListViewHolder.BannerAdapter = BannerAdapter()
    /**
     * The last successfully bound entity, read by the module impression callback,
     * trackItemImpression and item clicks; it stays null until the first bind.
     */
    private var currentEntity: CompositeDataListEntity? = null
    /**
     * Replaced on every bind that has impressions enabled.
     */
    private var bannerTracker: ImpressionTracker? = null
    /**
     * Created once and reused across rebinds until onHolderRecycled clears it.
     */
    private var moduleTracker: ImpressionTracker? = null

    /**
     * Passed as a function reference so the trackers read the lifecycle state each time they need
     * it, not a value captured at creation.
     */
    private fun getLifeCycleStatus() = lifecycleStatus

    init {
        binding.list.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // Both sizes are converted from dp to pixels; at density 2 the decoration receives 8 and
        // 32.
        binding.list.addItemDecoration(
            EndPaddingDecoration(
                (4 * Resources.getSystem().displayMetrics.density).toInt(),
                (16 * Resources.getSystem().displayMetrics.density).toInt()
            )
        )
        // The adapter is attached once here; bind only swaps its items.
        binding.list.adapter = adapter
    }

    private fun startImpressionTracking(moduleId: String?, enableImpression: Boolean) {
        // When impressions are disabled, trackers from an earlier bind are left untouched, not
        // stopped.
        if (enableImpression.not()) return

        // RecyclerView 개별 아이템 impression 트래킹
        bannerTracker?.stopTracking()
        // The previous tracker is stopped first so two trackers never report on the same list. The
        // position reported is used by trackItemImpression to look up data by index. A null
        // moduleId becomes an empty module name.
        bannerTracker = ImpressionTrackerFactory.createTracker(
            targetView = binding.list,
            moduleName = moduleId ?: "",
            lifecycleStateProvider = this::getLifeCycleStatus,
            onImpression = { position, _ ->
                adapter.trackItemImpression(itemView.context, position)
            }
        )

        // 모듈 전체 impression 트래킹
        if (moduleTracker == null) {
            // Observes the whole row, and is created only while the field is null, so rebinding
            // keeps the same tracker. Its callback reads currentEntity when it fires, so it
            // reports the most recently bound module. Module id "abc" is named "abc_Module".
            moduleTracker = ImpressionTrackerFactory.createTracker(
                targetView = itemView,
                moduleName = (moduleId ?: "") + "_Module",
                lifecycleStateProvider = this::getLifeCycleStatus,
                onImpression = { _, _ ->
                    val gaBuilder = LotteScreenFA.Builder()
                        .setContextForBuilder(itemView.context)
                        .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        .setModuleJsonObj(currentEntity?.moduleAnalysisJsonData)
                        .setShowModuleImpression(true)

                    gaBuilder.build().sendFirebaseEvent()
                }
            )
        }
    }

    override fun bind(module: Any?, position: Int): Boolean {
        // Any other type returns false and leaves the current entity, items and trackers
        // unchanged.
        val entity = module as? CompositeDataListEntity ?: run {
            return false
        }
        currentEntity = entity
        setSubtitle(entity.moduleId)
        // Items are replaced before tracking restarts, so reported positions refer to the new
        // list.
        adapter.setItems(entity.compositeDataList)
        startImpressionTracking(entity.moduleId, entity.enableImpression)
        return true
    }

    override fun onPause(owner: LifecycleOwner) {
        bannerTracker?.stopTracking()
        moduleTracker?.stopTracking()

        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        bannerTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()
        bannerTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    override fun onHolderDetached() {
        bannerTracker?.stopTracking()
        moduleTracker?.stopTracking()

        super.onHolderDetached()
    }

    /**
     * Nulling both fields makes the next bind create the module tracker again, because its
     * creation is guarded by a null check.
     */
    override fun onHolderRecycled() {
        this.bannerTracker?.apply {
            this.stopTracking()
        }
        this@BannerListViewHolder.bannerTracker = null

        this@BannerListViewHolder.moduleTracker?.apply {
            this.stopTracking()
        }
        this@BannerListViewHolder.moduleTracker = null

        super.onHolderRecycled()
    }

    inner class BannerAdapter : RecyclerView.Adapter<BannerListViewHolder.BannerItemViewHolder>() {

        /**
         * Null until setItems is called; a null list counts as zero items.
         */
        private var items: List<CompositeData>? = null

        fun setItems(newItems: List<CompositeData>?) {
            this.items = newItems
            // The new list may be longer or shorter than the old one, so the list is redrawn whole.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return (items?.size).orZero()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerListViewHolder.BannerItemViewHolder {
            return BannerItemViewHolder(
                BnItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: BannerListViewHolder.BannerItemViewHolder, position: Int) {
            // getOrNull gives null for an out-of-range position, and the item holder then returns
            // false without binding.
            holder.bind(items?.getOrNull(position), position)
        }

        /**
         * Called from the banner tracker's callback. It indexes currentEntity's list, which is the
         * same list passed to setItems in bind. An out-of-range position still sends the event,
         * with null content data. Only the first image of an item supplies content data.
         */
        fun trackItemImpression(context: Context, position: Int) {
            val entity = currentEntity ?: return
            if (!entity.enableImpression) return

            val compositeData = entity.compositeDataList?.getOrNull(position)
            val imgData = compositeData?.img?.getOrNull(0)

            val moduleContentAnalysisJsonData = imgData?.moduleContentAnalysisJsonData

            LotteScreenFA.Builder()
                .setContextForBuilder(context)
                .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                .setModuleJsonObj(entity.moduleAnalysisJsonData)
                .setContentJsonObj(moduleContentAnalysisJsonData)
                .setShowModuleImpression(false)
                .build()
                .sendFirebaseEvent()
        }
    }

    inner class BannerItemViewHolder(val binding: BnItemBinding) : BaseViewHolder(binding.root) {
        /**
         * Null until bind; a click before that sends null content data and opens a null URL.
         */
        private var bannerData: CompositeData? = null

        init {
            ViewPaddingUtils.applyItemWidth(this.itemView, this.itemView.context, 240)
            // The select-promotion event is sent before the landing opens, using the module data
            // of the latest bound entity.
            this.itemView.setOnClickListener {
                LotteScreenFA.Builder()
                    .setContextForBuilder(itemView.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setModuleJsonObj(currentEntity?.moduleAnalysisJsonData)
                    .setContentJsonObj(bannerData?.bannerContentAnalysisJsonDataGA)
                    .build()
                    .sendFirebaseEvent()
                openBannerLink()
            }
        }

        private fun openBannerLink() {
            // Always opens as a web view; the URL, module number and target link type all come
            // from the bound banner and may be null.
            Mover.openLanding(Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                webUrl = bannerData?.getImageLinkUrl()
                adMdulNo = bannerData?.adMdulNo
                targetLinkType = bannerData?.oputTgtCd
            })
        }

        override fun bind(module: Any?, position: Int): Boolean {
            // Returns false for anything other than CompositeData, keeping the previous banner
            // data.
            val data = module as? CompositeData ?: return false
            this.bannerData = data
            ImageLoader.bannerImage(
                binding.ivBanner,
                data.imageUrl,
                null,
                R.color.defaultImageColor,
                R.color.defaultImageColor,
                null,
                listOf(RoundedCornersTransform(this@BannerListViewHolder.paddingPx.toInt()))
            )
            ImageLoader.makeImageChip(binding.ivBanner, R.color.black_alpha03)
            // Texts at index 0 and 1 fill the title and subtitle respectively.
            val title = data.getText(0)
            val subTitle = data.getText(1)
            binding.tvTitle.text = title
            binding.tvSubTitle.text = subTitle

            // Title, subtitle and the button string are joined with no separator to form the
            // accessibility description.
            this.binding.root.setDescriptionIfNotBlank(title + subTitle + this.itemView.context.getString(R.string.tts_button))
            return true
        }

    }

    class BannerListViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): LifecycleOwnerViewHolder {
            val listBinding = RecyclerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The same binding's root is passed as the itemView, so itemView and binding refer to
            // one view tree.
            return BannerListViewHolder(listBinding.root, listBinding)
        }
    }
}
