/*
 * Feeds banner holders from a CompositeDataListEntity and reports analytics events for them. With
 * more than one item the adapter claims Int.MAX_VALUE positions and maps each adapter position
 * back to the list with a modulo, so the list appears to loop; with zero or one item the count is
 * the real size. setDataEntity is the entry point: it stores the entity, resets the record of ad
 * impressions and reloads the items. Holders read the adapter's current entity when they are
 * bound, and clicks go through onItemClick, which logs a selection, opens the link and fires the
 * ad click callback.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.injection.AdBannerAdapter
import app.injection.BaseViewHolder
import link.LinkType
import app.util2.ImageLoader
import app.list.isAccessibilityEnabled
import app.list.requestFocusForAccessibility
import app.ui.binding.AdBannerBinding
import app.util.safeInt
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity

/**
 * Banner adapter that repeats its items endlessly when there is more than one.
 */
class CompositeBannerAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdBannerAdapter {

    private var items: List<CompositeData>? = null
    private var dataEntity: CompositeDataListEntity? = null

    /**
     * Real (modulo) positions whose ad impression URL has already been called; only setDataEntity
     * clears it.
     */
    private val impressedPositions = mutableSetOf<Int>()

    fun setItems(newList: List<CompositeData>?) {
        this.items = newList
        // Rebinds every visible holder with no diffing.
        notifyDataSetChanged()
    }

    fun setDataEntity(data: CompositeDataListEntity?) {
        this.dataEntity = data
        impressedPositions.clear()
        setItems(data?.compositeDataList)
    }

    /**
     * The number of actual items, 0 when the list is null, unlike getItemCount.
     */
    override fun getDataCount(): Int = items?.size.safeInt

    override fun getItemCount() = if ((items?.size ?: 0) > 1) {
        Int.MAX_VALUE
    } else {
        items?.size.safeInt
    }

    /**
     * With 3 items, for example, position 7 maps to 7 % 3 = 1.
     */
    private fun toRealPosition(position: Int): Int = position % getDataCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val itemView = AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        return BannerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BannerViewHolder, position)
    }

    /**
     * Passes the real position to the holder; a missing item makes bindData return false.
     */
    fun bindItem(holder: BannerViewHolder, position: Int) {
        val realPosition = toRealPosition(position)
        val item = items?.getOrNull(realPosition)
        holder.bindData(item, realPosition)
    }

    // Sends the promotion view event and, for ads, reports the impression once per position.
    fun sendImpression(context: Context, position: Int) {
        val realPosition = toRealPosition(position)
        val data = items?.getOrNull(realPosition) ?: return
        val entity = dataEntity ?: return
        // Nothing is sent when the position has no item, no entity is set or the entity disables
        // impressions. The view event goes out on every call, and only the ad call is
        // deduplicated.
        if (!entity.enableImpression) return

        LotteScreenFA.build {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setContentJsonObj(data.img?.getOrNull(0)?.moduleContentAnalysisJsonData)
            setShowModuleImpression(false)
        }.sendFirebaseEvent()

        // Positions are reduced modulo the size, so a later pass through the loop hits the same
        // real position and does not repeat the ad call. A blank impUrl leaves the position
        // unrecorded, so later calls check it again.
        if (entity.isAd == true && !impressedPositions.contains(realPosition)) {
            val impUrl = data.img?.getOrNull(0)?.impUrl ?: ""
            if (impUrl.isNotEmpty()) {
                entity.requestAdImpCall?.invoke(impUrl, null)
                impressedPositions.add(realPosition)
            }
        }
    }

    /**
     * Sends the selection event first, then opens the landing as a WEBVIEW link with the item's
     * link URL, ad module number and target type, and finally fires the ad click callback using
     * the entity captured at bind time.
     */
    private fun onItemClick(holder: BannerViewHolder, view: View) {
        holder.sendSelectEvent()

        val data = holder.data

        Mover.openLanding(
            Mover.Params(view.context, LinkType.WEBVIEW).apply {
                webUrl = data?.getImageLinkUrl()
                adMdulNo = data?.adMdulNo
                targetLinkType = data?.getImageOputTgtCd()
            },
        )
        val clickUrl = data?.let { composite ->
            composite.img?.getOrNull(0)?.adClickCallUrl
        }
        if (!clickUrl.isNullOrEmpty()) {
            // The parameter is appended with a leading & directly onto the stored click URL.
            holder.entity?.requestAdClickCall?.invoke(clickUrl + "&redirectYn=false")
        }
    }

    /**
     * An inner class, so it can read the adapter's dataEntity and route its clicks to onItemClick.
     */
    inner class BannerViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val binding = AdBannerBinding.bind(itemView)
        var data: CompositeData? = null
        var entity: CompositeDataListEntity? = null

        init {
            // The listener is set once and reads holder.data at click time, so it follows each
            // rebind.
            itemView.setOnClickListener { onItemClick(this@BannerViewHolder, it) }
        }

        fun sendSelectEvent() {
            val data = this.data ?: return
            val dataEntity = this.entity ?: return

            LotteScreenFA.build {
                setContextForBuilder(this@BannerViewHolder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(dataEntity.moduleAnalysisJsonData)
                setContentJsonObj(data.img?.getOrNull(0)?.moduleContentAnalysisJsonData)
                setShowModuleImpression(false)
            }.sendFirebaseEvent()
        }

        override fun bindData(data: Any?, position: Int): Boolean {
            val item = data as? CompositeData ?: return false

            this.data = item
            // Captures the adapter's current entity, which the ad label, the select event and the
            // click callback use.
            this.entity = dataEntity

            val imageUrl = item.getImageUrl()
            val mainText = item.getText(0)
            val subText = item.getText(1)
            val bottomText = item.getText(2)
            val badgeText = item.getTextRmksCnts(2)

            ImageLoader.load(binding.bannerImage, imageUrl)

            val isMainTextEmpty = mainText.isBlank()
            val isSubTextEmpty = subText.isBlank()
            // The dim overlay shows when either the main title or the sub title has text.
            binding.dimOverlay.isGone = isMainTextEmpty && isSubTextEmpty

            with(binding.mainTitle) {
                isVisible = !isMainTextEmpty
                if (isVisible) text = mainText
            }

            with(binding.subTitle) {
                isVisible = !isSubTextEmpty
                if (isVisible) text = subText
            }

            val isBottomTextEmpty = bottomText.isBlank()
            // The bottom text and its container are both hidden when the bottom text is blank.
            with(binding.bottomTextView) {
                isVisible = !isBottomTextEmpty
                text = bottomText
            }

            with(binding.bottomContainer) {
                isVisible = !isBottomTextEmpty
            }

            // ad label
            binding.adLabel.isVisible = entity?.isAd == true
            // live label
            val isLive = badgeText.contains("온라이브")
            // The live badge shows when the badge remark text contains the fixed marker string.
            binding.liveBadgeContainer.isVisible = isLive

            // accessibility
            if (itemView.context.isAccessibilityEnabled()) {
                // The description joins the non-blank texts (with newlines in the main text turned
                // into spaces), adds the live and ad labels when they apply, and always ends with
                // the banner label; focus is then requested on every bind.
                with(binding.bannerImage) {
                    contentDescription = listOfNotNull(
                        mainText?.replace("\n", " ").takeUnless { it.isNullOrBlank() },
                        subText.takeUnless { it.isNullOrBlank() },
                        bottomText.takeUnless { it.isNullOrBlank() },
                        if (isLive) itemView.context.getString(R.string.broadcast_live_label) else null,
                        if (entity?.isAd == true) itemView.context.getString(R.string.label_ad) else null,
                        itemView.context.getString(R.string.tts_image_banner),
                    ).joinToString(" ")
                    requestFocusForAccessibility()
                }
            }

            return true
        }
    }
}
