/*
 * Shows a list of DpSet entries as banner cards, each card holding either a static image or a
 * video, and reports clicks and views to Firebase analytics and to the ad callbacks.
 * onBindViewHolder maps the adapter position onto the real list and passes the item to the
 * holder's bind. bind then picks the image or video layout according to VideoUrlChecker. Video
 * cards take a player from the shared PlayerPool and hand it back in onViewRecycled. The public
 * position field is read by the player listener, so only the card on the current page reports the
 * end of playback.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DpSet
import app.ui.binding.BannerCardMotionItemBinding
import app.list.load
import image.ImageScaleType
import link.LinkType
import app.player.PlayerFactory
import app.player.PlayerPool
import app.player.PlayerViewHolder

/**
 * When infinite is true, the adapter reports Int.MAX_VALUE items and wraps each position onto the
 * real list. sendPromotionView does nothing unless promotionEnabled and trackImpressions are both
 * true.
 */
class BannerCardMotionAdapter(
    target: List<DpSet>?,
    private val trackImpressions: Boolean,
    private val moduleId: String?,
    private val screenName: String?,
    private val promotionEnabled: Boolean,
    moduleJsonObj: JsonObject?,
    private val onAdClick: ((String?) -> Unit)?,
    private val onImpression: ((String?) -> Unit)?,
    private val infinite: Boolean,
    val onPlaybackEnded: ((Long) -> Unit)?,
    private val onRecycle: (() -> Unit)?,
    val playerManager: PlayerPool
) : RecyclerView.Adapter<BannerCardMotionAdapter.BannerViewHolder>() {

    /**
     * Implements PlayerViewHolder so PlayerPool can hand out and take back a player for each
     * holder. item and boundPosition stay unset until bind succeeds.
     */
    inner class BannerViewHolder(itemView: View, val binding: BannerCardMotionItemBinding) :
        BaseViewHolder(itemView), PlayerViewHolder {
        /**
         * Holds the wrapped index into the real list, not the raw adapter position, so it can be
         * compared with the wrapped page position.
         */
        private var boundPosition = 0
        override val playerView: PlayerView = binding.playerView
        private var item: DpSet? = null

        init {
            binding.root.setOnClickListener {
                val compositeData = item?.compositeData
                val isAd = compositeData?.let { it.isAd } ?: run { false }
                val contentAnalysis = compositeData?.img?.getOrNull(0)?.moduleContentAnalysisJsonData
                // Ad banners take their analytics content from the first txt entry, and other
                // banners from the first img entry.
                val contentAnalysis2 = if (isAd) compositeData?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData else contentAnalysis
                // Runs on every click, ad or not; a null URL reaches the callback as an empty
                // string.
                dispatchAdClick(compositeData?.img?.getOrNull(0)?.adClickCallUrl)

                val builder = LotteScreenFA.Builder()
                builder.setContextForBuilder(itemView.context)
                builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                builder.setModuleJsonObj(moduleJsonObj)
                builder.setContentJsonObj(contentAnalysis2)
                builder.build().sendFirebaseEvent()

                val videoUrlEmpty = VideoUrlChecker.isVideoUrlEmpty(compositeData)
                val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
                // Video banners open their video link when one is set, otherwise the landing page
                val landingUrl = if (videoUrlEmpty || item?.compositeData?.vdoLinkUrl?.trim().isNullOrEmpty())
                    item?.compositeData?.landingUrl
                else item?.compositeData?.vdoLinkUrl

                params.webUrl = landingUrl
                params.adMdulNo = item?.adMdulNo
                // Image banners use the first image's oputTgtCd as the target link type, while
                // video banners always send the fixed code "01".
                params.targetLinkType = if (videoUrlEmpty)
                    item?.compositeData?.img?.getOrNull(0)?.oputTgtCd
                else "01"
                Mover.openLanding(params)
            }
        }

        /**
         * The banner image stays visible as a poster until the listener hides it on the first
         * rendered frame. The player is prepared but left paused, because playWhenReady is false.
         * contentDescription is cleared, so video cards carry no spoken label.
         */
        fun showVideo(visible: Boolean? = false) {
            val compositeData = item?.compositeData
            binding.root.contentDescription = null
            binding.bannerImage.visibility = VISIBLE
            binding.videoIcon.visibility = VISIBLE
            binding.playerView.visibility = VISIBLE
            // vdoFullUrl is used unless its text contains "null", in which case vdoUrl is used; if
            // both are null, an empty URI is parsed.
            val url =
                compositeData?.vdoFullUrl?.takeIf { !it.contains("null") }
                    ?: compositeData?.vdoUrl

            binding.bannerImage.load(
                compositeData?.imageUrl.orEmpty(),
                scaleType = ImageScaleType.FILL
            )

            binding.playerView.useController = false
            binding.playerView.apply {
                player = playerManager.acquirePlayer(this@BannerViewHolder).also {
                    it.addListener(playerListener)
                    it.setMediaSource(
                        PlayerFactory.createMediaSource3(
                            itemView.context, Uri.parse(
                                url.orEmpty()
                            )
                        )
                    )
                    it.prepare()
                    it.playWhenReady = false
                }
            }
        }

        /**
         * Hides both video views, and labels the card for accessibility using the title, subtitle
         * and button text. Blank parts are skipped: a title "Sale" with an empty subtitle gives
         * "Sale" followed by the button text.
         */
        fun showImageBanner() {
            val compositeData = item?.compositeData
            binding.videoIcon.visibility = GONE
            binding.playerView.visibility = GONE
            binding.bannerImage.visibility = VISIBLE

            binding.bannerImage.load(
                compositeData?.imageUrl.orEmpty(),
                scaleType = ImageScaleType.FILL
            )
            val bannerTitle = compositeData?.bannerTitle.orEmpty()
            val bannerSubTitle = compositeData?.bannerSubTitle.orEmpty()
            val buttonText = itemView.context.getString(R.string.tts_image_banner_button)

            val contentDescription = listOf(bannerTitle, bannerSubTitle, buttonText)
                .filter { it.isNotBlank() }
                .joinToString(" ")
            binding.root.contentDescription = contentDescription
        }

        /**
         * Returns false and leaves the holder untouched when data is not a DpSet. The item must be
         * stored before showVideo or showImageBanner runs, because both read it.
         */
        override fun bind(
            data: Any?,
            position: Int
        ): Boolean {
            if (data !is DpSet) return false
            boundPosition = position
            item = data

            val compositeData = (data).compositeData
            val isVideoUrlEmpty = VideoUrlChecker.isVideoUrlEmpty(compositeData)
            when (isVideoUrlEmpty) {
                true -> showImageBanner()
                else -> showVideo()
            }
            // The dim overlay behind the text is shown when either the title or the subtitle has
            // non-blank text.
            binding.dimImage.visibility = if (!compositeData?.bannerTitle.isNullOrBlank() || !compositeData?.bannerSubTitle.isNullOrBlank()) VISIBLE else GONE
            // A null compositeData or a null isAd hides the ad badge.
            binding.adIcon.visibility = if (compositeData?.isAd ?: false) VISIBLE else GONE
            binding.titleText.text = compositeData?.bannerTitle
            binding.subTitleText.text = compositeData?.bannerSubTitle
            return true
        }

        /**
         * showVideo adds this listener to the acquired player each time it runs.
         */
        private val playerListener = object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Playback end is passed on with the value 0L.
                if (playbackState == Player.STATE_ENDED) {
                    // Only the holder bound to the current page reports the end of playback
                    if (wrapPosition(this@BannerCardMotionAdapter.position) == boundPosition)
                        onPlaybackEnded?.invoke(0L)
                }
            }

            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                // Swaps the poster for the video once the first frame is drawn.
                binding.bannerImage.visibility = GONE
            }
        }
    }

    private var items: List<DpSet>? = target
    /**
     * Holds the current page as an adapter position. It is wrapped before it is compared with
     * boundPosition, so with 3 items a page position of 7 matches the holder bound to index 1.
     */
    var position = 0

    var moduleJsonObj: JsonObject? = moduleJsonObj
        private set

    /**
     * A null or empty list counts as one item, so the modulo in wrapPosition has a nonzero divisor
     * in that case.
     */
    private fun realItemCount(): Int = items?.size?.takeIf { it > 0 } ?: 1

    /**
     * With infinite on and 3 items, adapter position 1000 binds to item 1000 % 3 = 1.
     */
    override fun getItemCount(): Int = if (infinite) Int.MAX_VALUE else realItemCount()

    // Maps an adapter position onto the real item list, needed for infinite scrolling
    private fun wrapPosition(position: Int): Int =
        position % realItemCount()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val binding = BannerCardMotionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        position: Int
    ) {
        val realPosition = wrapPosition(position)
        // With a null or empty list this passes null, and bind returns false without touching the holder.
        holder.bind(items?.getOrNull(realPosition), realPosition)
    }

    /**
     * Returns the holder's player to the pool; the next bind of a video card acquires one again in
     * showVideo.
     */
    override fun onViewRecycled(holder: BannerViewHolder) {
        super.onViewRecycled(holder)
        playerManager.releasePlayer(holder)
    }

    private fun dispatchAdClick(url: String?) {
        // Turns a null URL into an empty string before it reaches the callback.
        onAdClick?.invoke(url.orEmpty())
    }

    fun dispatchImpression(url: String?) {
        onImpression?.invoke(url.orEmpty())
    }

    /**
     * Sends a view_promotion event for the wrapped page. For ad items it uses the txt content, and
     * for others the img content, just as a click does. It then passes the first image's
     * impression URL to onImpression.
     */
    fun sendPromotionView(context: Context, position: Int) {
        if (!promotionEnabled || !trackImpressions) return
        val realPos = wrapPosition(position)
        val dpSet = items?.getOrNull(wrapPosition(realPos))
        val compositeData = dpSet?.compositeData
        val isAd = compositeData?.let { it.isAd } ?: run { false }
        val jsonObject = if (isAd)
            compositeData?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData
        else
            compositeData?.img?.getOrNull(0)?.moduleContentAnalysisJsonData

        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
        builder.setModuleJsonObj(moduleJsonObj)
        builder.setContentJsonObj(jsonObject)
        builder.build().sendFirebaseEvent()

        dispatchImpression(compositeData?.img?.getOrNull(0)?.impUrl)
    }
}
