/*
 * Drives PlayerPool through a real RecyclerView of three VideoRow holders in a Robolectric
 * Activity. The adapter asks the pool for each holder's player as it binds the holder. The test
 * then checks playAtPosition, focusPlayer, pauseAll, releasePlayer and releaseAll against the
 * players the rows hold. The list is measured and laid out when it is built, so all three rows are
 * bound before any test body runs.
 */
package app.player

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The in-list video players as the banner lists use the pool: one muted player per holder, only the
 * focused holder's player plays, and a released holder loses its player.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerPoolTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Declared before list, because the list's adapter reads pool while the list is laid out
     * during its own initialisation.
     */
    private val pool = PlayerPool(screen)

    /** A video row of a banner list: it shows the player the pool gives it. */
    private inner class VideoRow(view: PlayerView) : RecyclerView.ViewHolder(view), PlayerViewHolder {
        // The player the pool hands out is attached to this view, and the tests read it back from
        // here.
        override val playerView: PlayerView = view
    }

    private val list = RecyclerView(screen).apply {
        layoutManager = LinearLayoutManager(screen)
        adapter = object : RecyclerView.Adapter<VideoRow>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                VideoRow(PlayerView(screen).apply { layoutParams = ViewGroup.LayoutParams(200, 100) })
            override fun onBindViewHolder(holder: VideoRow, position: Int) {
                holder.playerView.player = pool.acquirePlayer(holder)
            }
        }
        // A height of 400 with rows of 100 fits all three items, so every position has a bound
        // holder for row() to find.
        measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 200, 400)
    }

    /**
     * The cast holds because the adapter only ever creates VideoRow holders.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position) as VideoRow

    @Test
    fun eachRowGetsItsOwnMutedPlayerAndOnlyTheFocusedOnePlays() {
        val first = row(0).playerView.player!!
        assertNotSame(first, row(1).playerView.player)
        // Acquiring again for an already bound holder returns that holder's existing player.
        assertSame(first, pool.acquirePlayer(row(0)))
        assertEquals(0f, first.volume)

        // Position 1 plays, and the player that was playing before stops.
        pool.playAtPosition(1)
        assertTrue(row(1).playerView.player!!.playWhenReady)
        assertFalse(first.playWhenReady)
        // Focusing a holder switches play to its player in the same way as playAtPosition.
        pool.focusPlayer(row(2))
        assertFalse(row(1).playerView.player!!.playWhenReady)
        assertTrue(row(2).playerView.player!!.playWhenReady)
        // A position no row was bound at changes nothing.
        pool.playAtPosition(7)
        assertTrue(row(2).playerView.player!!.playWhenReady)

        pool.pauseAll()
        assertFalse(row(2).playerView.player!!.playWhenReady)
    }

    @Test
    fun releasedRowsLoseTheirPlayers() {
        val released = row(1).playerView.player!!
        // Releasing a holder also clears its view's player.
        pool.releasePlayer(row(1))
        assertNull(row(1).playerView.player)
        // A released holder gets a new player the next time it asks.
        assertNotSame(released, pool.acquirePlayer(row(1)))

        pool.releaseAll()
        // Runs the main looper's pending work so whatever releaseAll posted has finished before
        // the rows are checked.
        shadowOf(Looper.getMainLooper()).idle()
        (0..2).forEach { assertNull(row(it).playerView.player) }
        // After releaseAll, playAtPosition gives no row a player back.
        pool.playAtPosition(0)
        assertNull(row(0).playerView.player)
    }
}
