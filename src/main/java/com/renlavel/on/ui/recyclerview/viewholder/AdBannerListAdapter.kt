/*
 * Shows a list of banner items whose rows can repeat without end, and reports when a banner is
 * seen. updateEntity stores the looping flag, the module-level analytics settings and the
 * impression-URL callback, then submits the items. After that, onBindViewHolder and getItemId fold
 * each adapter position back onto the real list with a modulo. trackImpression later reads those
 * stored settings to send a view-promotion event and to call the item's impression URL.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import app.ui.binding.AdBannerBinding
import app.injection.AdBannerAdapter
import app.injection.BaseViewHolder
import com.renlavel.on.ext.loadImage
import app.list.nullIfEmpty
import app.list.setRoleDescription

class AdBannerListAdapter(
    private val onClick: (DpSet?) -> Unit,
) : ListAdapter<DpSet, AdBannerListAdapter.AdBannerViewHolder>(object :
    DiffUtil.ItemCallback<DpSet>() {
    /**
     * Rows count as the same item when their dsetNo matches; a change elsewhere in the DpSet then
     * rebinds the row instead of swapping it.
     */
    override fun areItemsTheSame(oldItem: DpSet, newItem: DpSet) = oldItem.dsetNo == newItem.dsetNo
    override fun areContentsTheSame(oldItem: DpSet, newItem: DpSet): Boolean = oldItem == newItem
}), AdBannerAdapter {

    // When true and the list is not empty, getItemCount reports Int.MAX_VALUE, so scrolling wraps
    // back to the first item.
    private var isLooping: Boolean = false

    private var showModuleImpression: Boolean = false

    private var moduleAnalysisJson: JsonObject? = null
    private var requestAdImpCall: ((String) -> Unit)? = null

    inner class AdBannerViewHolder(
        itemView: View,
        private val binding: AdBannerBinding,
    ) : BaseViewHolder(itemView) {

        /**
         * Set on each bind so the click listener, attached once in init, reports the item the
         * holder currently shows.
         */
        var adEntity: DpSet? = null

        init {
            itemView.setOnClickListener {
                onClick(adEntity)
            }
        }

        /**
         * 광고모듈이 아닐 때만 이미지 리사이즈 경로를 붙임
         */
        override fun bindData(data: Any?, position: Int): Boolean {
            if (data !is DpSet) return false
            this.adEntity = data

            // An ad-module item shows the ad label and loads its image URL unchanged.
            val hasAdModule = AdModuleChecker.hasAdModuleNo(adEntity)
            binding.adLabel.visibility = if (hasAdModule) View.VISIBLE else View.GONE

            var imgUrl = adEntity?.compositeData?.imageUrl.orEmpty()

            if (!hasAdModule) {
                // An empty URL stays empty, so no resize path is added to a missing image.
                imgUrl = if (imgUrl.isEmpty()) "" else "${imgUrl}/dims/resize/656X144"
            }

            binding.bannerImage.loadImage(imgUrl)

            binding.root.apply {
                // Falls back to the generic banner TTS string when the item has no alt text.
                contentDescription =
                    adEntity?.compositeData?.getImageAltCnts().orEmpty().ifEmpty { context.getString(R.string.tts_image_banner) }
                setRoleDescription()
            }

            return true
        }
    }

    /**
     * 실제 데이터 사이즈
     */
    override fun realCount(): Int = currentList.size

    // Example: with 3 items and looping on, position 7 maps to 7 % 3 = 1. With an empty list this
    // divides by zero, so it is only reached when rows exist.
    private fun toRealPosition(realPosition: Int) = realPosition % realCount()

    override fun onBindViewHolder(holder: AdBannerViewHolder, position: Int) {
        val realPosition = toRealPosition(position)
        holder.bindData(currentList[realPosition], realPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdBannerViewHolder {
        val binding = AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdBannerViewHolder(binding.root, binding)
    }
    
    /**
     * GA 노출 이벤트 전송 및 광고 노출 URL 호출
     */
    fun trackImpression(context: Context, position: Int) {
        // The position is used directly on currentList, so it must already be a real index from 0
        // to realCount() - 1.
        val adEntity = currentList[position]

        val jsonObjContent = adEntity.compositeData?.bannerContentAnalysisJsonDataGA

        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
        builder.setModuleJsonObj(moduleAnalysisJson)
        builder.setContentJsonObj(jsonObjContent)
        if (showModuleImpression) {
            // With module impression on, only position 0 also marks the module itself as seen.
            builder.setShowModuleImpression(position == 0)
        }
        val lotteScreenFA = builder.build()
        lotteScreenFA.sendFirebaseEvent()

        // The impression URL comes from the first image only; a missing or empty URL skips the
        // call.
        adEntity.compositeData?.img?.firstOrNull()?.impUrl.nullIfEmpty()?.let { url ->
            requestAdImpCall?.invoke(url)
        }
    }

    override fun getItemId(position: Int): Long {
        return try {
            // dsetNo is parsed as a Long, so "123" gives 123. A null or non-numeric value gives
            // NO_ID.
            currentList[toRealPosition(position)].dsetNo?.toLong() ?: RecyclerView.NO_ID
        } catch (e: NumberFormatException) {
            RecyclerView.NO_ID
        }
    }

    override fun getItemCount(): Int {
        return if (isLooping && realCount() > 0) {
            Int.MAX_VALUE
        } else realCount()
    }



    /**
     * 배너 모듈 한정 갱신 함수
     */
    fun updateEntity(entity: AdEntity, isLooping: Boolean, callback: Runnable) {
        // All four fields are stored before submitList, so binds and impressions that follow the
        // diff see the new settings.
        this.isLooping = isLooping
        this.showModuleImpression = entity.showModuleImpression
        this.moduleAnalysisJson = entity.module.moduleAnalysisJsonData
        this.requestAdImpCall = entity.requestAdImpCall
        entity.items?.let { items ->
            submitList(items, callback)
        }
    }
}
