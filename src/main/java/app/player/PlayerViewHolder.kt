package app.player

import com.google.android.exoplayer2.ui.PlayerView

/**
 * A list holder that shows one pooled player; PlayerPool detaches the player from [playerView]
 * when it releases it.
 */
interface PlayerViewHolder {
    val playerView: PlayerView
}
