/*
 * Base RecyclerView adapter for a tab strip whose rows come from the tabList of one TabController
 * entity, set through setSubTabEntity. Subclasses supply the tab view holders. Each holder gets a
 * click listener that scrolls the page through the entity's scrollToPositionInvoker, stores the
 * new selected position and logs a select-promotion event. Holders of the normal type also get a
 * bind listener that registers a view-promotion impression tracker, once per tab index. Trackers
 * are kept in a map keyed by index and are cleared when a new entity is set while impressions are
 * enabled, so a caller can turn impressions off to keep them across a swap.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import app.sticky.TabController as TabEntity
import kotlin.math.roundToInt

abstract class SubTabAdapter2(private val adapterType: AdapterType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var subTabEntity: TabEntity? = null
    open fun isImpressionEnabled(): Boolean = impressionEnabled

    /**
     * Click handler passed to every holder. It does nothing when no entity is set.
     */
    private val scrollListener: (Context, Int) -> Unit = { context: Context, position: Int ->
        subTabEntity?.also { entity ->
            if (entity.shouldCheckTabSelectionFromScrolling) {
                // Scrolls to the clicked tab's tabStartIndex. It falls back to moduleStartIndex
                // when the position is outside tabList or that tab has no start index.
                entity.scrollToPositionInvoker?.invoke(
                    entity.tabList.getOrNull(position)?.tabStartIndex
                        ?: entity.moduleStartIndex,
                    getSelectedPosition(),
                )
            } else {
                entity.scrollToPositionInvoker?.invoke(
                    entity.moduleStartIndex,
                    getSelectedPosition())
            }
            // Stored before logging, because logSelectPromotion reads the tab at
            // selectedTabPosition.
            entity.selectedTabPosition = position
            logSelectPromotion(context, entity)
        }
    }

    open fun getScrollListener(): ((Context, Int) -> Unit)? = scrollListener

    open fun getSelectedPosition(): Int = selectedPosition

    /**
     * Works only when the entity enables impressions and the tab at index has content analysis
     * data.
     */
    private val impressionListener: (Context, View, Int) -> Unit = { context: Context, view: View, index: Int ->
        if (subTabEntity?.enableImpression == true) {
            subTabEntity?.tabList?.getOrNull(index)?.moduleContentAnalysisJsonData?.let {
                contentJson ->
                val tracker = if (impressionTrackers[index] == null) {
                    impressionTrackers[index] = ImpressionTracker()
                    impressionTrackers[index]?.apply {
                        initImpression2(view,
                            subTabEntity?.shopNo.toString(),
                            subTabEntity?.moduleId.toString(),
                            index.toString(),
                            ImpressionTracker::class.java.simpleName, null)
                        setupAttachListener()
                    }
                } else null
                tracker?.apply {
                    val fa = LotteScreenFA.Builder().apply {
                        setContextForBuilder(context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(subTabEntity?.moduleAnalysisJsonData)
                        setContentJsonObj(contentJson)
                        // When module impressions are requested, only the first tab (index 0)
                        // carries the module-impression flag.
                        if (subTabEntity?.showModuleImpression == true) {
                            setShowModuleImpression(index == 0)
                        }
                    }.build()
                    setScreenFa(fa)
                }
            }
        }
    }

    open fun getImpressionListener(): ((Context, View, Int) -> Unit)? = impressionListener

    open fun bindTab(holder: BaseTabViewHolder, position: Int) {
        // Binding is skipped when no entity is set or the position is outside tabList.
        subTabEntity?.tabList?.let {
            tabList -> tabList.getOrNull(position)
        }?.let {
                tabItem -> holder.bindTab(tabItem)
        }
    }

    enum class AdapterType {
        ADAPTER_TYPE_NORMAL, ADAPTER_TYPE_STICKY
    }

    /**
     * Zero when no entity is set, so the strip stays empty.
     */
    override fun getItemCount(): Int =  subTabEntity?.tabList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTabViewHolder {
        // The STICKY type uses createNonNormalViewHolder, which falls back to createViewHolder
        // unless a subclass overrides it.
        val holder = if (adapterType == AdapterType.ADAPTER_TYPE_NORMAL) {
            createViewHolder(parent)
        } else {
            createNonNormalViewHolder(parent)
        }
        holder.clickListener = getScrollListener()
        // Every holder gets the click listener, but only NORMAL holders get the impression bind
        // listener.
        if (adapterType == AdapterType.ADAPTER_TYPE_NORMAL) {
            holder.setBindListener(getImpressionListener())
        }

        return holder
    }

    abstract fun createViewHolder(parent: ViewGroup): BaseTabViewHolder

    open fun createNonNormalViewHolder(parent: ViewGroup): BaseTabViewHolder {
        return createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTab(holder as BaseTabViewHolder, position)
    }

    /**
     * Keyed by tab index; an entry for an index means its impression tracker is already set up.
     */
    private val impressionTrackers: HashMap<Int, ImpressionTracker> = hashMapOf()
    private var impressionEnabled = true
    private var selectedPosition = 0

    companion object TabViewFactory {
        fun createTabTextView(context: Context): TextView {
            return TextView(context).apply {
                this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                // Padding is converted with the system density; at density 2.0, 14 dp horizontal
                // becomes 28 px, 8 dp top becomes 16 px and 6 dp bottom becomes 12 px.
                val paddingHorizontal = (14 * Resources.getSystem().displayMetrics.density).roundToInt()
                this.setPadding(paddingHorizontal,
                    (8 * Resources.getSystem().displayMetrics.density).roundToInt(),
                    paddingHorizontal,
                    (6 * Resources.getSystem().displayMetrics.density).roundToInt(),
                )
                this.includeFontPadding = false
                this.gravity = Gravity.CENTER
                // The DIP unit keeps the text at 14 dp regardless of the user's font scale.
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
        }
    }

    open fun setImpressionEnabled(e: Boolean) {
        impressionEnabled = e
    }

    /**
     * When the selected tab has content analysis data, the event carries the module and content
     * JSON.
     */
    fun logSelectPromotion(context: Context, entity: TabEntity) {
        entity.tabList.getOrNull(entity.selectedTabPosition)?.moduleContentAnalysisJsonData?.also { content ->
            LotteScreenFA.Builder().apply {
                this.setContextForBuilder(context)
                this.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                this.setModuleJsonObj(entity.moduleAnalysisJsonData)
                this.setContentJsonObj(content)
            }.build().apply {
                this.sendFirebaseEvent()
            }
        }?: apply {
            LotteScreenFA.Builder().apply {
                this.setContextForBuilder(context)
                this.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                this.setCreativeSlot("${entity.selectedTabPosition + 1}/${entity.tabList.size}")
                this.setPromotionId(entity.moduleId)
                this.setCreativeName(entity.tabList.getOrNull(entity.selectedTabPosition)?.tabName ?: "")
            }.build().apply {
                this.sendFirebaseEvent()
            }
        }
    }

    fun getSubTabEntity(): TabEntity? {
        return subTabEntity
    }

    /**
     * Trackers are kept when impressions are disabled. notifyDataSetChanged rebinds every row for
     * the new entity.
     */
    fun setSubTabEntity(tab: TabEntity?) {
        subTabEntity = tab
        if (isImpressionEnabled()) {
            impressionTrackers.clear()
        }
        notifyDataSetChanged()
    }
}
