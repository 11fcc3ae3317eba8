/*
 * Adapter for a row of category tabs, with the selection kept in each category's isSelected flag.
 * Binding styles the label, icon, text colour and accessibility text from that flag, then
 * registers an impression. A click selects the tapped tab, clears the others, sends a
 * select-promotion event for it and passes the position to itemClickListener. Impressions use one
 * ImpressionTracker per adapter position in impressionMap, made on that position's first bind and
 * dropped by clearImpressions. subTab must be set before binding for any impression to be
 * registered.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import com.renlavel.on.ext.loadImage
import app.list.setDescriptionIfNotBlank
import app.list.setPretendardFont
import app.ui.binding.TabBinding
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.DSearch05CategoryResponse
import com.renlavel.on.retrofit.converter.converters.DSearch05SubTabEntity

class CategoryTabAdapter : RecyclerView.Adapter<CategoryTabAdapter.CategoryTabViewHolder>() {

    /**
     * STICKY_LIST turns off impression tracking and STICKY_GRID leaves tabIcon visibility
     * untouched; NORMAL does neither.
     */
    enum class AdapterType {
        ADAPTER_TYPE_NORMAL,
        ADAPTER_TYPE_STICKY_LIST,
        ADAPTER_TYPE_STICKY_GRID
    }

    /**
     * Called with the clicked adapter position after the selection flags have changed.
     */
    var itemClickListener: ((position: Int) -> Unit)? = null

    /**
     * A non-null assignment triggers a full rebind; assigning null does not notify.
     */
    var categories: List<DSearch05CategoryResponse.TabItem.Category>? = null
        set(value) {
            if (value != null) notifyDataSetChanged()
            field = value
        }

    var adapterType: AdapterType = AdapterType.ADAPTER_TYPE_NORMAL

    /**
     * Supplies the shop and module ids and the impression flags; when null no impression is
     * tracked and click events carry a null module object.
     */
    var subTab: DSearch05SubTabEntity? = null

    /**
     * Trace: the first bind of position 2 creates a tracker, starts it with shopNo, moduleId and
     * "2", attaches its listener, then gives it a view-promotion builder; later binds of position
     * 2 find the map entry, leave tracker null and return early.
     */
    private fun sendImpression(
        tabBinding: TabBinding,
        category: DSearch05CategoryResponse.TabItem.Category,
        itemPosition: Int
    ) {
        subTab?.let { subTab ->
            if (!subTab.enableImpression) return
            if (adapterType == AdapterType.ADAPTER_TYPE_STICKY_LIST) return

            var tracker: ImpressionTracker? = null

            // Each tab position is tracked only once until the impressions are cleared
            if (impressionMap[itemPosition] == null) {
                impressionMap[itemPosition] = ImpressionTracker()
                tracker = impressionMap[itemPosition]?.apply {
                    initImpression2(
                        tabBinding.root,
                        subTab.shopNo.toString(),
                        subTab.moduleId.toString(),
                        itemPosition.toString(),
                        ImpressionTracker::class.java.simpleName
                    )
                    setupAttachListener()
                }
            }

            // tracker is non-null only when it was created in this call.
            tracker ?: return

            LotteScreenFA.Builder().apply {
                contextForBuilder = tabBinding.root.context
                eventType = LotteScreenFA.EventType.EVENT_VIEW_PROMOTION
                moduleJsonObj = subTab.moduleAnalysisJsonData
                contentJsonObj = category.moduleContentAnalysisJsonData

                /**
                 * 타이틀 모듈에 한번만 전송
                 **/
                if (subTab.showModuleImpression && (!subTab.sendModuleImpression)) {
                    // Position 0 sets both flags, so later binds skip this block; any other
                    // position, bound before that, gets showModuleImpression false.
                    if (itemPosition == 0) {
                        showModuleImpression = true
                        subTab.sendModuleImpression = true
                    } else {
                        showModuleImpression = false
                    }
                }
            }.build().also {
                // The built event is stored on the tracker rather than sent here.
                tracker.screenFa = it
            }
        }
    }


    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }

    /**
     * After clearing, the next bind of each position creates and registers a new tracker.
     */
    fun clearImpressions() {
        impressionMap.clear()
    }

    inner class CategoryTabViewHolder(
        itemView: View,
        private val tabBinding: TabBinding
    ) : BaseViewHolder(itemView) {

        init {
            tabBinding.root.setOnClickListener {
                onItemClick(this@CategoryTabAdapter, this, tabBinding, it)
            }
        }

        /**
         * Tapping the already selected tab returns without an event or callback; otherwise the
         * loop leaves only the tapped index selected and sends the select event for that one.
         */
        private fun onItemClick(adapter: CategoryTabAdapter, holder: CategoryTabViewHolder, tabBinding: TabBinding, itemView: View) {
            val selected = adapter.categories?.getOrNull(holder.adapterPosition)?.isSelected ?: false
            if (selected) return
            adapter.categories?.forEachIndexed { index, category ->
                category.isSelected = holder.adapterPosition == index
                if (category.isSelected) {
                    LotteScreenFA.Builder().apply {
                        contextForBuilder = tabBinding.root.context
                        eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                        moduleJsonObj = adapter.subTab?.moduleAnalysisJsonData
                        contentJsonObj = category.moduleContentAnalysisJsonData
                    }.build().sendFirebaseEvent()
                }
            }
            adapter.itemClickListener?.invoke(holder.adapterPosition)
        }

        /**
         * A non-Category item returns false; the selection flag drives every style choice below.
         */
        override fun bind(item: Any?, position: Int): Boolean {
            val category = item as? DSearch05CategoryResponse.TabItem.Category ?: return false
            val isSelect = category.isSelected

            tabBinding.tabLabel.apply {
                text = category.displayCategoryName
                // The accessibility text is the name plus a selected or plain button suffix.
                setDescriptionIfNotBlank(
                    if (isSelect) {
                        category.displayCategoryName + itemView.context.getString(R.string.tts_button_selected)
                    } else {
                        category.displayCategoryName + itemView.context.getString(R.string.tts_button)
                    }
                )
                setPretendardFont(if (isSelect) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            }

            tabBinding.categoryImageView.apply {
                // Unselected tabs show the disabled icon URL; a null URL becomes an empty string.
                val imageUrl =
                    if (isSelect) {
                        category.bestIconImgUrl.orEmpty()
                    } else {
                        category.bestIconImgUrlDisabled.orEmpty()
                    }

                loadImage(imageUrl)
            }

            if (adapterType != AdapterType.ADAPTER_TYPE_STICKY_GRID) {
                tabBinding.tabIcon.visibility = if (isSelect) View.VISIBLE else View.GONE
            }

            val textColor = if (isSelect) R.color.black1 else R.color.lightgray_777777
            tabBinding.tabLabel.setTextColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    textColor,
                    null
                )
            )

            // Runs after styling; the adapter position is the key that limits tracking to once per
            // tab.
            sendImpression(tabBinding, category, position)

            return true
        }
    }


    /**
     * Keyed by adapter position, not by category, so new data in the same slots reuses old
     * trackers until clearImpressions.
     */
    private val impressionMap = hashMapOf<Int, ImpressionTracker>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTabViewHolder {
        val binding = TabBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CategoryTabViewHolder(
            itemView = binding.root,
            tabBinding = binding
        )
    }

    override fun onBindViewHolder(holder: CategoryTabViewHolder, position: Int) {
        holder.bind(categories?.get(position), position)
    }
}
