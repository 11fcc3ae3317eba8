/*
 * Plays one video URL on a looping ExoPlayer shown in a PlayerView, with a sound toggle and
 * autoplay that depends on Wi-Fi. The companion object holds state shared by all handlers: views,
 * mute flag, stored volume, context and the newest instance. initVideoHandler must run first: it
 * records the shared view and context, binds the sound icon, prepares the player if the URL is not
 * empty, then pauses or resumes it. releaseVideoPlayer frees the player and clears the shared
 * references, and a player error calls it too.
 */
package com.renlavel.on

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import app.ui.binding.PlayerControlsBinding as ExoPlaybackControlViewBinding
import app.util.isWifiConnected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExoPlayerVideoHandler(
    var playerView: PlayerView,
    var context: Context,
    var videoUrl: String? = null
) {

    /**
     * Null until createPlayer runs, and set back to null by releaseVideoPlayer.
     */
    var player: SimpleExoPlayer? = null
    private var loopingSource: LoopingMediaSource? = null
    private var playerUri: Uri? = null
    /**
     * Null means the player was never paused while playing, and goToForeground treats that as
     * true. It is only ever set to true here.
     */
    private var isPlayerPlaying: Boolean? = null

    companion object {
        var playerViewList: MutableList<PlayerView> = ArrayList()
        var framePlayerView: MutableList<PlayerView> = ArrayList()
        var frameList: MutableList<FrameLayout> = ArrayList()
        var lastPlayerView: PlayerView? = null
        var lastPlayerPos: Long = 0
        /**
         * Mute state shared by every handler: false keeps volume at 0 and shows the sounds-off
         * icon.
         */
        var isVol = false
        /**
         * Last nonzero player volume, restored when sound is switched on.
         */
        var playerVol = 0f
        var mVideoUrl: String = ""
        var isFull = false
        var thisTab: Int = 0
        /**
         * Overwritten by each new handler, so it points at the most recently constructed one.
         */
        lateinit var instance: ExoPlayerVideoHandler
            private set

        var mContext: Context? = null
    }

    init {
        instance = this
    }

    private fun setPlayerState() {
        if(context.isWifiConnected()){
            goToForeground()
        }else{
            goToBackground()
        }
        // Example: with isVol false the volume is 0 even when playerVol is 1.0.
        player?.volume = if (isVol) playerVol else 0F
    }

    fun initVideoHandler() {
        mVideoUrl = videoUrl ?: ""
        lastPlayerView = playerView
        mContext = context

        playerView?.let {
            // The indexOf check keeps a view from being added twice.
            if (playerViewList.indexOf(playerView) == -1) {
                playerViewList.add(playerView)
            }
        }

        var sbinding: ExoPlaybackControlViewBinding? = lastPlayerView?.let {
            ExoPlaybackControlViewBinding.bind(it)
        }
        // isClick is false, so this only sets the icon to match the shared mute state.
        volumeInit(isVol, sbinding?.ivSound, false)

        sbinding?.ivSound?.setOnClickListener {
            // Reads the shared isVol at click time, so each click flips it.
            volumeInit(isVol, sbinding?.ivSound, true)
        }

        // A null or empty URL skips preparation and can leave player null. The safe calls below
        // then do nothing.
        if(videoUrl != "" && videoUrl != null)
            prepareExoPlayerForUri(context, Uri.parse(videoUrl), lastPlayerView)

        setPlayerState()
    }

    /**
     * On a click, flips the given flag, stores it in the shared isVol and sets volume to playerVol
     * or 0. The icon then shows the resulting state. Example: isVol false plus a click gives
     * playerVol volume and the sounds-on icon.
     */
    fun volumeInit(isVol : Boolean, playerView: ImageView?, isClick : Boolean) {
        var vol = isVol
        if(isClick) {
            if (!vol) {
                player?.volume = playerVol!!
                vol = true
                ExoPlayerVideoHandler.isVol = vol
            } else {
                player?.volume = 0F
                vol = false
                ExoPlayerVideoHandler.isVol = vol
            }
        }

        if(vol){
            playerView?.setImageResource(R.drawable.common_icon_sounds_on)
        }else{
            playerView?.setImageResource(R.drawable.common_icon_sounds_off)
        }
    }

    private fun prepareExoPlayerForUri(
        context: Context?,
        uri: Uri?,
        exoPlayerView: PlayerView?
    ) {
        if(context == null || uri == null || exoPlayerView == null) return
        // A new player is built only for a new URI or when none exists. Otherwise the current one
        // is just prepared again by playerInit.
        if (uri != playerUri || player == null) {
            playerUri = uri

            // Produces DataSource instances through which media data is loaded.
            val dataSourceFactory =
                DefaultDataSourceFactory(
                    context,
                    Util.getUserAgent(
                        context,
                        "VideoApp"
                    )
                )
            // This is the MediaSource representing the media to be played.
            val videoSource = ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)

            loopingSource = LoopingMediaSource(videoSource)

            // Create the player
            if (exoPlayerView.getPlayer() != null) {
                // Releases whatever player the view holds, which may belong to another handler,
                // before a new one is attached.
                exoPlayerView.getPlayer().release()
            }
            createPlayer(
                context,
                DefaultRenderersFactory(
                    context
                ),
                DefaultTrackSelector(),
                DefaultLoadControl(),
                exoPlayerView
            )

        }
        playerInit()
    }

    private fun playerInit() {
        player?.repeatMode = ExoPlayer.REPEAT_MODE_ALL

        // prepare loads the looping source, and playWhenReady false keeps it paused until
        // setPlayerState decides.
        player?.prepare(loopingSource)

        player?.playWhenReady = false

        // Only a nonzero volume is stored, so a muted player never overwrites the level used for
        // unmuting.
        if ((player?.volume ?: 0F) != 0F) playerVol = player?.volume ?: 0F
    }

    /** Creates and sets a new player.  */
    private fun createPlayer(
        context: Context,
        renderersFactory: DefaultRenderersFactory,
        trackSelector: DefaultTrackSelector,
        loadControl: DefaultLoadControl,
        exoPlayerView: PlayerView
    ) {
        player =
            ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector, loadControl)
        exoPlayerView.setPlayer(player)

        // Of these callbacks, only the error handler acts: it releases the player and clears the
        // shared references.
        player?.addListener(object : ExoPlayer.EventListener {
            override fun onPlayerError(error: ExoPlaybackException?) {
                Log.d("###","======== onPlayerError oooo : $error ")
                releaseVideoPlayer()
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

            }

            override fun onTracksChanged(
                trackGroups: TrackGroupArray?,
                trackSelections: TrackSelectionArray?
            ) {
            }

            override fun onLoadingChanged(isLoading: Boolean) {
            }

            fun onTimelineChanged(timeline: Timeline, manifest: Any) {
            }

        })
    }

    suspend fun setPlayer(exoPlayerView: PlayerView) {
        // Attaches the current player, possibly null, on the main dispatcher, where Android view
        // calls must run.
        withContext(Dispatchers.Main) {
            exoPlayerView.setPlayer(player)
        }
    }

    fun releaseVideoPlayer() {
        player?.release()
        player = null
        // The shared fields drop this handler's view and context, so a released screen is not
        // kept; initVideoHandler adds them again before the next playback.
        playerViewList.remove(playerView)
        // Cleared only if still this handler's view or context, so entries set by a newer handler
        // stay.
        if (lastPlayerView == playerView) lastPlayerView = null
        if (mContext == context) mContext = null
    }

    private fun goToBackground() {
        player?.let {
            // Records that it was playing so goToForeground resumes it.
            if (it.playWhenReady) isPlayerPlaying = true
            it.playWhenReady = false
        }
    }

    private fun goToForeground() {
        player?.playWhenReady = isPlayerPlaying ?: true
    }

}
