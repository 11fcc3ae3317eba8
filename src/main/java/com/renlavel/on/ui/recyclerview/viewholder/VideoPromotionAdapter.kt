/*
 * Shows a horizontal list of promotional video banners, each bound to an inline muted, looping
 * player plus a preview image and a title that opens a full-screen pager. Binding a position
 * creates a new PlayerController for that holder's player view and records it in playerControllers
 * under the position. Controllers are paused when their view detaches and released all together
 * when the adapter leaves its RecyclerView. Impression analytics go through a per-position
 * ImpressionTracker that lives until moduleData is replaced, while clicks send select-promotion
 * events straight from the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.set
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.gson.JsonObject
import com.renlavel.on.activity.VideoPagerActivity
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData
import app.ui.binding.VideoBanner5Binding
import com.renlavel.on.ext.loadImage
import app.player.PlayerController

/**
 * Adapter for the video promotion banner list. Keeps a player controller per position
 * and sends promotion analytics for impressions and clicks.
 */
class VideoPromotionAdapter : RecyclerView.Adapter<VideoPromotionAdapter.VideoViewHolder>() {

    /**
     * Replacing the module data drops every tracker, so positions in the new list get fresh
     * trackers and impressions are reported again.
     */
    var moduleData: VideoBannerEntity? = null
        set(value) {
            field = value
            impressionTrackers.clear()
        }


    /**
     * Read only inside bind, so changing it affects holders bound afterwards, not players already
     * set up.
     */
    var autoPlay = false

    /**
     * Keyed by adapter position; each bind puts the controller it creates for its holder under
     * that position.
     */
    val playerControllers = SparseArray<PlayerController>()
    /**
     * Keyed by position; an entry is created once and reused on rebinds until moduleData is set
     * again.
     */
    private val impressionTrackers = HashMap<Int, ImpressionTracker?>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VideoViewHolder {
        val binding = VideoBanner5Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: VideoViewHolder,
        position: Int,
    ) {
        // getOrNull yields null for a position past the list, and bind then works with null fields
        // throughout.
        val data = moduleData?.videoList?.getOrNull(position)
        holder.bind(data, position)
        sendPromotionImpression(holder, position)
    }

    override fun getItemCount(): Int = moduleData?.videoList?.size ?: 0

    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // When the holder has no adapter position the lookup misses and nothing is paused.
        playerControllers[holder.bindingAdapterPosition]?.pausePlayer()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Each controller is released before the map is cleared, so no released controller stays
        // reachable from the adapter.
        for (index in 0 until playerControllers.size()) {
            val key = playerControllers.keyAt(index)
            val playerController = playerControllers[key]
            playerController.releasePlayer()
        }
        playerControllers.clear()
    }

    fun sendPromotionImpression(
        holder: VideoViewHolder,
        index: Int,
    ) {
        // Only an explicit false skips tracking; a null moduleData or a flag that is not false
        // still goes on.
        if (moduleData?.enableImpression == false) return

        val data = moduleData?.videoList?.getOrNull(index)

        var impressionTracker: ImpressionTracker? = null
        // The local stays null unless this call creates the tracker, so the block below runs only
        // on the first bind of a position, not on later rebinds.
        if (impressionTrackers[index] == null) {
            impressionTrackers[index] = ImpressionTracker()
            impressionTracker = impressionTrackers[index]
            impressionTracker?.apply {
                initImpression2(
                    holder.itemView,
                    itemName = moduleData?.moduleId,
                    theImpressionNo = "$index",
                    theHolderName = ImpressionTracker::class.java.simpleName,
                )
                setupAttachListener()
            }
        }
        impressionTracker?.run {
            val lotteScreenfaBuilder =
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(holder.itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(moduleData?.moduleAnalysisJsonData)
                    setContentJsonObj(data?.vdoContentAnalysisJsonData)
                    moduleData?.let { it ->
                        if (it.showModuleImpression) {
                            // With module impressions enabled, only the first banner carries the
                            // flag: index 0 passes true, index 3 passes false.
                            setShowModuleImpression(index == 0)
                        }
                    }
                }
            setScreenFa(lotteScreenfaBuilder.build())
            // A second view-promotion event is sent with the text-content JSON, separate from the
            // screen event built above.
            holder.sendViewPromotionLog(data?.txtContentAnalysisJsonData)
        }
    }

    inner class VideoViewHolder(val binding: VideoBanner5Binding) : RecyclerView.ViewHolder(binding.root) {
        private var playerController: PlayerController? = null

        fun bind(
            data: CompositeData?,
            index: Int,
        ) {
            // This overwrites any controller already stored for this position, so the map holds
            // the one from the latest bind. A recycled holder also drops the controller it put
            // under its earlier position, so that key never hides this holder's player.
            playerController?.let { playerControllers.indexOfValue(it) }?.takeIf { it >= 0 }?.let { playerControllers.removeAt(it) }
            // A new controller is built on every bind, even when the holder is rebound to the same
            // position.
            playerControllers[index] = PlayerController(binding.playerView).also { playerController = it }
            binding.videoTitle.text = data?.vdoTitleText
            // A missing image URL is passed as an empty string rather than null.
            binding.ivVideoPreviewImage.loadImage(data?.imageUrl ?: "")
            setupPlayer(
                VideoPlayData(
                    data?.vdoFullUrl,
                    autoPlay,
                    previewImageUrl = data?.imageUrl,
                    videoListUrl = moduleData?.videoListUrl,
                    videoTitle = data?.vdoTitleText,
                ),
                data,
            )

            binding.videoTitle.setOnClickListener {
                openFullScreenPlayer(binding.root)
                sendSelectPromotionLog(data?.txtContentAnalysisJsonData)
            }
        }

        fun openFullScreenPlayer(v: View) {
            v.context?.let { context ->
                val intent =
                    Intent(context, VideoPagerActivity::class.java).apply {
                        // The copied state carries the banner's current playback position, or 0
                        // with no player, so the pager can start where the banner was.
                        val playerState = binding.playerView.exoPlayerHandler.playerState.copy(seekPosition = binding.playerView.player?.currentPosition ?: 0)
                        putExtra("param_player_state", playerState)

                        // The copy forces autoplay and carries the module JSON as a string, since
                        // the extra holds the data class rather than a JsonObject.
                        val videoPlayData =
                            binding.playerView.exoPlayerHandler.videoData.copy(
                                isAutoPlay = true,
                                moduleAnalysisJsonDataString = moduleData?.moduleAnalysisJsonData?.toString(),
                            )
                        putExtra("param_video_play_data", videoPlayData)
                    }
                context.startActivity(intent)
            }
        }

        fun sendSelectPromotionLog(contentJson: JsonObject?) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(binding.root.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(moduleData?.moduleAnalysisJsonData)
                setContentJsonObj(contentJson)
            }.build().sendFirebaseEvent()
        }

        fun sendViewPromotionLog(
            contentJson: JsonObject?,
        ) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(binding.root.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(moduleData?.moduleAnalysisJsonData)
                setContentJsonObj(contentJson)
            }.build().sendFirebaseEvent()
        }

        fun setupPlayer(
            videoPlayData: VideoPlayData,
            data: CompositeData?,
        ) {
            // Inline banners start muted and repeat the whole item.
            binding.playerView.setupPlayer(
                videoPlayData,
                PlayerState(isSoundOn = false, repeatMode = Player.REPEAT_MODE_ALL),
                false,
                theExternalVideoPlayerListener =
                    object : Player.Listener {
                        override fun onPlayWhenReadyChanged(
                            playWhenReady: Boolean,
                            reason: Int,
                        ) {
                            super.onPlayWhenReadyChanged(playWhenReady, reason)
                            // The dim overlay shows whenever playback is not requested, such as
                            // after a pause, and hides while playing.
                            binding.playerView.controlViewBinding.exoDim.isVisible = !playWhenReady
                        }

                        override fun onPlaybackStateChanged(playbackState: Int) {
                            super.onPlaybackStateChanged(playbackState)
                            if (playbackState == Player.STATE_READY) {
                                // The preview image is hidden once the player first reaches ready
                                // and is not shown again by this listener.
                                binding.ivVideoPreviewImage.isVisible = false
                            }
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                        }
                    },
                thePlayerControlClickCallBack = { controlName: String ->
                    when (controlName) {
                        "play" -> {
                            // deepCopy keeps addProperty off the shared item JSON, so the extra
                            // creative_name never leaks into later events built from the same
                            // data.
                            val playAnalysisJson = data?.vdoContentAnalysisJsonData?.deepCopy()
                            playAnalysisJson?.addProperty("creative_name", "재생_${data?.vdoTitleText}")
                            playAnalysisJson?.run {
                                sendSelectPromotionLog(this)
                            }
                        }

                        "fullscreen" ->
                            openFullScreenPlayer(binding.root).also {
                                val playAnalysisJson = data?.vdoContentAnalysisJsonData?.deepCopy()
                                playAnalysisJson?.addProperty("creative_name", "ETC_전체보기")
                                playAnalysisJson?.run {
                                    sendSelectPromotionLog(this)
                                }
                            }
                    }
                },
            )
        }
    }
}
