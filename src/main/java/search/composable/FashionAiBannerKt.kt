/*
 * Shows a top search banner as a looping Lottie animation loaded from a URL, or only a 23dp spacer
 * when there is no URL or loading fails. Two per-URL flags live in Compose state: the view's
 * failure listener sets one to collapse the banner, and the other limits the view analytics event
 * to one per URL. A tap sends a select event and passes the landing URL to the callbacks.
 */
package search.composable

import android.widget.ImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.util.clickableNoRipple
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.search.data.SearchMain

@Composable
fun FashionAIBanner(
    banner: SearchMain.TopStripeBanner?,
    callbacks: SearchCallbacks
) {
    val imageUrl = banner?.imageUrl

    if (imageUrl == null || imageUrl.isBlank()) {
        Spacer(modifier = Modifier.height(23.dp))
        return
    }

    val context = LocalContext.current

    // Keying remember on imageUrl resets both flags when the URL changes, so a new banner gets a
    // fresh load attempt and its own view event.
    val loadFailed = remember(imageUrl) { mutableStateOf(false) }
    val sentViewGA = remember(imageUrl) { mutableStateOf(false) }
    // The listeners are set only once, in the factory; reading through these holders lets them
    // reach the current state objects after a URL change replaces them.
    val loadFailedHolder = rememberUpdatedState(loadFailed)
    val sentViewGAHolder = rememberUpdatedState(sentViewGA)

    // A banner whose animation failed to load collapses to plain spacing
    if (loadFailed.value) {
        Spacer(modifier = Modifier.height(23.dp))
        return
    }

    Spacer(modifier = Modifier.height(8.dp))

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .aspectRatio(6.3076925f)
            .clipToBounds()
            .clickableNoRipple {
                // A null or empty landing URL makes the tap do nothing: no event and no
                // navigation.
                if (!banner?.landingUrl.isNullOrEmpty()) {
                    val builder = LotteScreenFA.Builder()
                    builder.setContextForBuilder(context)
                    builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                    builder.setContentType("scm_banner")
                    builder.setContentName("scm_banner_fashion_ai_select")
                    builder.build().sendFirebaseEvent()

                    callbacks.moveUrl(banner?.landingUrl.orEmpty())
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { ctx ->
                LottieAnimationView(ctx).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    repeatCount = LottieDrawable.INFINITE

                    // Setting this flag triggers recomposition into the collapsed spacer branch
                    // above, which removes the view.
                    setFailureListener { loadFailedHolder.value.value = true }

                    addLottieOnCompositionLoadedListener {
                        // A composition can load again after update swaps the URL, so the flag
                        // keeps the view event to one per URL.
                        if (!sentViewGAHolder.value.value) {
                            sentViewGAHolder.value.value = true
                            val builder = LotteScreenFA.Builder()
                            builder.setContextForBuilder(ctx)
                            builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
                            builder.setContentType("scm_banner")
                            builder.setContentName("scm_banner_fashion_ai_view")
                            builder.build().sendFirebaseEvent()
                        }

                        // The factory's playAnimation can run before any composition exists, so
                        // playback restarts here once one is loaded.
                        if (!isAnimating) playAnimation()
                    }

                    setAnimationFromUrl(imageUrl)
                    playAnimation()
                }
            },
            update = { lottie ->
                if (lottie.tag != imageUrl) {
                    lottie.tag = imageUrl
                    lottie.setAnimationFromUrl(imageUrl)
                }
                if (!lottie.isAnimating) lottie.playAnimation()
            },
            modifier = Modifier.Companion.fillMaxSize()
        )
    }

    Spacer(modifier = Modifier.height(12.dp))
}
