/*
 * Drives one ExoPlayerView: it wires the view's play, pause, sound and full-screen buttons, builds
 * an ExoPlayer for the URL in videoPlayData and keeps sound, volume, repeat mode and play state in
 * playerState. A caller sets videoPlayData, and optionally externalListener, then calls start.
 * start loads the media, applies the sound setting and sets up the controller and preview image. A
 * new player does not play until resumePlayback, onResume, the play button or a restored state
 * sets playWhenReady. Opening full screen passes copies of both state objects to
 * FullscreenVideoActivity and registers restoreStateAction so a returned state can be applied back
 * here.
 */
package app.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import app.util2.ImageLoader
import app.list.nullIfEmpty
import app.logging.Log2
import app.util.DeviceUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.renlavel.R
import com.renlavel.on.activity.FullscreenVideoActivity
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData

class VideoPlayerController(val playerView: ExoPlayerView) {

    /**
     * Receives "play" or "pause" when the matching control button is tapped; playback started or
     * stopped from code does not call it.
     */
    var playbackCallback: ((String)->Unit)? = null
    /**
     * Added to each player that initPlayer builds, so it must be set before start or loadMedia to
     * reach that player; changing it afterwards does not touch the current player.
     */
    var externalListener: Player.Listener? = null
    var playerState = PlayerState()
    var videoPlayData = VideoPlayData()
    /**
     * Only forwarded to the full-screen activity as an intent extra.
     */
    var showDuration:Boolean = true
    /**
     * Handed to SaveInvokerHolder when full screen opens, and any argument that is not a
     * PlayerState is ignored. A state with seekPosition 12000 seeks to 12001 ms, and its sound
     * flag and playWhenReady replace the current ones.
     */
    private val restoreStateAction = object : (Any?) -> Unit {
        override fun invoke(state: Any?) {
            val thePlayerState = state as? PlayerState ?: return
            playerState = thePlayerState
            setMuted(thePlayerState.isSoundOn)
            playerView.player?.seekTo(thePlayerState.seekPosition + 1)
            playerView.player?.playWhenReady = thePlayerState.playWhenReady
        }
    }

    /**
     * These listeners are bound once to the view's buttons, so they stay in place when loadMedia
     * swaps the player underneath.
     */
    init {
        playerView.controlViewBinding.ivSound.setOnClickListener {
            onMuteClick(it)
        }

        playerView.controlViewBinding.exoPlay.setOnClickListener {
            onPlayClick(it)
        }

        playerView.controlViewBinding.exoPause.setOnClickListener {
            onPauseClick(it)
        }

        playerView.controlViewBinding.ivFullscreen.setOnClickListener {
            onFullscreenClick(it)
        }

    }

    // 음소거 버튼 클릭한 경우
    private fun onMuteClick(view: View) {
        toggleMute()
    }

    //재생 버튼 클릭한 경우
    private fun onPlayClick(view: View) {
        // Swaps the play button for the pause button by hand; onPauseClick does the reverse.
        view.visibility = GONE
        playerView.controlViewBinding.exoPause.visibility = VISIBLE
        if (playerView.controllerHideOnTouch) {
            playerView.hideController()
        }
        playerView.player?.playWhenReady = true
        hidePreImage()
        playbackCallback?.invoke("play")
    }

    // 정지 버튼 클릭한 경우
    private fun onPauseClick(view: View) {
        Log2.i("APP_DEBUG", "exo_pause")
        view.visibility = GONE
        playerView.controlViewBinding.exoPlay.visibility = VISIBLE
        playerView.player?.playWhenReady = false
        playbackCallback?.invoke("pause")
    }

    // 전체화면 버튼 클릭한 경우
    private fun onFullscreenClick(view: View) {
        openFullscreen()
    }


    //지정된 음소거 상태로 재생 음소거를 처리한다.
    fun setMuted(isMuted: Boolean) {
        // True restores the volume saved in playerVolumeForSoundOn and shows the sound-on icon.
        // False first saves the current volume, using 1 when it is 0 or there is no player, then
        // sets it to 0, so a later true call restores a non-zero level. Callers pass
        // playerState.isSoundOn.
        if (isMuted) {
            // 음소거 해제
            playerView.player?.volume = playerState.playerVolumeForSoundOn
            playerView.controlViewBinding.ivSound.setImageResource(R.drawable.common_icon_sounds_on)
        } else {
            // 음소거
            playerState.playerVolumeForSoundOn = playerView.player?.volume?.takeIf { it > 0f } ?: 1f
            playerView.player?.volume = 0f
            playerView.controlViewBinding.ivSound.setImageResource(R.drawable.common_icon_sounds_off)
        }
    }

    // 동영상 썸네일 이미지를 보여준다.
    fun showThumbnail(thumbnailUrl: String?) {
        // The preview layout is shown only for a non-empty URL; live products also get the dimmed
        // background on exoDim.
        playerView.controlViewBinding.preImageViewLayout.run { visibility = if (thumbnailUrl.isNullOrEmpty()) GONE else VISIBLE }
        if (videoPlayData.isLiveBroadcastProduct)  {
            playerView.controlViewBinding.exoDim.visibility=VISIBLE
            playerView.controlViewBinding.exoDim.setBackgroundResource(R.color.black_alpha03)
        }
        playerView.controlViewBinding.preImageView.let { imageView ->
            context?.let { context ->
                val activity = context as? Activity
                // The image loads only when the view's context is an Activity that is neither
                // destroyed nor finishing; with any other context nothing is loaded. A null URL is
                // passed on as an empty string, and non-live products get the overlay color on the
                // image instead of exoDim.
                if (activity?.isDestroyed == false && !activity.isFinishing) {
                    ImageLoader.loadImage(imageView, thumbnailUrl ?: "")
                    if(!videoPlayData.isLiveBroadcastProduct) {
                        ImageLoader.setOverlayColor(imageView,R.color.black_alpha03)
                    }
                }
            }
        }


    }

    // 동영상 preview 이미지를 보여준다.
    fun showPreImage() {
        playerView.controlViewBinding.preImageViewLayout.visibility = VISIBLE
    }

    // 동영상 preview 이미지를 숨긴다.
    fun hidePreImage() {
        playerView.controlViewBinding.preImageViewLayout.visibility = GONE
    }

    // 사운드 온오프 처리
    private fun toggleMute() {
        // The target comes from the old flag and is applied before the flag flips. For example,
        // isSoundOn false leads to setMuted(true), which restores the saved volume, and then
        // isSoundOn becomes true.
        val shouldUnmuted = !playerState.isSoundOn
        setMuted(shouldUnmuted)
        playerState.isSoundOn = !playerState.isSoundOn
    }

    /** The state this controller keeps for the player (sound, volume, repeat, last position). */
    fun currentState(): PlayerState = playerState

    /** Shows or hides the full-screen button of the player controls. */
    fun setVisibleFullScreenIcon(isVisible: Boolean) {
        playerView.controlViewBinding.ivFullscreen.visibility = if (isVisible) VISIBLE else GONE
    }

    /** Shows or hides the sound (mute) button of the player controls. */
    fun setVisibleVolumeIcon(isVisible: Boolean) {
        playerView.controlViewBinding.ivSound.visibility = if (isVisible) VISIBLE else GONE
    }

    fun pausePlayer() {
        // The player stays prepared at its position, so resumePlayback or a play tap continues
        // from there.
        playerView.player?.playWhenReady = false
    }

    fun onResume() {
        // isAutoPlay 값이 true가 된 경우에만 재생 상태로 전환한다.
        val context = context ?: return

        // 화면 진입시 wifi 인 경우만 자동재생 되도록
        if (DeviceUtils.isWifiConnected(context)) {
            // isAutoPlay is only raised here and never cleared, so after one resume on Wi-Fi the
            // video also autoplays on later resumes without Wi-Fi.
            videoPlayData.isAutoPlay = true
        }
        if (videoPlayData.isAutoPlay) {
            resumePlayback()
            hidePreImage()
        }
    }

    /**
     * Taken from the view and possibly null, so every method that needs a Context returns early
     * without one.
     */
    val context : Context?
        get() = playerView.context


    private fun openFullscreen() {
        val context = context ?: return
        // Registered before the activity starts so that the full-screen screen can hand its final
        // state back through restoreStateAction.
        SaveInvokerHolder.register(restoreStateAction)
        val intent = Intent(context, FullscreenVideoActivity::class.java).apply {
            // The copy carries the live volume (1 when muted or without a player) and the current
            // position (0 without a player), so full screen starts where this view stopped. The
            // play data is passed with isAutoPlay forced to true, and the local player is paused
            // only after startActivity.
            val _playerState = playerState.copy(
                playerVolumeForSoundOn = playerView.player?.volume?.takeIf { it > 0f } ?: 1f,
                seekPosition = playerView.player?.currentPosition ?: 0L,
            )
            putExtra("param_player_state", _playerState)
            putExtra("param_video_play_data", videoPlayData.copy(isAutoPlay = true))
            putExtra("param_show_duration", showDuration)
        }
        context.startActivity(intent)
        pausePlayer()
    }

    fun resumePlayback() {
        // Plays only when isAutoPlay is true; otherwise this call pauses rather than leaving
        // playback unchanged.
        playerView.player?.playWhenReady = videoPlayData.isAutoPlay
    }

    fun start() {
        // When nullIfEmpty gives null, no player is built, but sound and controller state are
        // still applied to whatever player the view already holds.
        val videoUrl = videoPlayData.videoUrl.nullIfEmpty()
        if (videoUrl != null) {
            val uri = Uri.parse(videoUrl)
            loadMedia(uri)
        }
        setMuted(playerState.isSoundOn)

        updateControllerState()
    }


    fun loadMedia(mediaUri: Uri) {
        val context = context ?: return

        // The previous player is released before a new one replaces it, so repeated calls do not
        // leave an older player running.
        playerView.player?.release()

        val mediaSource = createMediaSource2(mediaUri, context)
        val renderersFactory = DefaultRenderersFactory(context)
        val trackSelector = DefaultTrackSelector(context)
        val loadControl = DefaultLoadControl()
        initPlayer(
            context = context,
            renderersFactory = renderersFactory,
            trackSelector = trackSelector,
            loadControl = loadControl,
            mediaSource = mediaSource
        )
    }

    private fun initPlayer(
        context: Context,
        renderersFactory: DefaultRenderersFactory,
        trackSelector: DefaultTrackSelector,
        loadControl: DefaultLoadControl,
        mediaSource: MediaSource
    ) {

        // The player is prepared and listened to but ends with playWhenReady false, so it buffers
        // without starting playback.
        val _player = ExoPlayer.Builder(context).apply {
            setRenderersFactory(renderersFactory)
            setTrackSelector(trackSelector)
            setLoadControl(loadControl)
        }.build()

        playerView.player = _player.apply {
            setMediaSource(mediaSource)
            prepare()
            // Repeat mode is read from playerState only here; a later change takes effect at the
            // next loadMedia.
            repeatMode = playerState.repeatMode
            addListener(playerListener)
            externalListener?.let {
                addListener(it)
            }
            playWhenReady = false

        }

        // 라이브 방송 상품이 아니면 controller 가 3초후 사라지고, 라이브 방송 상품이면 자동으로 사라지지 않는다.
        val visibilityTimeout = if (videoPlayData.isLiveBroadcastProduct.not()) {
            3000
        } else {
            0
        }

        playerView.setControllerShowTimeoutMs(visibilityTimeout)


    }

    fun updateControllerState() {
        // With autoplay the controller is hidden (when hide-on-touch is set), and the preview
        // shows only if forceShowPreviewImage is set. Without autoplay the controller and
        // thumbnail stay up until the user taps play.
        if (videoPlayData.isAutoPlay) {
            if (playerView.controllerHideOnTouch) {
                playerView.hideController()
            }
            if (videoPlayData.forceShowPreviewImage.not()) {
                hidePreImage()
            } else {
                showThumbnail(videoPlayData.previewImageUrl)
            }
        } else {
            playerView.showController()
            showThumbnail(videoPlayData.previewImageUrl)
        }
    }

    fun createMediaSource2(mediaUri: Uri, context: Context): MediaSource {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        val factory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        // The type is inferred from the URI path: a path ending in .mpd gives DASH, .m3u8 gives
        // HLS and .mp4 gives TYPE_OTHER. Only TYPE_OTHER reads through the disk cache. Other
        // detected types, such as SmoothStreaming (.ism), throw IllegalStateException, which
        // leaves loadMedia after the old player was already released.
        return when (val contentType = Util.inferContentType(mediaUri, null)) {
            // With null stream keys, FilteringManifestParser returns the parsed manifest
            // unfiltered.
            C.TYPE_DASH -> {
                // dash 형식일 경우.
                DashMediaSource.Factory(factory)
                    .setManifestParser(
                        FilteringManifestParser(
                            DashManifestParser(),
                            null // stream Key
                        )
                    )
                    .createMediaSource(MediaItem.fromUri(mediaUri))
            }

            C.TYPE_HLS -> {
                // Hls 형식일 경우.
                HlsMediaSource.Factory(factory)
                    .setPlaylistParserFactory(
                        DefaultHlsPlaylistParserFactory()
                    )
                    .createMediaSource(MediaItem.fromUri(mediaUri))
            }

            C.TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(createCacheDataSourceFactory(context))
                    .createMediaSource(MediaItem.fromUri(mediaUri))
            }

            else -> {
                throw IllegalStateException("Unsupported type: $contentType")
            }
        }
    }

    fun createCacheDataSourceFactory(context: Context): CacheDataSource.Factory {
        val upstreamDataSourceFactory =
            DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
        // Shares the application-wide simpleCache. FLAG_IGNORE_CACHE_ON_ERROR makes a read that
        // hits a cache error continue from the upstream source and bypass the cache for the rest
        // of that read.
        return CacheDataSource.Factory()
            .setCache(LotteOnApplication.simpleCache)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }


    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlayerError(e: PlaybackException) {
            // After the release the view holds no player, so every player?. call in this class
            // does nothing until start or loadMedia builds a new one.
            Log2.i("APP_DEBUG", "동영상 재생 실패 \n videoUrl: ${videoPlayData.videoUrl}\nCAUSE: ${e.cause}, MSG: ${e.message} ")
            // 동영상 재생에 실패하는 경우 재생 관련 리소스를 해제한다.
            releasePlayer()
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Mirrored into playerState so that openFullscreen and the restore path carry the
            // current play intent.
            playerState.playWhenReady = playWhenReady
        }

        override fun onPlaybackStateChanged(state: Int) {
            playerState.playBackState = state
            // 3 is Player.STATE_READY: once an autoplaying non-live video is ready, the controller
            // hides at once instead of waiting for the timeout.
            if( videoPlayData.isAutoPlay && state==3 && !videoPlayData.isLiveBroadcastProduct) {
                playerView.hideController()
            }
        }
    }


    /**
     * Nulling the view's player after the release keeps later safe calls from reaching the
     * released instance.
     */
    fun releasePlayer() {
        playerView.player?.release()
        playerView.player = null
    }

}
