/*
 * Plays a video from a URL string in this view, muted and looping, and builds a new
 * SimpleExoPlayer on each playVideo call. playVideo makes the media source, keeps the container
 * view, releases any earlier player, then attaches the new player and hides the controls. pause
 * and resume only flip playWhenReady on the current player. release and stopAndRelease set the
 * player to null, so pause and resume do nothing until playVideo runs again.
 */
package com.renlavel.on.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class ExoPlayerLightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {
    private var exoPlayer: SimpleExoPlayer? = null
    var itemView: View? = null
    fun playVideo(containerView: View, videoUri: String) {
        val videoSource: MediaSource = createMediaSource(videoUri)
        itemView = containerView
        // The old player is released before the new one is built, so the view never holds two
        // players at once.
        release()
        val simpleExoPlayer = SimpleExoPlayer.Builder(context).build().apply {
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_ALL

            // Both flags are false, so the player keeps its position and state when it is
            // prepared.
            prepare(videoSource, false, false)
            volume = 0f
        }

        exoPlayer = simpleExoPlayer
        this@ExoPlayerLightView.setPlayer(simpleExoPlayer)
        this@ExoPlayerLightView.hideController()
    }

    fun pause() {
        exoPlayer?.let {
            it.playWhenReady = false
        }
    }

    fun resume() {
        exoPlayer?.let {
            it.playWhenReady = true
        }
    }

    fun release() {
        exoPlayer?.let {
            it.playWhenReady = false
            it.release()
        }
        // Set to null even when there was no player, so later calls are no-ops.
        exoPlayer = null
    }

    fun stopAndRelease() {
        exoPlayer?.let {
            it.playWhenReady = false
            this@ExoPlayerLightView.hideController()
            it.release()
        }
        exoPlayer = null
    }

    /**
     * Reads the URL as a single progressive file, with a user agent made from the package name.
     */
    private fun createMediaSource(url: String): MediaSource {
        val uri = Uri.parse(url)
        val defaultDataSourceFactory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, context.packageName)
        )
        return ProgressiveMediaSource.Factory(defaultDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))
    }
}
