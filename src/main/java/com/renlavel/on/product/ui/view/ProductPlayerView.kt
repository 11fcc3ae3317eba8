/*
 * Plays a product video inside an ExoPlayer PlayerView that uses a custom inflated control layout.
 * prepareAndPlay turns a URL into a media source and hands it to preparePlayer, which releases any
 * earlier player and builds a new one. prepareAndPlay then starts playback muted and registers a
 * listener that switches the play, pause, mute and fullscreen icons. The volume read at prepare
 * time is shared state that the mute setter uses to bring sound back. preparePlayer must run
 * before any member that touches simpleExoPlayer, because that property is lateinit.
 */
package com.renlavel.on.product.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View



import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.renlavel.R
import com.renlavel.on.ui.widget.ResponsiveImageView

import app.ui.binding.PlayerControlBinding

class ProductPlayerView : PlayerView {
    /**
     * Inflated and attached to this view in the constructor, so the control icons exist before any
     * prepare call.
     */
    private val _binding: PlayerControlBinding

    // Volume to restore when sound is turned back on
    private var volume = 0f

    /**
     * Reads from the current player, so it must come after preparePlayer; seekAndPlay can later
     * put this position onto a new player.
     */
    val currentPosition: Long
        get() = simpleExoPlayer.getCurrentPosition()

    /**
     * Returns an HLS source when the URL ends with ".m3u8", and a progressive single-file
     * source otherwise.
     */
    fun createMediaSource5(url: String): BaseMediaSource {
        val hls = url.endsWith(".m3u8")
        val uri = Uri.parse(url)
        // Both source types share one data source factory, whose user agent is built from the
        // context.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, "LotteOn")
        )
        return if (hls) {
            HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))
        }
    }

    /**
     * Setting true forces volume to 0, and setting false restores the saved volume, which need not
     * be 1. If the audio component is null, only the flag changes.
     */
    var mute = false
        set(value) {
            if (value) {
                simpleExoPlayer.getAudioComponent()?.setVolume(0f)
            } else {
                simpleExoPlayer.getAudioComponent()?.setVolume(volume)
            }
            field = value
        }

    private lateinit var simpleExoPlayer: SimpleExoPlayer

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr){
        _binding = PlayerControlBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val ivFullscreen: ResponsiveImageView by lazy {
        _binding.ivFullscreen
    }
    val playButton: ResponsiveImageView by lazy { _binding.exoPlay }
    val pauseButton: ResponsiveImageView by lazy { _binding.exoPause }

    fun prepareAndPlay(url: String, autoplay: Boolean, useController: Boolean, playbackRepeatMode: Int){
        val mediaSource5 = createMediaSource5(url)
        preparePlayer(mediaSource5, autoplay, useController, playbackRepeatMode)

        setControllerShowTimeoutMs(2000)
        // Runs after preparePlayer, so volume already holds the unmuted level, and every
        // prepareAndPlay starts silent.
        mute = true

        _binding.ivMute?.setOnClickListener{ onMuteButtonClick(it) }

        // Registered on the player that preparePlayer just built, so each prepareAndPlay call adds
        // one listener to its own new player.
        simpleExoPlayer.addListener(object: Player.Listener{
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Controls show only while playback is wanted. At STATE_ENDED the play icon comes
                // back, so autoplay with repeat off ends with play visible.
                if(playWhenReady){
                    _binding.ivFullscreen.visibility = View.VISIBLE
                    _binding.ivMute.visibility = View.VISIBLE
                    if(playbackState == Player.STATE_ENDED){
                        _binding.exoPlay.visibility = View.VISIBLE
                        _binding.exoPause.visibility = View.GONE
                    }else{
                        _binding.exoPlay.visibility = View.GONE
                        _binding.exoPause.visibility = View.VISIBLE
                    }
                }else{
                    _binding.ivFullscreen.visibility = View.INVISIBLE
                    _binding.ivMute.visibility = View.INVISIBLE
                    _binding.exoPlay.visibility = View.VISIBLE
                    _binding.exoPause.visibility = View.GONE
                }
            }
        })
    }

    /**
     * The icon is set here and not in the mute setter, so the mute applied by prepareAndPlay and
     * seekAndPlay leaves the icon as it was.
     */
    private fun onMuteButtonClick(view: View) {
        if (mute) {
            mute = false
            _binding.ivMute.setImageResource(R.drawable.common_icon_sounds_on)
        } else {
            mute = true
            _binding.ivMute.setImageResource(R.drawable.common_icon_sounds_off)
        }
    }

    fun preparePlayer(mediaSource: BaseMediaSource, autoplay: Boolean, useController: Boolean, playbackRepeatMode: Int){
        // Releasing first leaves only one live player per view when a new video is prepared.
        if (this::simpleExoPlayer.isInitialized) simpleExoPlayer.release()
        this.simpleExoPlayer = SimpleExoPlayer.Builder(context).build()
        simpleExoPlayer.playWhenReady = autoplay
        simpleExoPlayer.repeatMode = playbackRepeatMode
        // The two false flags tell prepare not to reset the position or the state.
        simpleExoPlayer.prepare(mediaSource, false, false)
        this.setPlayer(simpleExoPlayer)
        this.setUseController(useController)
        // Captured after build and before any mute, so it is the player's own starting volume,
        // restored when sound is turned back on.
        volume = simpleExoPlayer.getVolume()
    }

    fun isPlaying():Boolean{
       // Reports the intent to play, so it stays true while buffering and after the end.
       return simpleExoPlayer.playWhenReady
    }

    fun pause(){
        simpleExoPlayer.playWhenReady = false
    }

    fun release(){
        simpleExoPlayer.release()
    }

    /**
     * Seeks first, then applies mute, then resumes or holds. For example, (12000, true, false)
     * leaves the player at 12 s, silent and paused.
     */
    fun seekAndPlay(currentPosition: Long, isMute: Boolean, isPlay: Boolean) {
        simpleExoPlayer.seekTo(currentPosition)
        mute = isMute
        simpleExoPlayer.playWhenReady = isPlay
    }
}
