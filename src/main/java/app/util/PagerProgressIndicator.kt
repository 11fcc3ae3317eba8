/*
 * Draws a progress bar for a pager, an 80dp grey track centred in the full width with a dark fill
 * over part of it; the fill's share is read from the PagerState during composition, so the bar is
 * drawn again whenever the page changes.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A thin bar under a pager whose filled part grows with the page shown: page 2 of 4 fills half
 * of it. Nothing is drawn for a pager without pages.
 */
@Composable
fun PagerProgressIndicator(pagerState: PagerState, modifier: Modifier = Modifier) {
    val pageCount = pagerState.pageCount
    // Returning here keeps the division below from running with zero pages, where 1f / 0 would
    // give Infinity and so a full bar.
    if (pageCount <= 0) return
    // currentPage counts from 0, hence the +1: the first of 4 pages fills 0.25, the last fills 1.
    val fraction = ((pagerState.currentPage + 1).toFloat() / pageCount).coerceIn(0f, 1f)
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .width(80.dp)
                .height(2.dp)
                .clip(RoundedCornerShape(1.dp))
                .background(Color(0xFFE5E5E5))
        ) {
            // The fill takes its fraction of the track's 80dp, and the track's clip rounds its
            // end.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(fraction)
                    .background(Color(0xFF333333))
            )
        }
    }
}
