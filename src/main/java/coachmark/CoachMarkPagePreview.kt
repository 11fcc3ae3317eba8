/*
 * Draws each pager page as a solid tinted background with centered bold text naming the page,
 * using no drawable resources.
 */
package coachmark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Preview 전용 페이저 페이지.
 */
internal object CoachMarkPagePreview {
    val instance: @Composable PagerScope.(Int) -> Unit = { pageIndex ->
        val background = when (pageIndex) {
            // Colors are ARGB literals with full alpha; only indices 0 and 1 get distinct tints,
            // and any other index shares the last one.
            0 -> androidx.compose.ui.graphics.Color(0xFFE3F2FD)
            1 -> androidx.compose.ui.graphics.Color(0xFFF3E5F5)
            else -> androidx.compose.ui.graphics.Color(0xFFE8F5E9)
        }
        Box(
            modifier = Modifier.fillMaxSize().background(background),
            contentAlignment = Alignment.Center
        ) {
            // The label adds one to the zero-based index, so index 2 shows page 3, and a second
            // line marks it as a preview.
            Text(
                text = "코치마크 ${pageIndex + 1}페이지\n(Preview)",
                color = androidx.compose.ui.graphics.Color.Black,
                fontSize = 20.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            )
        }
    }
}
