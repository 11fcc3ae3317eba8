/*
 * Feeds a RecyclerView of square banners, each shown either as a still image or as a video played
 * through a player borrowed from the PlayerPool. submitAd copies module-level settings from an
 * AdEntity into mutable fields, then hands the list to ListAdapter's diffing, and binding and
 * clicks read those fields later. Binding maps the adapter position to a real index, binds the
 * holder, then creates or reuses an impression tracker for that index. Players are acquired when a
 * video item binds and released when its view is recycled. With infinite scroll on, the count
 * reported to RecyclerView is Int.MAX_VALUE and positions wrap modulo the real list size.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.injection.AdBannerAdapter
import app.injection.BaseViewHolder
import app.analytics.LotteImpressionTracker
import app.ui.binding.ItemBannerSquareBinding
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import app.util2.ImageLoader
import link.LinkType
import app.logging.Log2
import app.player.PlayerFactory
import app.player.PlayerPool
import app.player.PlayerViewHolder
import image.ImageScaleType

class BannerSquareAdapter(
    private val playerManager: PlayerPool,
) : ListAdapter<DpSet, BannerSquareAdapter.BannerSquareViewHolder>(object : DiffUtil.ItemCallback<DpSet>(){
    /**
     * Relies on DpSet's equals, so any changed field makes the diff rebind the item.
     */
    override fun areContentsTheSame(oldItem: DpSet, newItem: DpSet): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity is dsetNo alone, so two entries that both lack a dsetNo count as the same item.
     */
    override fun areItemsTheSame(oldItem: DpSet, newItem: DpSet): Boolean {
        return oldItem.dsetNo == newItem.dsetNo
    }
}), AdBannerAdapter {
    // Impressions are tracked only after this is true, and it is set from the AdEntity in
    // submitAd.
    var adDataResolved: Boolean = false
    var moduleId: String? = null
    var shopNo: String? = null
    // The dim overlay needs this and also a non-blank title or subtitle (see bindBannerImage).
    var hasDim: Boolean = true
    var enableImpression: Boolean = false
    var showModuleImpression: Boolean = false
    var moduleAnalysisJsonData: JsonObject? = null
    // Receives the first image's ad click URL, or an empty string when there is none; while null,
    // clicks report nothing.
    private var requestAdClickCall: ((String) -> Unit)? = null
    private var infiniteScroll: Boolean = false
    private var showDimOnBind: Boolean = true
    // Keyed by real index, not adapter position, so in infinite mode every repeat of an item
    // shares one tracker.
    private val impressionAnalytics = HashMap<Int, ImpressionTracker>()
    // Holds the DpSet each tracker was made for, so a later bind can tell that the index now holds
    // different data.
    private val impressionItems = HashMap<Int, DpSet?>()
    private var screenInfo: LotteImpressionTracker = LotteImpressionTracker("1")

    init {
        // Ids come from getItemId, where every item whose dsetNo is missing or not numeric gets
        // the same id, -1.
        setHasStableIds(true)
    }

    override fun getRealItemCount(): Int = currentList.size

    override fun getItemCount(): Int {
        // The size check keeps an empty list at zero items, so toRealPosition is never asked to
        // divide by zero.
        if (infiniteScroll && getRealItemCount() > 0) return Int.MAX_VALUE
        return getRealItemCount()
    }

    override fun getItemId(position: Int): Long {
        return try {
            // For example, dsetNo "1042" gives 1042L, while "A7" throws NumberFormatException and
            // falls back to -1L.
            currentList[toRealPosition(position)].dsetNo?.toLong() ?: -1L
        } catch (e: NumberFormatException) {
            -1L
        }
    }

    // Wraps the adapter position so the list repeats when scrolling infinitely
    private fun toRealPosition(position: Int): Int {
        // For example, with 3 items, position 7 maps to 7 % 3 = 1; an empty list would throw
        // ArithmeticException.
        return position % getRealItemCount()
    }

    private fun invokeRequestAdClick(url: String?) {
        requestAdClickCall?.invoke(url.orEmpty())
    }

    fun getScreenInfo(): LotteImpressionTracker {
        return screenInfo
    }

    // Expects a real index, as bindHolder passes; an index past the list gives a null dpSet, which
    // is still recorded.
    fun trackPromotionImpression(viewHolder: BannerSquareViewHolder?, position: Int) {
        if (enableImpression && adDataResolved && viewHolder != null) {
            val dpSet: DpSet? = currentList.getOrNull(position)

            val compositeData = dpSet?.compositeData
            val isSingleBanner = compositeData?.isAd ?: false
            val img = compositeData?.img?.getOrNull(0)
            val txt = compositeData?.txt?.getOrNull(0)

            // Ad items take analysis data from their first text entry, others from their first
            // image; onItemClick applies the same rule.
            val contentJsonObj = if (isSingleBanner) {
                txt?.moduleContentAnalysisJsonData
            } else {
                img?.moduleContentAnalysisJsonData
            }

            var impMap = impressionAnalytics[position]
            // A tracker whose view is gone, or which was made for other item data, has its
            // observer removed before it is replaced. Otherwise it would keep reporting stale data.
            if (impMap != null && (impMap.isViewMissing() || impressionItems[position] != dpSet)) {
                impMap.removeObserver2()
                impMap = null
            }
            if (impMap == null) {
                impressionAnalytics[position] = ImpressionTracker()
                impressionItems[position] = dpSet
                impMap = impressionAnalytics[position]
                impMap?.apply {
                    // Receives the 1-based slot, so real index 0 is reported as "1".
                    initImpression2(
                        viewHolder.itemView,
                        shopNo,
                        moduleId,
                        (position + 1).toString(),
                        ImpressionTracker::class.java.simpleName,
                        screenInfo
                    )
                    delayMs = 150L
                    setupAttachListener()
                }

                // Only a newly created tracker gets its promotion event
                impMap?.screenFa = LotteScreenFA.Builder().apply {
                    contextForBuilder = viewHolder.itemView.context
                    eventType = LotteScreenFA.EventType.EVENT_VIEW_PROMOTION
                    this@apply.moduleJsonObj = this@BannerSquareAdapter.moduleAnalysisJsonData
                    this@apply.contentJsonObj = contentJsonObj
                    // The module flag is set only for the first slot, and only when the module
                    // enables it; otherwise the builder's default stays.
                    if (this@BannerSquareAdapter.showModuleImpression) {
                        this@apply.showModuleImpression = (position == 0)
                    }
                }.build()
            }
        }
    }

    fun bindHolder(viewHolder: BannerSquareViewHolder, position: Int) {
        // Binding with the real index keeps the holder's position and the tracker key in step.
        val idx = toRealPosition(position)
        Log2.i("BannerSquareViewHolder", "onBindViewHolder $idx, holder: ${viewHolder.hashCode()}")
        viewHolder.bindView(currentList[idx], idx)
        trackPromotionImpression(viewHolder, idx)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerSquareViewHolder {
        // attachToParent is false because RecyclerView adds the view itself.
        val binding = ItemBannerSquareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerSquareViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BannerSquareViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    override fun onViewRecycled(holder: BannerSquareViewHolder) {
        recycleHolder(holder)
    }

    fun recycleHolder(viewHolder: BannerSquareViewHolder) {
        super.onViewRecycled(viewHolder)
        // Hands the player back to the pool, so a later bind of this holder must acquire one
        // again.
        playerManager.releasePlayer(viewHolder)
    }

    // Fields are assigned before submitList, so binds caused by the diff see the new settings. If
    // items is null, the settings still change but the list stays and commitCallback never runs.
    fun submitAd(
        newEntity: AdEntity,
        infiniteScroll: Boolean,
        commitCallback: Runnable
    ) {
        adDataResolved = newEntity.isAdDataResolved
        moduleId = newEntity.moduleId
        shopNo = newEntity.shopNo
        hasDim = newEntity.hasDim
        enableImpression = newEntity.enableImpression
        showModuleImpression = newEntity.showModuleImpression
        moduleAnalysisJsonData = newEntity.module.moduleAnalysisJsonData
        requestAdClickCall = newEntity.requestAdClickCall
        this.infiniteScroll = infiniteScroll
        newEntity.items?.let { submitList(it, commitCallback) }
    }

    // An inner class, so it reads the adapter's hasDim, moduleAnalysisJsonData and playerManager
    // directly.
    inner class BannerSquareViewHolder(
        itemView: View,
        val binding: ItemBannerSquareBinding
    ) : BaseViewHolder(itemView), PlayerViewHolder {
        private var dpSet: DpSet? = null
        /**
         * Holds the real index, used only in log messages.
         */
        private var position: Int = 0
        /**
         * Holds the video URL handed to the player, set in bindExoPlayer.
         */
        private var adClickUrl: String? = null
        /**
         * Remembers which player carries playerListener, so a rebind can remove it before showing
         * another item.
         */
        private var listenedPlayer: Player? = null
        override val playerView: PlayerView = binding.playerView

        private fun detachPlayerListener() {
            listenedPlayer?.removeListener(playerListener)
            listenedPlayer = null
        }

        init {
            // Set once when the holder is created; because it reads dpSet at click time, it always
            // acts on the item currently bound.
            binding.root.setOnClickListener { onItemClick(itemView, it) }
        }

        private val playerListener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                Log2.i("BannerSquareViewHolder", "onPlayerError: ${error.message}")
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                Log2.i("BannerSquareViewHolder", "onPlayWhenReadyChanged, index: $position, playWhenReady: $playWhenReady")
            }

            override fun onRenderedFirstFrame() {
                Log2.i("BannerSquareViewHolder", "onRenderedFirstFrame, index: $position")
                // Keeps the still image visible under the player until video actually produces a
                // frame.
                binding.bannerImage.visibility = View.GONE
            }
        }

        /**
         * Reports the ad click, sends the select-promotion event, and then opens the landing page
         * as a webview link, in that order.
         */
        private fun onItemClick(itemView: View, view: View) {
            val compositeData = dpSet?.compositeData
            val isSingleBanner = compositeData?.isAd ?: false
            val img = compositeData?.img?.getOrNull(0)
            val txt = compositeData?.txt?.getOrNull(0)

            val contentJsonObj = if (isSingleBanner) {
                txt?.moduleContentAnalysisJsonData
            } else {
                img?.moduleContentAnalysisJsonData
            }


            // Always taken from the first image entry, whether or not the item is an ad.
            val adClickUrl = compositeData?.img?.getOrNull(0)?.adClickCallUrl
            invokeRequestAdClick(adClickUrl)

            LotteScreenFA.Builder().apply {
                contextForBuilder = itemView.context
                eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                this@apply.moduleJsonObj = this@BannerSquareAdapter.moduleAnalysisJsonData
                this@apply.contentJsonObj = contentJsonObj
            }.build().sendFirebaseEvent()

            val isNoVideo = hasNoVideo(compositeData)

            Mover.openLanding(Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                // The video link wins only when the item has a video and vdoLinkUrl is non-blank
                // after trimming. For example, a video item whose vdoLinkUrl is "  " opens
                // landingUrl.
                webUrl = if (!isNoVideo && !dpSet?.compositeData?.vdoLinkUrl?.toString()?.trim().isNullOrEmpty()) {
                    dpSet?.compositeData?.vdoLinkUrl
                } else {
                    dpSet?.compositeData?.landingUrl
                }
                adMdulNo = dpSet?.adMdulNo
                // Image-only items pass the first image's oputTgtCd, while video items always pass
                // the fixed code "01".
                targetLinkType = if (isNoVideo) {
                    compositeData?.img?.getOrNull(0)?.oputTgtCd
                } else {
                    "01"
                }
            })
        }

        /**
         * A null or empty vdoFullUrl means no video; this picks the image or player path at bind
         * time and the landing URL at click time.
         */
        fun hasNoVideo(compositeData: CompositeData?): Boolean {
            return compositeData?.vdoFullUrl.isNullOrEmpty()
        }

        private fun bindExoPlayer() {
            Log2.i("BannerSquareViewHolder", "setExoPlayer, index: $position, holder: ${this.hashCode()}")
            val compositeData = dpSet?.compositeData

            // The dim overlay is always hidden for video items, whatever hasDim says.
            binding.bannerImage.visibility = View.VISIBLE
            binding.dimImage.visibility = View.GONE
            binding.playerView.visibility = View.VISIBLE

            val isSingleBanner = compositeData?.isAd ?: false
            val imageUrl = if (isSingleBanner) {
                compositeData?.imageUrl ?: ""
            } else {
                (compositeData?.imageUrl ?: "").let { if (it.isEmpty()) "" else it + "/dims/resize/720X720" }
            }
            // A vdoFullUrl that contains the text "null" anywhere falls back to vdoUrl, and if
            // both are null the player gets an empty Uri.
            adClickUrl = compositeData?.vdoFullUrl?.takeUnless { it.contains("null") } ?: compositeData?.vdoUrl

            ImageLoader.loadImage(binding.bannerImage, imageUrl, ImageScaleType.FIT)

            binding.playerView.useController = false
            binding.playerView.setControllerHideOnTouch(true)

            playerManager.acquirePlayer(this)
                .apply {
                    addListener(playerListener)
                    // Recorded right after addListener, so the next bindView can detach the
                    // listener from this exact player.
                    listenedPlayer = this
                    setMediaSource(PlayerFactory.createMediaSource3(itemView.context, Uri.parse(adClickUrl.orEmpty())))
                    prepare()
                    // The player is prepared but not started here.
                    playWhenReady = false
                }.also {
                    binding.playerView.setPlayer(it)
                }
        }

        private fun bindBannerImage() {
            val compositeData = dpSet?.compositeData
            val isSingleBanner = compositeData?.isAd ?: false
            val imageUrl = if (isSingleBanner) {
                compositeData?.imageUrl ?: ""
            } else {
                (compositeData?.imageUrl ?: "").let { if (it.isEmpty()) "" else "$it/dims/resize/720X720" }
            }
            binding.playerView.visibility = View.GONE
            binding.bannerImage.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.bannerImage, imageUrl, ImageScaleType.FIT)

            val title = compositeData?.bannerTitle
            val subTitle = compositeData?.bannerSubTitle

            val hasTitleOrSubTitle = !title.isNullOrBlank() || !subTitle.isNullOrBlank()
            // For example, hasDim true with a blank title and subtitle "Sale" shows the dim; with
            // hasDim false the dim never shows.
            val hasDimImage = (hasDim && hasTitleOrSubTitle)
            binding.dimImage.visibility = if (hasDimImage) View.VISIBLE else View.GONE

            // Joins alt text, title and subtitle with spaces, using empty text for missing parts,
            // then formats the result through tts_format_button.
            val desc = itemView.context.getString(R.string.tts_format_button, compositeData?.imgAltCnts.orEmpty() + " " + title.orEmpty() + " " + subTitle.orEmpty())
            binding.root.contentDescription = desc
        }

        /**
         * Returns false and changes nothing when data is not a DpSet.
         */
        override fun bindView(data: Any?, position: Int): Boolean {
            if (data is DpSet) {
                Log2.i("BannerSquareViewHolder", "bindView $position, holder: ${this.hashCode()}")
                this.position = position
                dpSet = data
                // Detached before choosing a path, so a player still held from the previous item
                // stops calling back into this holder.
                detachPlayerListener()
                val compositeData = data.compositeData

                if (hasNoVideo(compositeData)) {
                    bindBannerImage()
                } else {
                    bindExoPlayer()
                }
                // The ad badge is shown only when isAd is true, and a null flag hides it.
                binding.adIconText.isVisible = compositeData?.isAd ?: false
                binding.titleText.text = compositeData?.bannerTitle
                binding.subTitleText.text = compositeData?.bannerSubTitle
                return true
            }
            return false
        }
    }
}
