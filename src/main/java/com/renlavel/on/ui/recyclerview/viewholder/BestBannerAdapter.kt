package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.injection.AdBannerAdapter
import app.ui.binding.AdBannerBinding
import app.util2.ImageLoader
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity

/**
 * The image banners of the best ad module. With looping on, the list repeats endlessly and every
 * adapter position is folded back onto the banners; a tap hands the banner to onBannerClick.
 */
class BestBannerAdapter(
    private val onBannerClick: (DpSet?) -> Unit
) : RecyclerView.Adapter<BestBannerAdapter.BannerViewHolder>(), AdBannerAdapter {

    private var entity: AdEntity? = null
    private var items: List<DpSet> = emptyList()
    private var loop: Boolean = false
    /** Banners whose ad impression was already reported, by real position. */
    private val impressedPositions = HashSet<Int>()

    /** Shows entity's banners; loop repeats them endlessly. commit runs once the list is shown. */
    fun submit(entity: AdEntity, loop: Boolean, commit: () -> Unit) {
        this.entity = entity
        this.items = entity.items.orEmpty()
        this.loop = loop
        impressedPositions.clear()
        notifyDataSetChanged()
        commit()
    }

    override fun getDataCount(): Int = items.size

    override fun getItemCount(): Int = if (loop && items.isNotEmpty()) Int.MAX_VALUE else items.size

    /** The banner index of an adapter position; with 3 banners, position 7 gives 1. */
    fun toRealPosition(position: Int): Int = if (items.isEmpty()) 0 else position % items.size

    /**
     * Reports the banner at index as seen: the promotion view event, and for an ad its impression
     * URL once per banner.
     */
    fun onItemClick(context: Context, index: Int) {
        val data = items.getOrNull(index) ?: return
        val adEntity = entity ?: return
        LotteScreenFA.build {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(adEntity.moduleAnalysisJsonData)
            setContentJsonObj(data.compositeData?.bannerContentAnalysisJsonDataGA)
            setShowModuleImpression(false)
        }.sendFirebaseEvent()

        val impUrl = data.compositeData?.img?.firstOrNull()?.impUrl
        if (!impUrl.isNullOrEmpty() && impressedPositions.add(index)) {
            adEntity.requestAdImpCall?.invoke(impUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(items.getOrNull(toRealPosition(position)))
    }

    inner class BannerViewHolder(private val binding: AdBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        private var data: DpSet? = null

        init {
            binding.root.setOnClickListener { onBannerClick(data) }
        }

        fun bind(item: DpSet?) {
            data = item
            val compositeData = item?.compositeData
            ImageLoader.load(binding.bannerImage, compositeData?.getImageUrl().orEmpty())
            binding.bannerImage.contentDescription = compositeData?.getImageAltCnts()
            binding.adLabel.isVisible = compositeData?.isAd == true
        }
    }
}
