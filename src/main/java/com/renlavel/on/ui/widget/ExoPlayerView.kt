package com.renlavel.on.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import app.decoration.PlayerLifecycle
import app.list.setAccessibilityImportant
import app.player.VideoPlayerController
import app.ui.binding.PlayerControlsBinding
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData

class ExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr), PlayerLifecycle {

    // controller 설정
    val controlViewBinding: PlayerControlsBinding by lazy { PlayerControlsBinding.bind(this) }

    // player handler 설정
    val exoPlayerHandler: VideoPlayerController by lazy { VideoPlayerController(this) }

    init {
        setOnTouchListener { view, motionEvent -> handleTouch(view, motionEvent) }
    }

    // 사운드/풀스크린 뷰 표시 여부 설정
    private fun setSoundAndFullScreenViewVisibility(isVisible: Boolean) {
        controlViewBinding.ivFullscreen.isVisible = isVisible
        controlViewBinding.ivSound.isVisible = isVisible
    }

    // 접근성 관련 처리
    fun setVideoPlayerAccessibility(isAccessibility: Boolean) {
        exoPlayerHandler.run {
            controlViewBinding.ivSound.setAccessibilityImportant(isAccessibility)
            controlViewBinding.ivFullscreen.setAccessibilityImportant(isAccessibility)
            controlViewBinding.exoPlay.setAccessibilityImportant(isAccessibility)
            controlViewBinding.exoPause.setAccessibilityImportant(isAccessibility)
        }
    }

    override fun releasePlayer() {
        exoPlayerHandler.releasePlayer()
    }

    override fun playPlayer() {
        exoPlayerHandler.resumePlayback()
    }

    override fun pausePlayer() {
        exoPlayerHandler.pausePlayer()
    }

    var touchListenerEnabled = false
    /**
     * While enabled, DOWN and UP stop the parent from stealing the gesture so taps reach the
     * player, and UP fires a click and consumes the event. MOVE lets the parent intercept again so it can scroll.
     * Returning false leaves the event to PlayerView as usual.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        if (touchListenerEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        view.performClick()
                        return true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }

    // 프로그래스바 관련 처리
    private fun setDurationViewVisibility(isVisible: Boolean) {
        controlViewBinding.exoProgress.isVisible = isVisible
        controlViewBinding.exoDuration.isVisible = isVisible
        controlViewBinding.exoPosition.isVisible = isVisible
    }

    /**
     * Plays a product's video in a list cell, with imageUrl shown until it plays: onPlayingChanged
     * hears each play/pause, onReady is called once the video can play.
     */
    fun initProductVideoView(
        context: Context,
        videoUrl: String,
        isAutoPlay: Boolean,
        videoTitle: String,
        imageUrl: String,
        onPlayingChanged: (Boolean) -> Unit,
        onReady: () -> Unit,
    ) {
        bindPlayData(
            VideoPlayData(videoUrl = videoUrl, isAutoPlay = isAutoPlay, previewImageUrl = imageUrl, videoTitle = videoTitle),
            theExternalVideoPlayerListener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) = onPlayingChanged(isPlaying)

                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY) onReady()
                }
            },
        )
    }

    //  데이터 바인딩
    fun bindPlayData(
        theVideoPlayData: VideoPlayData,
        thePlayerState: PlayerState = PlayerState(),
        isShowSoundAndFullScreenView: Boolean = false,
        isShowDurationView: Boolean = false,
        theExternalVideoPlayerListener: Player.Listener? = null,
        thePlayerControlClickCallBack: (View.() -> Unit)? = null,
    ) {
        // Lifecycle init
        exoPlayerHandler.let {
            // Data, state, listener and callback are set before start() and onResume(), so the
            // controller starts with them.
            it.videoPlayData = theVideoPlayData
            it.playerState = thePlayerState
            it.externalListener = theExternalVideoPlayerListener
            it.playbackCallback = thePlayerControlClickCallBack?.let { callBack -> { _: String -> callBack(this) } }
            it.start()
            it.onResume()
        }
        // setVisibility soundView FullScreenView
        setSoundAndFullScreenViewVisibility(isShowSoundAndFullScreenView)
        setDurationViewVisibility(isShowDurationView)

        val seekPosition = thePlayerState.seekPosition
        // Seeks only for a positive saved position, one unit past it. For example, 5000 gives
        // seekTo(5001). With zero or less, playback keeps its current position.
        if (seekPosition > 0) {
            player?.seekTo(seekPosition + 1)
        }
    }

    /**
     * Loads videoUrl into the player (autoPlay starts it once ready); tag is the caller's own
     * label for the video and is not used for playback.
     */
    fun initView(context: Context, videoUrl: String?, autoPlay: Boolean, tag: String?) {
        bindPlayData(VideoPlayData(videoUrl = videoUrl, isAutoPlay = autoPlay))
    }

    /** Resumes playback (when auto-play is on) and hides the preview image. */
    fun goToForeground() {
        exoPlayerHandler.resumePlayback()
        exoPlayerHandler.hidePreImage()
    }

    /** Pauses playback and keeps the player. */
    fun goToBackground() {
        exoPlayerHandler.pausePlayer()
    }

    /** Releases the player; initView builds a new one. */
    fun releaseVideoPlayer() {
        exoPlayerHandler.releasePlayer()
    }

    /** Which corners setCornerRadiusProvider rounds. */
    enum class CornerRadiusType { ALL_CORNERS, TOP_CORNERS }

    /**
     * Clips the view to a rounded outline of [radius] pixels on the corners [type] names (the view
     * must also set clipToOutline).
     */
    fun setCornerRadiusProvider(radius: Int, type: CornerRadiusType) {
        outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: View, outline: android.graphics.Outline) {
                // For the top corners only, the outline reaches radius below the view so the
                // bottom corners fall outside it and stay square.
                val bottom = if (type == CornerRadiusType.TOP_CORNERS) view.height + radius else view.height
                outline.setRoundRect(0, 0, view.width, bottom, radius.toFloat())
            }
        }
    }

    override fun performClick(): Boolean {
        // A live broadcast product that is not fullscreen hands the click to its parent. If the
        // parent is not a View, the click is not handled.
        return if (exoPlayerHandler.videoPlayData.isLiveBroadcastProduct) {
            if (exoPlayerHandler.videoPlayData.isLiveBroadcastProductFullScreen) {
                super.performClick()
            } else {
                (parent as? View)?.performClick() ?: false
            }
        } else {
            super.performClick()
        }
    }
}
