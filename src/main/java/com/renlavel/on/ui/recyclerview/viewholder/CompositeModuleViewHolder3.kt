/*
 * Shows one module of quick-menu items in a four-column vertical grid, inside a holder that
 * follows the lifecycle. bind keeps the module entity, hands its whole list to a ListAdapter that
 * diffs items by image URL, and sets up impression tracking. One tracker on the inner RecyclerView
 * reports per-item impressions through the adapter, and a second on the whole holder view reports
 * the module impression. Both trackers stop on pause and detach and restart on resume and
 * savePage. They are dropped on recycle or when the entity turns impressions off. Tapping an item
 * sends a select-promotion event and opens its link as a web view landing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.ui.binding.BannerN08Binding
import app.ui.binding.QuickMenuItemBinding
import app.decoration.TopRowDecoration
import params.ViewHolderParams
import app.list.load
import link.LinkType
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.ViewHolderFactory
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory

class CompositeModuleViewHolder3(itemView: View, private val binding: BannerN08Binding) : BaseLifeCycleObserverViewHolder(itemView) {

    private val diffCallback = CompositeItemDiffCallback()
    private val adapter = CompositeModuleAdapter(diffCallback)
    /**
     * The span count also goes to TopRowDecoration, so the grid and the decoration agree on
     * columns per row.
     */
    private val spanCount = 4 // 한 줄에 4개 아이템 표시

    /**
     * The module-impression callback reads this field when it fires, so it always reports the most
     * recently bound entity.
     */
    private var entity: CompositeDataListEntity? = null
    private var impressionTracker: ImpressionTracker? = null

    /**
     * Created once and kept across binds while impressions stay enabled; only recycle or a
     * disabled bind clears it.
     */
    private var moduleImpressionTracker: ImpressionTracker? = null

    init {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(itemView.context, spanCount, GridLayoutManager.VERTICAL, false)
            val dp = 8
            // Uses the system display density, truncated by toInt: at density 2.0, 8 gives 16 px
            // of spacing and 10 gives 20 px of bottom margin.
            val spacingInPixels = (dp * Resources.getSystem().displayMetrics.density).toInt()
            val marginBottomInPixels = (10 * Resources.getSystem().displayMetrics.density).toInt()

            addItemDecoration(TopRowDecoration(spanCount, spacingInPixels, marginBottomInPixels))
            // The qualifier is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@CompositeModuleViewHolder3.adapter
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Any other type returns false and leaves the previous entity and trackers untouched.
        val entity = item as? CompositeDataListEntity ?: return false
        this.entity = entity
        setSubtitle(entity.moduleId)

        // 표시할 아이템 개수 제한 없이 전체 표시
        val items = entity.compositeDataList ?: emptyList()

        // A null list becomes empty, which clears the grid.
        adapter.submitItems(items, entity)

        // 노출 트래킹 설정
        setupImpressionTracking(entity.moduleId, entity.enableImpression)

        return true
    }

    private fun setupImpressionTracking(moduleId: String?, enableImpression: Boolean) {
        if (enableImpression) {
            // Each bind replaces the item tracker, and the old one is stopped first so it no
            // longer reports for the previous data.
            impressionTracker?.stopTracking()

            impressionTracker = ImpressionTrackerFactory.createWithDefaults(
                targetView = binding.recyclerView,
                moduleName = moduleId ?: "",
                lifecycleStatus = ::getLifeCycleStatus,
                onImpression = { position, _ ->
                    adapter.sendItemImpression(itemView.context, position)
                }
            )

            // Unlike the item tracker, this one is not rebuilt on rebind, so its callback relies
            // on the entity field for fresh data.
            if (moduleImpressionTracker == null) {
                moduleImpressionTracker = ImpressionTrackerFactory.createWithDefaults(
                    targetView = itemView,
                    moduleName = "${moduleId ?: ""}_Module",
                    lifecycleStatus = ::getLifeCycleStatus,
                    onImpression = { _, _ ->
                        entity?.let { entity ->
                            LotteScreenFA.Builder().apply {
                                setContextForBuilder(itemView.context)
                                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                setModuleJsonObj(entity.moduleAnalysisJsonData)
                                // true marks this event as the module-level impression, while item
                                // impressions pass false.
                                setShowModuleImpression(true)
                            }.build().sendFirebaseEvent()
                        }
                    }
                )
            }
        } else {
            // Disabling impressions clears both trackers, so a later enabled bind creates a fresh
            // module tracker.
            impressionTracker?.stopTracking()
            impressionTracker = null

            moduleImpressionTracker?.stopTracking()
            moduleImpressionTracker = null
        }
    }

    /**
     * Passed as a function reference so the trackers read the current lifecycle status on every
     * check, not a copy taken at creation.
     */
    private fun getLifeCycleStatus() = lifecycleStatus

    override fun onPause(owner: LifecycleOwner) {
        // Tracking stops before the base pause runs, and onResume restarts it only after the base
        // resume.
        impressionTracker?.stopTracking()
        moduleImpressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        impressionTracker?.startTracking()
        moduleImpressionTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()
        // savePage restarts tracking the same way onResume does.
        impressionTracker?.startTracking()
        moduleImpressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        moduleImpressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        // Nulling both trackers makes the next enabled bind build new ones for whatever module
        // this holder shows next.
        impressionTracker = null
        moduleImpressionTracker?.stopTracking()
        moduleImpressionTracker = null
        super.onHolderRecycled()
    }

    class CompositeModuleAdapter(
        diffCallback: DiffUtil.ItemCallback<CompositeData>
    ) : androidx.recyclerview.widget.ListAdapter<CompositeData, CompositeItemViewHolder>(diffCallback) {

        /**
         * Shared by all item holders for click analytics and used for impression events; it is set
         * per submitted list.
         */
        private var entity: CompositeDataListEntity? = null

        fun submitItems(newItems: List<CompositeData>, moduleEntity: CompositeDataListEntity?) {
            // The entity is set before submitList, so item holders bound from the new list receive
            // the matching entity.
            entity = moduleEntity
            submitList(newItems)
        }

        fun sendItemImpression(context: Context, position: Int) {
            // Returns without sending anything when no entity is set or its enableImpression is
            // false.
            val entity = entity ?: return

            // enableImpression이 true인 경우에만 배너 데이터 전송
            if (!entity.enableImpression) return

            // Looks the position up in the entity's list rather than the adapter's current list,
            // and returns null content when the position is out of range.
            val item = entity.compositeDataList?.getOrNull(position)
            // Only the first image's analytics data is sent, and a missing image sends a null
            // content object.
            val content = item?.img?.getOrNull(0)
            val contentJsonObj = content?.moduleContentAnalysisJsonData
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(entity.moduleAnalysisJsonData)
                setContentJsonObj(contentJsonObj)
                setShowModuleImpression(false)
            }.build().sendFirebaseEvent()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompositeItemViewHolder {
            val binding = QuickMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CompositeItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CompositeItemViewHolder, position: Int) {
            val item = getItem(position)
            holder.bindItem(item, entity)
        }
    }

    class CompositeItemViewHolder(private val binding: QuickMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: CompositeData, entity: CompositeDataListEntity?) {
            val imageUrl = item.quickMenuImagUrl
            val imageAlt = item.quickMenuImgAltCnts
            val title = item.quickMenuText

            binding.quickMenuIcon.load(imageUrl)

            // TTS 설정: 이미지 alt가 있으면 그것을 사용, 없으면 이미지 타이틀 사용
            binding.quickMenuIcon.contentDescription = when {
                !imageAlt.isNullOrEmpty() -> "$imageAlt ${itemView.context.getString(R.string.tts_button)}"
                title.isNotEmpty() -> "$title ${itemView.context.getString(R.string.tts_button)}"
                else -> itemView.context.getString(R.string.tts_image_banner_button)
            }

            val titleView = binding.quickMenuText
            titleView.text = title
            // An empty title hides the text view, so the icon alone fills the cell.
            titleView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE

            // 텍스트뷰는 타이틀이 있는 경우에만 TTS 설정
            if (title.isNotEmpty()) {
                titleView.contentDescription = "$title ${itemView.context.getString(R.string.tts_button)}"
            }

            itemView.setOnClickListener {
                val linkUrl = item.quickMenuLinkUrl
                // A null or empty link ignores the tap, so no analytics event is sent and no
                // navigation happens.
                if (linkUrl.isNullOrEmpty()) return@setOnClickListener
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(entity?.moduleAnalysisJsonData)
                    setContentJsonObj(item.quickMenuContentAnalysisJsonData)
                }.build().sendFirebaseEvent()

                // Every quick-menu link opens as a web view landing, whatever the URL.
                val mover = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                    webUrl = linkUrl
                    adMdulNo = item.adMdulNo
                    targetLinkType = item.oputTgtCd
                }
                Mover.openLanding(mover)
            }
        }
    }

    class CompositeModuleViewHolderFactory : ViewHolderFactory {
        /**
         * Builds the module holder from an inflated BannerN08Binding; params are not used.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseLifeCycleObserverViewHolder {
            val binding = BannerN08Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CompositeModuleViewHolder3(binding.root, binding)
        }
    }

    class CompositeItemDiffCallback : DiffUtil.ItemCallback<CompositeData>() {
        override fun areItemsTheSame(oldItem: CompositeData, newItem: CompositeData): Boolean {
            // imageUrl을 기준으로 같은 아이템인지 판단
            return oldItem.quickMenuImagUrl == newItem.quickMenuImagUrl
        }

        override fun areContentsTheSame(oldItem: CompositeData, newItem: CompositeData): Boolean {
            // 모든 필드가 같은지 검사
            return oldItem == newItem
        }
    }
}
