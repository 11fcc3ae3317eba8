/*
 * Shows a full-screen three-page coach mark pager with a skip link at the top right and a bottom
 * button that advances page by page and finishes on the last page. The pager state drives both the
 * page shown and the button's label and action, and swiping and the button change the same current
 * page. Both the skip link and the final start press log a click and call onFinish, leaving what
 * finishing means to the caller.
 */
package coachmark

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.logging.Log2
import app.theme.AppFonts
import app.util.AppColors
import app.util.ComposableUtil
import app.util.ComposableUtil.clickableNoRipple
import com.renlavel.R
import kotlinx.coroutines.launch

/**
 * 3페이지 HorizontalPager + 스킵 버튼 + 시작/다음 버튼.
 */
@Composable
fun CoachMarkRenewalContent(
    onFinish: () -> Unit,
) {
    // The count feeds both the pager and the last-page check, which keeps them in step. The page
    // content maps every index beyond 1 to the third image.
    val pageCount = 3
    val pagerState = rememberPagerState { pageCount }
    val scope = rememberCoroutineScope()
    // Recomputed on each recomposition from currentPage. With three pages it is true only at index
    // 2, which switches the button label and its action.
    val isLastPage = pagerState.currentPage == pageCount - 1

    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Box children draw in order, so the skip text and the button sit above the pager.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageContent = CoachMarkRenewalSingletons.pageImageLambda
        )

        // 스킵 버튼 (우상단)
        Text(
            text = stringResource(R.string.coachmark_skip),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 22.dp, end = 20.dp)
                .clickableNoRipple {
                    Log2.logger.b("CoachMarkRenewalActivity - skip button clicked")
                    onFinish()
                },
            color = AppColors.paletteColor178,
            fontSize = ComposableUtil.dpToSp(12),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily(),
            textDecoration = TextDecoration.Underline,
        )

        // 하단 시작/다음 버튼
        Button(
            onClick = {
                if (isLastPage) {
                    Log2.logger.b("CoachMarkRenewalActivity - start button clicked")
                    onFinish()
                } else {
                    Log2.logger.b("CoachMarkRenewalActivity - next button clicked")
                    // The scroll runs in the remembered composition scope because
                    // animateScrollToPage suspends. The isLastPage check keeps this branch from
                    // targeting an index past the last page.
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                }
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 46.dp)
                .width(240.dp)
                .height(48.dp),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.paletteColor10,
            )
        ) {
            Text(
                text = if (isLastPage) stringResource(R.string.coachmark_start) else stringResource(R.string.coachmark_next),
                color = Color.White,
                fontSize = ComposableUtil.dpToSp(14),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily()
            )
        }
    }
}
