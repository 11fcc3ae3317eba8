/*
 * Shows promotion images from a CompositeDataListEntity given to submitList. Every view holder
 * receives the adapter's two lambdas. The click handler opens the image link and logs a
 * select-promotion event, and the impression handler runs on each bind so the row can be tracked.
 * Trackers are cached by adapter position, so each position registers once per submitted list, and
 * submitList empties that cache before redrawing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCompositeBinding
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.link.UrlUtils
import app.list.load
import image.ImageScaleType
import layout.setFixedHeight
import layout.setFixedWidth
import transform.RoundedCornersTransform
import util.unboxInt
import kotlin.math.roundToInt

/**
 * 프로모션 이미지 adapter
 */

class CompositeDataAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both handlers read this when they run, so they use the entity from the latest submitList.
     */
    var listEntity: CompositeDataListEntity? = null
        private set
    /**
     * The URL is opened before the event is built, and the content analysis data comes only from
     * the clicked item's first image.
     */
    private val clickHandler: (Context, CompositeData) -> Unit = { context, compositeData ->
        UrlUtils.openUrl(compositeData.getImageLinkUrl(), context)
        // 분석 이벤트 (퍼스트)
        LotteScreenFA.Builder().run {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(listEntity?.moduleAnalysisJsonData)
            setContentJsonObj(compositeData.img?.firstOrNull()?.moduleContentAnalysisJsonData)
            build().sendFirebaseEvent()
        }
    }

    private fun bindItem(holder: CompositeViewHolder, position: Int) {
        listEntity?.compositeDataList?.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * Maps an adapter position to the tracker created the first time that position was bound.
     */
    private val analyticsCache = HashMap<Int, ImpressionTracker>()

    private val impressionHandler: (Context, View, CompositeData, Int) -> Unit = { context: Context, view: View, compositeData: CompositeData, pos: Int ->
        listEntity?.let { listEntity ->
            if (listEntity.enableImpression) {
                // 이미 추적 중인 위치는 다시 등록하지 않음
                if (analyticsCache[pos] == null) {
                    // Only the first bind of a position, with impressions enabled, creates and
                    // starts a tracker on the view passed at that moment. The if expression then
                    // yields that tracker, so setScreenFa runs once per position. Rebinds and
                    // disabled entities yield null and skip it.
                    analyticsCache[pos] = ImpressionTracker()
                    analyticsCache[pos]?.also {
                        it.initImpression2(
                            view,
                            listEntity.shopNo,
                            listEntity.moduleId,
                            pos.toString(),
                            CompositeDataAdapter::class.java.simpleName,
                        )
                        it.setupAttachListener()
                    }
                } else {
                    null
                }
            } else {
                null
            }?.also {
                it.setScreenFa(
                    LotteScreenFA.Builder().run {
                        setContextForBuilder(context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(listEntity.moduleAnalysisJsonData)
                        setContentJsonObj(compositeData.img?.firstOrNull()?.moduleContentAnalysisJsonData)
                        // showModuleImpression 이면 첫번째 아이템에만 true
                        if (listEntity.showModuleImpression) {
                            // For example, position 0 passes true and position 3 passes false.
                            // When showModuleImpression is false, this setter is not called at
                            // all.
                            setShowModuleImpression(pos == 0)
                        }
                        build()
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompositeViewHolder {
        val binding =
            ItemCompositeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // All holders share the same handler instances, which act on the adapter's current state.
        return CompositeViewHolder(binding).apply {
            setClickListener(clickHandler)
            setImpressionListener(impressionHandler)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(entity: CompositeDataListEntity?) {
        listEntity = entity
        analyticsCache.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listEntity?.compositeDataList?.size.unboxInt()

    class CompositeViewHolder(
        private val binding: ItemCompositeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private var compositeData: CompositeData? = null
        private var clickListener: ((Context, CompositeData) -> Unit)? = null
        private var impressionListener: ((Context, View, CompositeData, Int) -> Unit)? = null

        init {
            // Every item gets the same fixed size of 152 by 102, whatever its image is.
            itemView.setFixedWidth(itemView.context, 152)
            itemView.setFixedHeight(itemView.context, 102)
            // A tap before the first bind finds compositeData null and does nothing.
            itemView.setOnClickListener { view ->
                clickListener?.invoke(itemView.context, compositeData ?: return@setOnClickListener)
            }
        }

        fun bind(theCompositeData: CompositeData) {
            compositeData = theCompositeData
            // The corner radius is 11 scaled by the system display density and rounded, for
            // example 11 × 2.75 = 30.25, which becomes 30 pixels.
            binding.imageView.load(
                theCompositeData.imageUrl,
                ImageScaleType.FILL,
                transformations = listOf(
                    RoundedCornersTransform((11 * Resources.getSystem().displayMetrics.density).roundToInt())
                ),
            )
            // The impression listener runs on every bind, including rebinds of a recycled holder,
            // and passes adapterPosition. The adapter's cache is what stops a position from
            // registering twice.
            binding.imageView.contentDescription = theCompositeData.imgAltCnts
            // 노출과 관련된 데이터 전달
            impressionListener?.invoke(
                itemView.context,
                itemView,
                theCompositeData,
                adapterPosition,
            )
        }

        fun setClickListener(listener: (Context, CompositeData) -> Unit) {
            clickListener = listener
        }

        fun setImpressionListener(listener: (Context, View, CompositeData, Int) -> Unit) {
            impressionListener = listener
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bindItem skips positions that have no data, so such a holder keeps showing whatever it
        // was last bound to.
        bindItem(holder as CompositeViewHolder, position)
    }
}
