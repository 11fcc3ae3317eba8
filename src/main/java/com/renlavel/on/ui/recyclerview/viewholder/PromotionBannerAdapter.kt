/*
 * Feeds a RecyclerView of promotion banners from a DpSet list. Each banner binds either a still
 * image or a looping video, plus title, subtitle, ad icon, dim overlay and mall flag. In infinite
 * mode, positions are virtual and are folded back onto real items with a modulo. Video players
 * come from a shared PlayerPool: a holder acquires one when it binds a video banner and releases
 * it when recycled. Clicks and impressions go to the optional callbacks, to LotteScreenFA
 * promotion events and to gated AnalyticsEvent events.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.graphics.ColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import app.injection.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DpSet
import app.ui.binding.BnItemBinding
import app.util2.ImageLoader
import extensions.applyAccessibilityDefaults as setAccessibilityDefaults
import com.renlavel.on.retrofit.model.CompositeData
import image.ImageScaleType
import link.LinkType
import app.player.PlayerFactory
import app.player.PlayerPool
import app.player.PlayerViewHolder

class PromotionBannerAdapter(
    private val items: List<DpSet>?,
    private val impressionEnabled: Boolean,
    private val analyticsEnabled: Boolean,
    var moduleJsonObj: JsonObject?,
    var analyticsJsonObj: JsonObject?,
    private val onClickCallback: ((String) -> Unit)?,
    private val onImpressionCallback: ((String) -> Unit)?,
    private val infiniteLoop: Boolean,
    val playerManager: PlayerPool,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as one position, so one holder binds with a null item. An empty list
     * counts as zero.
     */
    private val listSize get() = items?.size ?: 1
    /**
     * A one-entry cache of the last hex colour and the filter built from it. It is shared by every
     * holder of this adapter, because BannerViewHolder is an inner class. A null filter means the
     * hex string failed to parse.
     */
    private var lastColorFilter: Pair<String, ColorFilter?>? = null

    /**
     * 클릭 콜백용 문자열이 null이면 빈 문자열("")로 대체해 호출한다. (항상 String 전달)
     */
    private fun invokeClickCallback(url: String?) {
        onClickCallback?.invoke(url.orEmpty())
    }

    private fun invokeImpressionCallback(url: String?) {
        onImpressionCallback?.invoke(url.orEmpty())
    }

    /**
     * Example: with 3 items, position 7 maps to 1. The zero check avoids a modulo by zero when the
     * list is empty.
     */
    private fun wrapPosition(position: Int): Int = if (listSize == 0) 0 else position % listSize

    /**
     * In infinite mode with items the adapter reports Int.MAX_VALUE positions so scrolling practically never
     * reaches an end. wrapPosition folds each position back onto the real items.
     */
    override fun getItemCount(): Int = if (infiniteLoop && listSize > 0) Int.MAX_VALUE else listSize

    fun bindHolder(itemHolder: BannerViewHolder, position: Int): Unit = with(itemHolder) {
        val wrappedPosition = wrapPosition(position)
        // With a null list this passes null, so bind returns false and the views keep their
        // previous content.
        bind(this@PromotionBannerAdapter.items?.get(wrappedPosition), wrappedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BnItemBinding.inflate(layoutInflater, parent, false)

        return BannerViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BannerViewHolder.
        bindHolder(holder as BannerViewHolder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleHolder(holder as BannerViewHolder)
    }

    fun recycleHolder(holder: BannerViewHolder) {
        super.onViewRecycled(holder)
        // Hands this holder's player back to the pool so another holder can acquire it.
        playerManager.releasePlayer(holder)
    }

    fun trackBannerViewed() {
        if (AnalyticsEvent.gate()) {
            val event = AnalyticsEvent("banner_module_viewed")
            event.addJsonObject(analyticsJsonObj)
            event.send()
        }
    }

    fun trackPromotionView(context: Context, position: Int) {
        // Both flags must be on; if either is off, nothing is sent and the impression callback is
        // not called.
        if (!analyticsEnabled || !impressionEnabled) {
            return
        }
        val wrappedPosition = wrapPosition(position)
        // getOrNull yields null for an out-of-range index, so a null or short list sends an event
        // with null content data.
        val item = items?.getOrNull(wrapPosition(wrappedPosition))
        val compositeData = item?.compositeData

        // Content data comes from the first txt entry for ads, from the first img entry when there
        // is no video URL, and otherwise from the first vod entry. Null compositeData takes the
        // img branch, because isVideoUrlEmpty accepts a null receiver.
        val contentAnalysisJsonObject = when {
            compositeData?.isAd == true ->
                compositeData.txt?.getOrNull(0)?.moduleContentAnalysisJsonData

            compositeData.isVideoUrlEmpty() ->
                compositeData?.img?.getOrNull(0)?.moduleContentAnalysisJsonData

            else ->
                compositeData?.vod?.getOrNull(0)?.moduleContentAnalysisJsonData
        }

        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(moduleJsonObj)
            setContentJsonObj(contentAnalysisJsonObject)
            build().sendFirebaseEvent()
        }
        // The impression URL always comes from the first image, whichever branch picked the
        // content data.
        invokeImpressionCallback(compositeData?.img?.getOrNull(0)?.impUrl)
    }

    inner class BannerViewHolder(
        itemView: View,
        val binding: BnItemBinding,
    ) : BaseViewHolder(itemView), PlayerViewHolder {

        /**
         * The banner image acts as a poster until the video paints its first frame.
         */
        private val playerListener = object : Player.Listener {
            // 영상 첫 프레임이 그려지면 배너 이미지를 숨긴다.
            override fun onRenderedFirstFrame() {
                binding.ivBanner.visibility = View.GONE
            }
        }

        private var item: DpSet? = null

        override val playerView: PlayerView = binding.playerView

        /**
         * Media is bound before text. This order matters because isWhite reads tvTitle's colour,
         * which bindText has just set.
         */
        override fun bind(item: Any?, position: Int): Boolean {
            this.item = item as? DpSet ?: return false

            val whiteColor = "#FFFFFF".toColorInt()
            val compositeData = this.item?.compositeData

            if (compositeData.isVideoUrlEmpty()) {
                bindImageBanner()
            } else {
                bindVideoBanner()
            }

            bindText(binding.tvTitle, compositeData?.bannerTitle, compositeData?.getTextTxtColorValue())
            bindText(binding.tvSubTitle, compositeData?.bannerSubTitle, compositeData?.getTextTxtColorValue())

            // If the colour string failed to parse, tvTitle keeps its earlier colour, and that
            // colour decides isWhite.
            val isWhite = binding.tvTitle.currentTextColor == whiteColor
            // The ad icon shows only when adMdulNo is non-empty. Its colour is the
            // semi-transparent white on white titles and gray otherwise.
            binding.adIcon.visibility = if (this.item?.adMdulNo.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.adIcon.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (isWhite) R.color.white_alpha50 else R.color.gray_80222222
                )
            )

            // The dim layer appears only when the title is white and non-empty.
            val shouldShowDim = shouldShowDim(isWhite, compositeData?.bannerTitle)
            binding.dimImage.visibility = if (shouldShowDim) View.VISIBLE else View.GONE

            // Mall Flag 처리
            val mallFlagText = compositeData?.getText(2)
            val mallFlagColor = compositeData?.getTextRmksCnts(2)
            bindMallFlag(mallFlagText, mallFlagColor)

            return true
        }

        init {
            binding.root.setAccessibilityDefaults()

            // The listener is set once per holder and reads whatever item was bound most recently
            // when the click happens.
            binding.root.setOnClickListener {
                handleItemClick(itemView, it)
            }
        }

        private fun handleItemClick(itemView: View, it: View) {
            val compositeData = item?.compositeData
            val isAd = compositeData?.isAd == true
            // Unlike trackPromotionView, there is no vod branch here: non-ad banners always use
            // the first image entry.
            val moduleContentAnalysis = if (isAd) {
                compositeData?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData
            } else {
                compositeData?.img?.getOrNull(0)?.moduleContentAnalysisJsonData
            }

            val url =
                compositeData?.img?.getOrNull(0)?.adClickCallUrl
            // If adClickCallUrl is absent, the callback still runs, with an empty string.
            invokeClickCallback(url)

            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(moduleJsonObj)
                setContentJsonObj(moduleContentAnalysis)
                build().sendFirebaseEvent()
            }

            // The click runs in this order: click callback, Firebase select event, gated
            // AnalyticsEvent, then navigation.
            if (AnalyticsEvent.gate()) {
                val event = AnalyticsEvent("banner_module_clicked")
                event.addJsonObject(analyticsJsonObj)
                event.send()
            }

            // isVideoUrl holds true when there is no video URL, which means the banner is an image
            // banner.
            val isVideoUrl = compositeData.isVideoUrlEmpty()
            val params = Mover.Params(
                itemView.context,
                LinkType.WEBVIEW
            ).apply {
                // Video banners use vdoLinkUrl when it is non-blank after trimming; the untrimmed
                // value is passed. Every other case falls back to landingUrl.
                webUrl = when {
                    !isVideoUrl && item?.compositeData?.vdoLinkUrl?.trim().isNullOrEmpty().not() ->
                        item?.compositeData?.vdoLinkUrl
                    else ->
                        item?.compositeData?.landingUrl
                }

                targetLinkType = when {
                    // Image banners take the target code from their first image. Video banners
                    // always get "01".
                    isVideoUrl -> item?.compositeData?.img?.getOrNull(0)?.oputTgtCd
                    else -> "01"
                }

            }
            Mover.openLanding(params)
        }

        private fun bindVideoBanner() {
            val compositeData = item?.compositeData

            // Both views are visible, so the image stays on top until onRenderedFirstFrame hides
            // it.
            binding.ivBanner.isVisible = true
            binding.playerView.isVisible = true

            ImageLoader.loadImage(
                binding.ivBanner,
                compositeData?.imageUrl ?: "",
                ImageScaleType.FILL
            )

            binding.playerView.useController = false

            // The pool keys the player on this holder. The player is prepared and set to repeat
            // one item, but playWhenReady is false, so binding does not start playback.
            binding.playerView.player = playerManager.acquirePlayer(this).apply {
                addListener(playerListener)
                setMediaSource(
                    PlayerFactory.createMediaSource3(
                        itemView.context, compositeData?.vdoFullUrl.orEmpty().toUri()
                    )
                )
                prepare()
                repeatMode = Player.REPEAT_MODE_ONE
                playWhenReady = false
            }
            binding.root.contentDescription = itemView.context.getString(R.string.tts_video_player)
        }

        private fun bindImageBanner() {
            val compositeData = item?.compositeData
            // The player view is only hidden here; any pooled player is released in recycleHolder.
            binding.playerView.isGone = true
            binding.ivBanner.isVisible = true

            ImageLoader.loadImage(
                binding.ivBanner,
                compositeData?.imageUrl ?: "",
                ImageScaleType.FILL
            )

            binding.root.contentDescription =
                itemView.context.getString(R.string.tts_image_banner)
        }

        fun shouldShowDim(isWhite: Boolean, title: String?): Boolean {
            return isWhite && !title.isNullOrEmpty()
        }

        fun bindMallFlag(flagText: String?, bgColorStr: String?) {
            // A blank flag text hides the flag entirely, and the colour is then ignored.
            if (flagText.isNullOrBlank()) {
                binding.mallFlag.isGone = true
            } else {
                binding.mallFlag.isVisible = true
                binding.mallFlag.text = flagText

                // Without a colour string, the background keeps whatever filter it already had.
                if (!bgColorStr.isNullOrBlank()) {
                    binding.mallFlag.applyBackgroundTint(bgColorStr)
                }
            }
        }

        fun View.applyBackgroundTint(hexColor: String) {
            // A filter is built only when the hex colour differs from the cached one. For example,
            // two flags in a row with the same colour reuse a single filter. A parse failure
            // caches null, which clears the tint.
            if (lastColorFilter?.first != hexColor) {
                val fail = runCatching {
                    lastColorFilter = hexColor to BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        hexColor.toColorInt(),
                        BlendModeCompat.SRC_IN
                    )
                }.isFailure
                if (fail) lastColorFilter = hexColor to null
            }

            // mutate() keeps the filter from reaching other views that share the same drawable
            // state.
            background?.mutate()?.colorFilter = lastColorFilter?.second
        }

        fun bindText(view: TextView, rawText: String?, colorStr: String?) {
            // Blank text makes the view invisible but keeps its layout space, unlike the mall
            // flag, which is set to gone.
            if (rawText.isNullOrBlank()) {
                view.text = ""
                view.isInvisible = true
            } else {
                view.isVisible = true
                view.text = rawText
                // No colour string means the white1 default. An unparsable string is swallowed by
                // runCatching and leaves the previous colour in place.
                if (colorStr.isNullOrEmpty()) {
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.white1))
                } else {
                    runCatching {
                        view.setTextColor(colorStr.toColorInt())
                    }
                }
            }
        }
    }
}

/** True when there is no composite data or it has no video, so the banner shows its image. */
private fun CompositeData?.isVideoUrlEmpty(): Boolean = this?.vdoFullUrl.isNullOrEmpty()
