/*
 * Shows a full-screen dialog that takes over an existing PlayerView and displays it in a container
 * rotated 270 degrees. onCreate sizes the window to match its parent, anchors it top-start and
 * inflates the container. setPlayerView then moves the player into that container, so it must run
 * after onCreate. Each focus change re-applies the immersive flags that hide the navigation bar.
 */
package com.renlavel.on.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.renlavel.on.R
import com.renlavel.on.databinding.ViewVideoLandscapeBinding

class VideoDialog : Dialog {
    private lateinit var binding:ViewVideoLandscapeBinding
    constructor(context: Context, themeRes: Int) : super(context, themeRes) {

    }
    constructor(context:Context) : this(context, R.style.VideoDialogTheme) {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.run {
            setGravity(Gravity.TOP or Gravity.START)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Runs only when the dialog has a window; otherwise binding stays uninitialized and
            // setPlayerView would throw.
            binding =  ViewVideoLandscapeBinding.inflate(LayoutInflater.from(this@VideoDialog.context), null, false)
            setContentView(binding.root)
        }
    }

    /**
     * Requires that onCreate has run and that playerView sits in a ViewGroup; the player is
     * detached from that parent first because a view can have only one parent.
     */
    fun setPlayerView(playerView:PlayerView) {

        (playerView.parent as ViewGroup).removeView(playerView)
        binding.videoLandscapeContainer.addView(playerView)
        binding.videoLandscapeContainer.rotation = 270f
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applied on every focus change so the navigation bar is hidden again after the dialog
        // regains focus.
        hideNavigationBar()
    }

    private fun hideNavigationBar() {
        val window = window ?: return
        val decorView = window.decorView

        with(decorView) {
            // 네비게이션 바를 자동으로 숨기기 위한 플래그 설정
            systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }
}
