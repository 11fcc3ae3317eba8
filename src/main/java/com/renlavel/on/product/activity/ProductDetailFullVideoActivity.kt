/*
 * Full-screen video player that resumes playback from the position, mute and play state passed as
 * string extras, then reports the current state back as the activity result. The result is set
 * both when back is pressed and when the fullscreen button is tapped, each time before finishing.
 * The player view is paused in onPause and released in onDestroy.
 */
package com.renlavel.on.product.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import app.logging.Log2
import app.ui.binding.FullVideoBinding

import com.renlavel.on.product.ui.view.ProductPlayerView

@StabilityInferred(parameters = 0)
class ProductDetailFullVideoActivity : AppCompatActivity() {
    private var playerView: ProductPlayerView? = null

    private lateinit var url: String
    /**
     * Records the playback result, then disables itself so the dispatcher's onBackPressed falls
     * through to the default handling instead of calling this callback again.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log2.logger.debug("ProductDetailFullVideoActivity onBackPressedCallback")
            setPlaybackResult()
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }
    lateinit var binding: FullVideoBinding

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Registered with this activity as the lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding = FullVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        val window: Window = this.getWindow()
        // Lets content draw behind the system bars, which are then hidden.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat(window, window.decorView).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Below Android 11 the deprecated view flags give the same immersive layout with
            // hidden bars.
            @Suppress("DEPRECATION")
            (binding.container.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
            ))
        }

        // A missing position extra becomes null, and the player then seeks to 0.
        val lastPosition: Long? = intent
            .getStringExtra("com.renlavel.on.EXTRA_PRODUCT_VIDEO_CURRENT_POSITION")
            ?.toLong()
        // toBoolean is true only for the text true, ignoring case; a missing extra gives false.
        val isMute: Boolean = intent
            .getStringExtra("com.renlavel.on.EXTRA_PRODUCT_VIDEO_MUTE")
            .toBoolean()

        val isPlay: Boolean = intent
            .getStringExtra("com.renlavel.on.EXTRA_PRODUCT_VIDEO_IS_PLAY")
            .toBoolean()

        url = intent
            .getStringExtra("com.renlavel.on.EXTRA_PRODUCT_VIDEO_URL")
            .toString()

        playerView = binding.fullscreenPlayerView
        playerView?.apply {
            `prepareAndPlay`(
                this@ProductDetailFullVideoActivity.url,
                isPlay,
                true,
                0
            )
            mute = isMute
            // Seeking happens after prepareAndPlay; if player is null, no seek is done.
            player?.seekTo(lastPosition ?: 0L)
        }

        binding.fullscreenPlayerView.ivFullscreen.setOnClickListener { onFullscreenButtonClick(it) }
    }

    private fun onFullscreenButtonClick(view: View?) {
        setPlaybackResult()
        finish()
    }

    public override fun onDestroy() {
        playerView?.release()
        super.onDestroy()
    }

    public override fun onPause() {
        playerView?.pause()
        super.onPause()
    }

    /**
     * Called on every finish path, so the caller receives the latest position, mute and playing
     * state under the same keys it passed in.
     */
    fun setPlaybackResult() {
        val resultIntent: Intent = Intent().apply {
            putExtra("com.renlavel.on.EXTRA_PRODUCT_VIDEO_CURRENT_POSITION", playerView?.currentPosition)
            putExtra("com.renlavel.on.EXTRA_PRODUCT_VIDEO_MUTE", playerView?.mute)
            putExtra("com.renlavel.on.EXTRA_PRODUCT_VIDEO_IS_PLAY", playerView?.`isPlaying`())
        }
        setResult(RESULT_OK, resultIntent)
    }
}
