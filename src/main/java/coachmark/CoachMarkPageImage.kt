/*
 * Renders one coach mark pager page as a full-size drawable, chosen by page index and stretched to
 * fill the page bounds.
 */
package coachmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.renlavel.R

internal object CoachMarkPageImage {
    val instance: @Composable PagerScope.(Int) -> Unit = { pageIndex ->
        val painter = painterResource(
            id = when (pageIndex) {
                // Only indices 0 and 1 have their own images; every other index, including 2,
                // falls through to the third drawable.
                0 -> R.drawable.bg_coachmark_renewal1
                1 -> R.drawable.bg_coachmark_renewal2
                else -> R.drawable.bg_coachmark_renewal3
            }
        )
        Image(
            painter = painter,
            contentDescription = "코치마크 ${pageIndex + 1}페이지",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}
