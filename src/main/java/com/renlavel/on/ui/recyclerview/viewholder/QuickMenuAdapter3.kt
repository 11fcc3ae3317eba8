/*
 * Shows quick menu items from a CompositeDataListEntity as rows, each with an image, an optional
 * caption and a click that logs a select event and opens the item's web link. updateList stores
 * the entity and refreshes the list. onBindViewHolder passes each row through bindItem to the
 * holder's bind and then to trackImpression. The inner QuickMenuViewHolder reads the adapter's
 * listEntity, imageSize and textSize directly. impressionMap ties each position to one tracker
 * until the next updateList.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.QuickMenuItem
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.util2.ImageLoader
import app.list.takeUpTo
import app.ui.binding.QuickMenuItemBinding2
import app.injection.BaseViewHolder
import com.renlavel.on.mover.Mover
import link.LinkType
import app.util.dpToPx
import viewutil.applyMinSize
import viewutil.applyPadding
import viewutil.applySize

/**
 * imageSize is applied as both the size and the minimum size of every image, and textSize sizes
 * the caption view; the caption's font size is set separately in bind.
 */
class QuickMenuAdapter3(
    val imageSize: Int,
    val textSize: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listEntity: CompositeDataListEntity? = null
        private set

    /**
     * Keyed by adapter position, so a position keeps its first tracker however often it is
     * rebound.
     */
    private val impressionMap = HashMap<Int, ImpressionTracker>()
    fun updateList(list: CompositeDataListEntity?) {
        this.listEntity = list
        // Positions now refer to the new list, so old trackers are dropped and every row can
        // report again.
        impressionMap.clear()
        notifyDataSetChanged()
    }

    /**
     * A null entity or a null list gives zero rows.
     */
    override fun getItemCount(): Int =
        listEntity?.compositeDataList?.size ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuickMenuViewHolder {
        val binding = QuickMenuItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuickMenuViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates QuickMenuViewHolder.
        bindItem((holder as QuickMenuViewHolder), position)
    }

    fun bindItem(holder: QuickMenuViewHolder, position: Int) {
        // When listEntity or its list is null, nothing is bound and no impression is tracked.
        listEntity?.compositeDataList?.get(position)?.let {
            holder.bind(listEntity, it)
            trackImpression(holder, position)
        }

    }

    fun trackImpression(holder: QuickMenuViewHolder, position: Int) {
        // With enableImpression false the chain stops here and no tracker is made.
        listEntity?.takeIf { it.enableImpression }?.let { entity ->
            // Only the first bind of a position creates a tracker and reports the view event
            if (impressionMap[position] == null) {
                impressionMap[position] = ImpressionTracker()
                // apply returns the new tracker, which becomes the result of this let and feeds
                // the event-building let below; the else branch yields null, so rebinding skips
                // it.
                impressionMap[position]?.apply {
                    initImpression2(
                        holder.itemView,
                        null,
                        entity.moduleId,
                        position.toString(),
                        ImpressionTracker::class.java.simpleName
                    )
                    setupAttachListener()
                }
            } else {
                null
            }
        }?.let { impTracker ->
            listEntity?.let { entity ->
                val screenEvent =
                    LotteScreenFA.Builder()
                        .setContextForBuilder(holder.itemView.context)
                        .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        .setModuleJsonObj(entity.moduleAnalysisJsonData)
                        .setContentJsonObj(
                            entity.compositeDataList
                                ?.getOrNull(position)
                                ?.img
                                ?.getOrNull(0)
                                ?.moduleContentAnalysisJsonData)

                // Only position 0 is flagged; an item at position 3 gets false, so the module
                // impression is reported once per list.
                if (entity.showModuleImpression) {
                    screenEvent.setShowModuleImpression(position == 0)
                }

                // The content JSON comes from the first image of the item at this position, and it
                // is null when the item or its images are missing.
                impTracker.setScreenFa(screenEvent.build())
            }
        }
    }

    inner class QuickMenuViewHolder(itemView: View, private val binding: QuickMenuItemBinding2) :
        BaseViewHolder(itemView) {
        private val imageView = binding.ivQuickMenu
        private val textView = binding.tvQuickMenu
        private val defaultImageRes = R.drawable.drawable_module_default_image_circle
        private var moduleId: String? = null
        var quickMenuItem: QuickMenuItem? = null
            private set
        private var areaId:String? = null
        /**
         * Kept for the creative slot in the select event.
         */
        private var itemCount:Int? = 0

        fun bind(entity: CompositeDataListEntity?, compositeData: CompositeData) {
            quickMenuItem = compositeData
            QuickMenuIndex.getQuickMenuHeight(
                entity?.moduleId ?: ""
            )
            QuickMenuIndex.getQuickMenuWidth(
                entity?.moduleId ?: ""
            )
            moduleId = entity?.moduleId
            // These defaults apply to any module other than the three handled below: no margin and
            // a null caption, so the text view ends up GONE.
            var textMT: Int         = 0
            var fontSize: Float     = 0f
            var btnText: String?    = null
            itemCount = entity?.compositeDataList?.size
            areaId = entity?.areaId

            imageView.applySize(itemView.context, imageSize)
            imageView.applyMinSize(itemView.context, imageSize)

            textView.applySize(itemView.context,textSize)

            val imageUrl = compositeData.quickMenuImagUrl ?: ""
            val linkUrl = compositeData.quickMenuLinkUrl ?: ""
            val oputTgtCd = quickMenuItem?.oputTgtCd ?: ""
            val mallNumber = entity?.mallNumber ?: ""
            val brandNumber = compositeData.quickMenuBrandNo ?: ""
            // This local copy shadows the field. It is empty when there is no module id and goes
            // to bindImage, while the click handler later reads the field.
            val moduleId = entity?.moduleId ?: ""

            bindImage(moduleId, imageView, imageUrl, linkUrl, oputTgtCd, mallNumber, brandNumber)

            (textView.layoutParams as ConstraintLayout.LayoutParams).let {
                // quick_menu_03 and quick_menu_04 get an 8dp text margin, 8dp vertical padding and
                // 12 font size; quick_menu_04 also shows a badge.
                when(entity?.moduleId){
                    "quick_menu_03", "quick_menu_04" -> {
                        textMT = itemView.context.dpToPx(8f).toInt()
                        fontSize = 12f
                        btnText = compositeData.quickMenuText
                        val verticalPadding = itemView.context.dpToPx(8f).toInt()
                        binding.root.applyPadding(0, verticalPadding, 0, verticalPadding)

                        if (entity.moduleId == "quick_menu_04") {
                            val badgeText = compositeData.quickMenuBadgeText ?: ""
                            with(binding.tvQuickMenuBadge) {
                                text = badgeText.takeUpTo(4)
                                // INVISIBLE rather than GONE keeps the badge's space, so captions
                                // line up whether or not a badge is shown.
                                visibility = if (badgeText.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                            }
                        }
                    }
                    "quick_menu_06"->{
                        textMT = itemView.context.dpToPx(12f).toInt()
                        fontSize = 13f
                        btnText = compositeData.quickMenuText
                    }
                }

                // Runs for every module, so a recycled holder is reset to a zero margin when the
                // module matches no case.
                it.setMargins(0, textMT,0, 0)
            }

            if (!btnText.isNullOrEmpty()) {
                textView.visibility = View.VISIBLE
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
                // The untruncated caption is kept for accessibility before it is shortened below.
                var ariaLabel = btnText
                // A caption longer than 7 characters keeps its first 7 and an ellipsis: "Quick
                // Menu" (10 characters) is shown as "Quick M…".
                if (btnText.length > 7) btnText = btnText.substring(0, 7) + "…"
                textView.text = btnText
                textView.contentDescription = ariaLabel + itemView.context.getString(R.string.tts_button)
            }else{
                textView.visibility = View.GONE
            }
        }

        /**
         * A tap sends the select event, then opens linkUrl in the web view (oputTgtCd tells how the
         * link opens). An empty link leaves the item without a click action.
         */
        private fun bindLinkClick(linkUrl: String, oputTgtCd: String, sendSelectEvent: () -> Unit) {
            if (linkUrl.isEmpty()) {
                // Holders are recycled, so the previous item's click must be removed when this
                // item has no link.
                itemView.setOnClickListener(null)
                return
            }
            itemView.setOnClickListener { view ->
                sendSelectEvent()
                Mover.openLanding(Mover.Params(view.context, LinkType.WEBVIEW).apply {
                    webUrl = linkUrl
                    targetLinkType = oputTgtCd
                })
            }
        }

        fun bindImage(
            moduleId: String, imageView: ImageView, imageUrl: String,
            linkUrl: String, oputTgtCd: String, mallNumber: String,
            brandNumber: String
        ) {
            // Resets any color filter left on a recycled image view before the new image loads.
            imageView.clearColorFilter()

            ImageLoader.loadImage(
                imageView,
                imageUrl,
                placeholder = defaultImageRes,
                error = defaultImageRes
            )
            bindLinkClick(linkUrl,oputTgtCd){
                LotteScreenFA.Builder()
                    .setContextForBuilder(itemView.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .apply {
                        // quick_menu_06 sends the module and content analysis JSON; every other
                        // module sends the promotion id, name, creative name and slot instead.
                        if (this@QuickMenuViewHolder.moduleId == "quick_menu_06"){
                            setModuleJsonObj(listEntity?.moduleAnalysisJsonData)
                            setContentJsonObj(quickMenuItem?.quickMenuContentAnalysisJsonData)
                        }else {
                            setPromotionId(this@QuickMenuViewHolder.moduleId)
                            setPromotionName(this@QuickMenuViewHolder.areaId)
                            setCreativeName(this@QuickMenuViewHolder.quickMenuItem?.quickMenuImgAltCnts)
                            // absoluteAdapterPosition is read at click time. Position 2 in a list
                            // of 5 gives "3/5", and a null itemCount gives a total of 1.
                            setCreativeSlot("${absoluteAdapterPosition + 1}/${itemCount ?: 1}")
                        }
                    }
                    .build().sendFirebaseEvent()
            }
        }
    }
}
