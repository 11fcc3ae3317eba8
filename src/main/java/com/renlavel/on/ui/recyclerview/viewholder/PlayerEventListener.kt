/*
 * Hides the llPlayerView overlay of the given ExoPlayerView whenever the player's play-when-ready
 * flag changes, for any value or reason.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import com.google.android.exoplayer2.Player
import com.renlavel.on.ui.widget.ExoPlayerView

class PlayerEventListener(private val exoPlayerView: ExoPlayerView) : Player.Listener {
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        exoPlayerView.controlViewBinding.llPlayerView.visibility = View.GONE
    }
}
