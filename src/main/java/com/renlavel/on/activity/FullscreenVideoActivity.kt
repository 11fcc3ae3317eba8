/*
 * Plays one video full screen, starting from the video data and player state passed in the
 * launching intent, with the system bars hidden. On back press or a tap on the fullscreen button,
 * reportPlaybackState reads the player's current position, copies it into the handler's current
 * state and hands the result to the callback held by SaveInvokerHolder, then the screen finishes.
 * onDestroy releases the player and clears that holder, so the report has to run before either
 * happens. Playback pauses in onPause and resumes in onResume.
 */
package com.renlavel.on.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData
import app.logging.Log2
import app.player.SaveInvokerHolder
import app.util.AppHelpers
import app.ui.binding.FullscreenVideoBinding
import app.ui.binding.PlayerControlsBinding

/**
 * fullScreenVideo 탭 했을 때 전달받은 재생 data와 상태로 전체화면 재생
 */
class FullscreenVideoActivity : AppCompatActivity() {
    //BackPressedCallback 추가하여 handle back press key event
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log2.logger.logEvent("FullscreenVideoActivity onBackPressedCallback")
            reportPlaybackState()    // 1) 재생 상태 전달
            // Disabling this callback before dispatching again lets the dispatcher fall through to
            // the default handling; left enabled, the dispatched press would come back to this
            // same method and the screen would never close.
            isEnabled = false        // 2) 콜백 끄고
            onBackPressedDispatcher.onBackPressed() // 3) 기본 백 처리 (Activity 종료)
        }
    }

    lateinit var binding: FullscreenVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this,backPressedCallback)
        binding = FullscreenVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        // From API 30 the bars are hidden through WindowInsetsController and come back briefly on
        // a swipe; older versions set the equivalent flags on the container view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window,false)
            window.insetsController?.let { controller ->
                controller.hide(
                    WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
                )
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            binding.container.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        val videoPlayData: VideoPlayData? = intent?.let {
            AppHelpers.getParcelableExtraCompat(intent, "param_video_play_data", VideoPlayData::class.java)
        }

        val playerState: PlayerState? = intent?.let {
            AppHelpers.getParcelableExtraCompat(intent, "param_player_state", PlayerState::class.java)
        }

        // A missing extra or a null intent both leave the duration view shown.
        val showDuration = intent?.getBooleanExtra("param_show_duration", true) ?: true

        // Both parcelables are required, so a launch that lacks either one closes the screen
        // before anything is bound.
        if (null == videoPlayData || null == playerState) {
            finish()
            return
        }

        // Autoplay is forced here, so playback starts without a tap whatever the passed data held.
        videoPlayData.isAutoPlay = true
        videoPlayData.isLiveBroadcastProductFullScreen = true

        binding.playerView.bindPlayData(
            theVideoPlayData = videoPlayData,
            thePlayerState = playerState,
            isShowSoundAndFullScreenView = true,
            isShowDurationView = showDuration
        )

        // 버튼 종료는 직접 finish()
        PlayerControlsBinding.bind(binding.playerView).ivFullscreen.setOnClickListener {
            // Report before finish() so the position is read while the player is still attached,
            // ahead of the onDestroy release call.
            reportPlaybackState()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.playerView.player?.release()

        // Clearing happens after the release, so any report made after this point finds no
        // callback.
        SaveInvokerHolder.clearSaveInvoker()
    }

    override fun onPause() {
        super.onPause()

        binding.playerView.pausePlayer()
    }

    override fun onResume() {
        super.onResume()

        binding.playerView.playPlayer()
    }

    private fun reportPlaybackState() {
        // With no attached player the position falls back to 0, so the saved state would restart
        // from the beginning.
        val currentPosition = binding.playerView.player?.currentPosition ?: 0L
        val existingState = binding.playerView.exoPlayerHandler.currentState()
        val newState = existingState.copy(seekPosition = currentPosition)
        // When the holder returns null or its get() returns null, the state is dropped without any
        // error.
        SaveInvokerHolder.getSaveInvoker()?.get()?.invoke(newState)
    }
}
