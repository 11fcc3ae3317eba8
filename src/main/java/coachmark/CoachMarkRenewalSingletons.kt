/*
 * Exposes the image page lambda used by the renewal pager and the preview page lambda, both
 * reusing existing instances.
 */
package coachmark

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/**
 * CoachMarkRenewal 페이저 페이지 콘텐츠 람다.
 */
internal object CoachMarkRenewalSingletons {
    val pageImageLambda: @Composable PagerScope.(Int) -> Unit = CoachMarkPageImage.instance
    val previewLambda: @Composable PagerScope.(Int) -> Unit = CoachMarkPagePreview.instance
}
