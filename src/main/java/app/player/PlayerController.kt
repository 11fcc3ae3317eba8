/*
 * Wires the play, pause, sound and fullscreen controls of a PlayerView to an ExoPlayer that this
 * class builds for one video URL, and copies player events into playerState. loadVideo parses
 * videoData.videoUrl, playUri releases any old player and builds a media source by content type,
 * and preparePlayer attaches a new, paused player to the view. Playback starts later, when
 * resumePlayback, applyPlayWhenReady or a play click sets playWhenReady, so a list host calls
 * onVisible and onHidden per item while the lifecycle callbacks pause or release. Sound state
 * lives in playerState.isSoundOn, with the last nonzero volume kept for unmuting.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.view.View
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
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.renlavel.R
import com.renlavel.on.ui.widget.VerticalExoPlayerView
import com.renlavel.on.ui.widget.ExoPlayerView
import com.google.android.exoplayer2.ui.PlayerView
import android.widget.ImageView
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData
import com.renlavel.on.ext.loadImage
import app.list.nullIfEmpty
import extensions.setPlaceholder
import app.logging.Log2
import app.util.DeviceUtils
import util.orZero
import player.ItemLifecycleListener

/**
 * Binds control buttons to a VerticalExoPlayerView or an ExoPlayerView and keeps playerState in
 * step with the player attached to that view.
 */
open class PlayerController(private val playerView: PlayerView) : ItemLifecycleListener {

    // Both player views bind the same control views; only the vertical one has a fullscreen exit.
    private val vertical get() = playerView as? VerticalExoPlayerView
    /**
     * Each getter looks the view up again on every access, taking it from the vertical view's
     * binding when there is one and otherwise casting to ExoPlayerView, so any other PlayerView
     * type throws ClassCastException here.
     */
    private val ivSound: ImageView get() = vertical?.controlViewBinding?.ivSound ?: (playerView as ExoPlayerView).controlViewBinding.ivSound
    private val exoPlay: View get() = vertical?.controlViewBinding?.exoPlay ?: (playerView as ExoPlayerView).controlViewBinding.exoPlay
    private val exoPause: View get() = vertical?.controlViewBinding?.exoPause ?: (playerView as ExoPlayerView).controlViewBinding.exoPause
    private val ivFullscreen: View get() = vertical?.controlViewBinding?.ivFullscreen ?: (playerView as ExoPlayerView).controlViewBinding.ivFullscreen
    private val preImageViewLayout: View get() = vertical?.controlViewBinding?.preImageViewLayout ?: (playerView as ExoPlayerView).controlViewBinding.preImageViewLayout
    private val preImageView: ImageView get() = vertical?.controlViewBinding?.preImageView ?: (playerView as ExoPlayerView).controlViewBinding.preImageView

    /**
     * Shared with the listener, which writes playWhenReady and the playback state into it, while
     * applySound and the toggles keep isSoundOn and the saved volume.
     */
    var playerState: PlayerState = PlayerState()
    /**
     * Read for videoUrl, previewImageUrl and isAutoPlay; resumePlayback can switch isAutoPlay to
     * true, but no code in this class sets it back to false.
     */
    var videoData: VideoPlayData = VideoPlayData()
    var isFullscreen: Boolean = false

    /**
     * Receives one of the strings play, pause, fullscreen or fullscreenExit from the control
     * clicks; the host decides what each one does.
     */
    var controlCallback: ((String) -> Unit)? = null

    /**
     * Receives the sound state after a sound toggle, where true means sound on.
     */
    var playToggleCallback: ((Boolean) -> Unit)? = null

    val context: Context?
        get() = playerView.context

    /**
     * Listeners are attached once, at construction, so the control views must already exist in the
     * view's binding; the fullscreen exit button is wired only on the vertical view.
     */
    init {
        ivSound.setOnClickListener(::onPlayToggleClick)

        exoPlay.setOnClickListener(::onPlayClick)
        exoPause.setOnClickListener(::onPauseClick)
        ivFullscreen.setOnClickListener(::onFullscreenClick)
        vertical?.controlViewBinding?.ivFullscreenExit?.setOnClickListener(::onFullscreenExitClick)
    }

    private fun onPlayToggleClick(v: View) {
        togglePlayState()
        // Runs after togglePlayState, so the callback gets the new value.
        playToggleCallback?.invoke(playerState.isSoundOn)
    }

    private fun onPlayClick(v: View) {
        // updatePlayButtons also sets playWhenReady to true, so this click both swaps the buttons
        // and starts playback before the poster overlay is hidden.
        updatePlayButtons(true)
        if (playerView.controllerHideOnTouch) {
            playerView.hideController()
        }
        hidePreImage()
        controlCallback?.invoke("play")
    }

    private fun onPauseClick(v: View) {
        updatePlayButtons(false)
        controlCallback?.invoke("pause")
    }

    private fun onFullscreenClick(v: View) {
        controlCallback?.invoke("fullscreen")
    }

    private fun onFullscreenExitClick(v: View) {
        controlCallback?.invoke("fullscreenExit")
    }

    /**
     * Here isPlay means sound on. Muting first saves the current volume, or 1 when the volume is
     * already 0 or there is no player, so unmuting can restore it: a volume of 0.6 is saved and
     * set to 0, and a later applySound(true) puts 0.6 back.
     */
    fun applySound(isPlay: Boolean) {
        if (isPlay) {
            playerView.player?.volume = playerState.playerVolumeForSoundOn
            ivSound.setBackgroundResource(R.drawable.common_icon_sounds_on)
        } else {
            playerState.playerVolumeForSoundOn =
                playerView.player?.volume?.takeIf { it > 0f } ?: 1f
            playerView.player?.volume = 0f
            ivSound.setBackgroundResource(R.drawable.common_icon_sounds_off)
        }
    }

    fun showThumbnail(posterUrl: String?) {
        // A null or empty URL hides the poster layout; the image load still runs either way, with
        // null passed on as an empty string.
        val isUrl = (posterUrl?.length ?: 0) > 0
        preImageViewLayout.visibility =
            if (!isUrl) View.GONE else View.VISIBLE
        preImageView.run {
            loadImage(posterUrl ?: "")
            setPlaceholder(R.color.black_alpha03)
        }
    }

    /**
     * Applies the volume before storing the flag; applySound reads only the saved volume, not
     * isSoundOn.
     */
    fun updatePlayState(isPlay: Boolean) {
        applySound(isPlay)
        playerState.isSoundOn = isPlay
    }

    /**
     * Shows exactly one of the play and pause buttons, the one for the opposite action, and sets
     * playWhenReady to match; with no player, only the buttons change.
     */
    fun updatePlayButtons(isPlay: Boolean) {
        exoPlay.run {
            visibility = if (isPlay) View.GONE else View.VISIBLE
        }
        exoPause.run {
            visibility = if (isPlay) View.VISIBLE else View.GONE
        }
        playerView.player?.playWhenReady = isPlay
    }

    /**
     * Flips isSoundOn: from on, it mutes and saves the volume; from off, it restores the saved
     * volume.
     */
    fun togglePlayState() {
        applySound(!playerState.isSoundOn)
        playerState.isSoundOn = !playerState.isSoundOn
    }

    fun createMediaSource4(uri: Uri, dataSource: DataSource.Factory) : MediaSource {
        val mediaItem = MediaItem.fromUri(uri)
        // The source is chosen by the type Util.inferContentType derives from the URI, so a .mpd
        // path gives DASH and a .m3u8 path gives HLS; any other non-progressive type throws
        // IllegalStateException.
        return when (val type = Util.inferContentType(uri, null)) {
            C.TYPE_DASH -> {
                // FilteringManifestParser with null stream keys passes the parsed manifest through
                // without filtering.
                DashMediaSource.Factory(dataSource)
                    .setManifestParser(FilteringManifestParser(DashManifestParser(), null))
                    .createMediaSource(mediaItem)
            }

            C.TYPE_HLS -> {
                HlsMediaSource.Factory(dataSource)
                    .setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                    .createMediaSource(mediaItem)
            }

            C.TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(dataSource)
                    .createMediaSource(mediaItem)
            }

            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    fun resumePlayback() {
        // Does nothing when the view has no context. On Wi-Fi it turns isAutoPlay on before the
        // check, so a video not set to auto-play starts once Wi-Fi is seen and keeps that setting
        // afterwards.
        val ctx = context ?: return   // ✅ context 획득
        // 네트워크 상태에 따라 기본 재생 여부를 재평가
        if (DeviceUtils.isWifiConnected(ctx)) videoData.isAutoPlay = true
        if (videoData.isAutoPlay) {
            applyPlayWhenReady()
            hidePreImage()
        }
    }

    fun pausePlayer() {
        playerView.player?.playWhenReady = false
    }

    fun applyPlayWhenReady() {
        // Unlike pausePlayer, this can start playback, because it copies isAutoPlay into
        // playWhenReady.
        playerView.player?.playWhenReady = videoData.isAutoPlay
    }

    fun hidePreImage() {
        preImageViewLayout.visibility = View.GONE

    }
    /**
     * Builds a player from the given parts, prepares it paused and attaches it to the view;
     * extraListener is added only if it was set before this call, and repeatMode is read from
     * playerState at this moment.
     */
    fun preparePlayer(
        context: Context,
        renderersFactory: DefaultRenderersFactory,
        trackSelector: DefaultTrackSelector,
        loadControl: DefaultLoadControl,
        mediaSource: MediaSource
    ) {
        val builder = ExoPlayer.Builder(context)
        builder.setRenderersFactory(renderersFactory)
        builder.setTrackSelector(trackSelector)
        builder.setLoadControl(loadControl)
        val player = builder.build()
        val exoView = this.playerView
        player.setMediaSource(mediaSource)
        player.prepare()
        player.repeatMode = this.playerState.repeatMode
        player.addListener(this.listener)
        this.extraListener?.let { player.addListener(it) }
        // Kept paused so that playback starts only through resumePlayback, applyPlayWhenReady or a
        // play click.
        player.playWhenReady = false
        exoView.player = player
        // The controller hides itself after 3000 ms without interaction.
        playerView.controllerShowTimeoutMs = 3000
    }

    /**
     * Optional second listener; set it before loadVideo or playUri so that preparePlayer can add
     * it to the new player.
     */
    var extraListener: Player.Listener? = null

    /**
     * One instance per controller, added to every player that preparePlayer builds.
     */
    val listener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            this@PlayerController.playerState.playWhenReady = playWhenReady
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            this@PlayerController.playerState.playBackState = playbackState
            // Auto-play videos hide their controls once the player reaches STATE_READY.
            if (videoData.isAutoPlay && playbackState == Player.STATE_READY) {
                playerView.hideController()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            Log2.logger.info(
                "APP_DEBUG",
                "동영상 재생 실패 \n videoUrl: ${videoData.videoUrl}\nCAUSE: ${error.cause}, MSG: ${error.message} "
            )
            // A failed player is released and detached from the view, so videoData must be loaded
            // again to retry.
            this@PlayerController.releasePlayer()
        }

    }

    fun updateControllerVisibility() {
        // Auto-play shows the video with no controls or poster; otherwise the controls and the
        // preview image stay up until the user presses play.
        if (videoData.isAutoPlay) {
            if (playerView.controllerHideOnTouch) {
                playerView.hideController()
            }
            hidePreImage()
        } else {
            playerView.showController()
            showThumbnail(videoData.previewImageUrl)
        }
    }

    fun playUri(mediaUri: Uri) {
        // Returns early when there is no context. The previous player is released before the new
        // one is built, and preparePlayer then replaces it on the view.
        val context = this.context ?: return
        playerView.player?.release()
        val trackSelector = DefaultTrackSelector(context)
        val loadControl = DefaultLoadControl()
        val renderersFactory = DefaultRenderersFactory(context)
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        val baseDataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        // Throws for stream types that createMediaSource4 does not handle.
        val mediaSource = createMediaSource4(mediaUri, baseDataSourceFactory)
        preparePlayer(context, renderersFactory, trackSelector, loadControl, mediaSource)
    }

    fun loadVideo() {
        // A player is built only when nullIfEmpty returns the URL; sound and controller state are
        // applied either way, so the stored sound setting reaches the volume of a new player.
        nullIfEmpty(videoData.videoUrl)?.let {
            playUri(Uri.parse(it))
        }
        applySound(playerState.isSoundOn)
        updateControllerVisibility()
    }

    fun releasePlayer() {
        // Clearing the view's player after release means that later null-safe calls find no player
        // and do nothing.
        playerView.player?.release()
        playerView.player = null
    }

    /**
     * True while the list shows this player's item; a resumed screen plays only a visible item.
     */
    private var isShown = false

    override fun onResume() {
        // When the screen resumes, only an item marked visible through onVisible resumes playback.
        if (isShown) resumePlayback()
    }

    override fun onPause() = pausePlayer()

    override fun onStop() = pausePlayer()

    override fun onDestroy() = releasePlayer()

    fun onVisible() {
        isShown = true
        // Playback starts here only if resumePlayback finds isAutoPlay true.
        resumePlayback()
    }

    fun onHidden() {
        isShown = false
        pausePlayer()
    }

    fun seekTo(position: Long) {
        // Skips the seek when the player already reports that position; with no player, the seekTo
        // call does nothing.
        if (playerView.player?.currentPosition.orZero() == position) return
        playerView.player?.seekTo(position)
    }
}
