/*
 * Shows a row of quick-menu items taken from a CompositeDataListEntity, cut to five until the user
 * presses an expand button. bindItem turns down anything that is not such an entity or whose list
 * is empty. Otherwise it settles the expanded state, then passes the visible slice and the
 * analytics fields to one inner adapter. Each item bind calls a shared callback that keeps one
 * ImpressionTracker per position. A click on an item sends a select-promotion event and opens the
 * item's link through Mover. The factory at the end builds the holder by inflating the expandable
 * binding.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QuickMenuExpandableBinding
import app.ui.binding.QuickMenuItemBinding
import com.google.gson.JsonObject
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ext.loadImage
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import util.orZero

class CompositeListViewHolder2(
    private val binding: QuickMenuExpandableBinding
) : BaseViewHolder(binding.root) {

    /**
     * Created once per holder and attached in init. bindItem and onExpandClick swap its items and
     * fields instead of making a new adapter.
     */
    private val adapter = CompositeItemAdapter()

    /**
     * Last bound entity. bindItem compares it by identity so a rebind of the same object keeps the
     * user's expanded state, and onExpandClick reads its full list.
     */
    private var compositeEntity: CompositeDataListEntity? = null

    /**
     * bindItem sets it from the list size when a new entity is bound (rebinding the same entity
     * keeps it), and the button that toggles it is hidden while it is true.
     */
    private var expanded = false

    /**
     * Number of items shown while collapsed. A list of exactly this size counts as expanded from
     * the start, so no button appears.
     */
    private val collapsedLimit = 5

    /**
     * Wired as the expand button's click listener in init.
     */
    private fun onExpandClick(theView: View) {
        expanded = !expanded
        binding.btnExpand.isVisible = !expanded
        // The button is hidden once expanded, so a click always shows the full list
        adapter.items = compositeEntity?.compositeDataList
    }

    init {
        binding.quickMenuRecyclerView.adapter = adapter
        binding.btnExpand.setOnClickListener(this::onExpandClick)
    }

    override fun bindItem(theItem: Any?, thePosition: Int): Boolean {
        // Returning false tells the caller this item can't be shown here. That covers a
        // non-entity, or an entity whose list is null or empty, since orZero turns a null size
        // into 0.
        val entity = theItem as? CompositeDataListEntity ?: return false
        val dataCount = entity.compositeDataList?.size.orZero()
        if (dataCount < 1) {
            return false
        }

        setSubtitle(entity.moduleId)
        // For a new entity with 8 items, expanded becomes false, so the button shows and items 0
        // to 4 are bound. With 3 items, expanded becomes true and no button shows.
        if (entity !== compositeEntity) expanded = dataCount <= collapsedLimit
        compositeEntity = entity

        binding.btnExpand.isVisible = !expanded
        // subList is only reached when expanded is false, which for a freshly bound entity means
        // more than collapsedLimit items, so the range 0 until 5 is in bounds.
        adapter.items = when {
            expanded -> entity.compositeDataList
            else -> entity.compositeDataList?.subList(0, collapsedLimit)
        }

        // Setting moduleId to a different value drops every impression tracker kept for the
        // previous module, so positions start fresh.
        adapter.moduleId = entity.moduleId
        adapter.shopNo = entity.shopNo
        adapter.moduleAnalysisData = entity.moduleAnalysisJsonData
        adapter.enableImpression = entity.enableImpression
        adapter.showModuleImpression = entity.showModuleImpression

        return true
    }

    /**
     * Binds CompositeData rows into QuickMenuItemBinding views and owns the per-position
     * impression tracking. bindItem fills its fields.
     */
    inner class CompositeItemAdapter : RecyclerView.Adapter<CompositeItemAdapter.CompositeItemViewHolder>() {

        var enableImpression :Boolean = false

        var showModuleImpression = false

        var moduleId: String? = null
            set(theValue) {
                if (field != theValue) {
                    impressionTrackers.clear()
                }
                field = theValue
            }

        var moduleAnalysisData: JsonObject? = null

        var shopNo: String? = null

        // One tracker per item position, created on first impression
        private val impressionTrackers = HashMap<Int, ImpressionTracker>()

        /**
         * Any assignment, even of the same list, triggers a full notifyDataSetChanged.
         */
        var items: List<CompositeData>? = null
            set(theValue) {
                field = theValue
                notifyDataSetChanged()
            }

        /**
         * Runs on every item bind through clickCallback. It finds the item's position as the first
         * equal entry in items, so equal duplicates share one position. tracker is only assigned
         * in the branch that creates a tracker, so the view-promotion screen event is attached
         * once per position until moduleId changes.
         */
        private val impressionCallback:(Context, View, CompositeData) -> Unit = { context, impressionView, compositeData ->
            if (enableImpression) {
                items?.indexOfFirst { it == compositeData }
                    ?.takeIf { it >= 0 }
                    ?.let { position ->
                        var tracker: ImpressionTracker? = null
                        if (impressionTrackers[position] == null) {
                            impressionTrackers[position] =
                                ImpressionTracker().also { newTracker ->
                                    newTracker.initImpression2(
                                        impressionView,
                                        shopNo,
                                        moduleId,
                                        position.toString(),
                                        ImpressionTracker::class.java.simpleName)
                                    newTracker.setupAttachListener()
                                }
                            tracker = impressionTrackers[position]
                        }
                        tracker?.setScreenFa(
                            LotteScreenFA.Builder().apply {
                                setContextForBuilder(context)
                                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                setModuleJsonObj(moduleAnalysisData)
                                setContentJsonObj(compositeData.txt?.firstOrNull()?.moduleContentAnalysisJsonData)
                                // With this flag on, only position 0 marks the module-level
                                // impression, so the module is counted once and not per item.
                                if (showModuleImpression) {
                                    setShowModuleImpression(position == 0)
                                }
                            }.build()
                        )
                    }
            }
        }

        override fun getItemCount() = items?.size.orZero()

        override fun onBindViewHolder(holder: CompositeItemViewHolder, position: Int) {
            // items is non-null whenever getItemCount is positive, so position stays in range.
            items?.get(position)?.let(holder::bindData)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompositeItemViewHolder {
            return CompositeItemViewHolder(
                QuickMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent,
                    false)).also {
                // Every holder shares the adapter's impression callback.
                it.clickCallback = impressionCallback
            }
        }

        inner class CompositeItemViewHolder(
            private val itemBinding: QuickMenuItemBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            var data: CompositeData? = null
            var clickCallback: ((Context, View, CompositeData) -> Unit)? = null

            /**
             * Sends a select-promotion event with the first txt entry's analysis data, then opens
             * the item's quickMenuLinkUrl as a WEBVIEW landing. The fields are read from data at
             * click time.
             */
            private fun onItemClick(theView: View) {

                LotteScreenFA.Builder().apply {
                    setContextForBuilder(theView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(moduleAnalysisData)
                    setContentJsonObj(data?.txt?.firstOrNull()?.moduleContentAnalysisJsonData)
                }.build().sendFirebaseEvent()

                val params = Mover.Params(theView.context, LinkType.WEBVIEW).apply {
                    webUrl = data?.quickMenuLinkUrl
                    adMdulNo = data?.adMdulNo
                    targetLinkType = data?.oputTgtCd
                }
                Mover.openLanding(params)
            }

            init {
                itemBinding.root.setOnClickListener(this::onItemClick)
            }

            fun bindData(compositeData: CompositeData) {
                data = compositeData
                itemBinding.quickMenuIcon.loadImage(compositeData.quickMenuImagUrl)
                itemBinding.quickMenuText.text = compositeData.quickMenuText
                // Invoked on each bind, so a row rebound after scrolling passes through
                // impressionCallback again.
                clickCallback?.invoke(itemView.context,
                    itemBinding.root,
                    compositeData)
            }
        }
    }

    /**
     * Builds a CompositeListViewHolder2 with a freshly inflated QuickMenuExpandableBinding. It is
     * not attached to the parent, and params are not used.
     */
    class CompositeViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {

            return CompositeListViewHolder2(
                QuickMenuExpandableBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
