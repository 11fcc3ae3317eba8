package app.obreto.compose

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

// Waits three seconds, then scrolls the pager to the next page
internal suspend fun PagerAutoScrollJob(state: PagerState) {
    // Cancelling the calling coroutine during this delay skips the scroll entirely.
    delay(3_000L)
    val next = state.currentPage + 1
    state.animateScrollToPage(next)
}
