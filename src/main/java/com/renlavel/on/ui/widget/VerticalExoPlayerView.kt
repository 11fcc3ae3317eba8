/*
 * Embeds a video player that hands its playback work to a lazily created PlayerController, which
 * wraps this view, and binds the control overlay from the view's own children. setupPlayer must
 * run first. It fills the controller's fields, loads and resumes the video, sets the fullscreen
 * control visibility, and then restores a saved position. The PlayerLifecycle callbacks and the
 * public helpers only forward to that same controller.
 */
package com.renlavel.on.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.decoration.PlayerLifecycle
import app.player.PlayerController
import app.ui.binding.PlayerControlsBinding2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData

class VerticalExoPlayerView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) , PlayerLifecycle {
    /**
     * Created on first access, which is normally from setControllerInitView during setupPlayer.
     */
    val controlViewBinding by lazy {
        PlayerControlsBinding2.bind(this)
    }

    /**
     * One controller lives for the whole view, so each setupPlayer call overwrites the fields set
     * by the previous one.
     */
    val exoPlayerHandler: PlayerController by lazy {
        PlayerController(this)
    }

    /**
     * Hidden controls use INVISIBLE, which keeps their layout space, while the enter-fullscreen
     * button uses GONE in fullscreen.
     */
    private fun setControllerInitView(isFullScreen: Boolean) {
        controlViewBinding.apply {
            ivFullscreen.visibility = if (isFullScreen) View.GONE else View.VISIBLE
            ivFullscreenExit.visibility = if (isFullScreen) View.VISIBLE else View.INVISIBLE
            playerBottomRootView.visibility = if (isFullScreen) View.VISIBLE else View.INVISIBLE
            ivSound.visibility = if (isFullScreen) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onPlayerPause() {
        exoPlayerHandler.pausePlayer()
    }

    override fun onDestroy() {
        exoPlayerHandler.releasePlayer()
    }

    override fun onStop() {
        // The check is `!= true`, so a null player is handled the same as a player that is not
        // playing.
        if (player?.isPlaying != true) {
            exoPlayerHandler.applyPlayWhenReady()
        }
    }

    fun seekTo(position: Long) {
        exoPlayerHandler.seekTo(position)
    }

    fun setupPlayer(
        theVideoPlayData: VideoPlayData,
        thePlayerState: PlayerState = PlayerState(),
        isFullScreen: Boolean? = false,
        theExternalVideoPlayerListener: Player.Listener? = null,
        thePlayerControlClickCallBack: ((String) -> Unit)? = null,
        theSoundClickCallBack: ((Boolean) -> Unit)? = null
    ) {

        exoPlayerHandler.run {
            videoData = theVideoPlayData
            playerState = thePlayerState
            extraListener = theExternalVideoPlayerListener
            controlCallback = thePlayerControlClickCallBack
            playToggleCallback = theSoundClickCallBack
            // A null flag counts as not fullscreen.
            isFullscreen = isFullScreen == true
            // All fields are assigned above before loading, so the load sees this call's data and
            // callbacks.
            loadVideo()
            resumePlayback()
        }

        setControllerInitView(isFullScreen == true)
        // Only positive positions seek, one millisecond past the saved value, so a saved 5000
        // seeks to 5001. This goes to the player directly, after loadVideo.
        thePlayerState.seekPosition.takeIf { it > 0 }?.let { position ->
            player?.seekTo(position + 1)
        }
    }

    fun setSoundOn(isSoundOn: Boolean) {
        exoPlayerHandler.updatePlayState(isSoundOn)
    }

}
