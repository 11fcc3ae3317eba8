/*
 * Keeps one ExoPlayer per RecyclerView holder, plus an index from adapter position to holder, so
 * that a scroll position can choose which player plays. acquirePlayer registers a holder and
 * reuses or creates its player; focusPlayer rewinds and starts one player while pausing all the
 * others. releasePlayer and releaseAll stop and free players and clear the views' players, casting
 * each holder to PlayerViewHolder.
 */
package app.player

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer

class PlayerPool(
    private val appContext: Context,
) {
    private val playersByHolder: MutableMap<RecyclerView.ViewHolder, ExoPlayer> = linkedMapOf()  // value: ExoPlayer, key: ViewHolder인 arr
    private val holdersByPosition: MutableMap<Int, RecyclerView.ViewHolder> = linkedMapOf()   // value: ViewHolder, key: Int인 arr

    fun acquirePlayer(
        holder: RecyclerView.ViewHolder,
    ): ExoPlayer {
        // The position is read when the player is acquired; a holder rebound at a new position
        // adds a new key without removing its old one.
        holdersByPosition[holder.bindingAdapterPosition] = holder
        return playersByHolder.getOrPut(holder) {
            PlayerFactory.createPlayer(appContext.applicationContext)
        }
    }

    fun pauseAll() {
        playersByHolder.values.forEach { it.pause() }
    }

    fun playAtPosition(position: Int) {
        val holder = holdersByPosition[position] ?: return
        focusPlayer(holder)
    }

    fun focusPlayer(holder: RecyclerView.ViewHolder?) {
        val target = playersByHolder[holder ?: return] ?: return
        // The focused player restarts from 0, and every other player in the map gets playWhenReady
        // set to false.
        if (target.currentPosition > 0L) target.seekTo(0L)
        playersByHolder.forEach { (key, player) ->
            player.playWhenReady = key == holder
        }
    }

    fun releaseAll() {
        holdersByPosition.clear()
        playersByHolder.forEach { (holder, player) ->
            player.stop()
            player.release()
            (holder as PlayerViewHolder).playerView.player = null
        }
        playersByHolder.clear()
    }

    fun releasePlayer(holder: RecyclerView.ViewHolder) {
        // Removes every position entry that points to this holder, whatever its current position.
        holdersByPosition.values.removeAll { it == holder }
        playersByHolder.remove(holder)?.let {
            it.stop()
            it.release()
        }
        (holder as PlayerViewHolder).playerView.player = null
    }
}
