/*
 * Renders image-only Braze cards as a horizontal strip of fixed-size banners. Each banner logs a
 * view event on impression and a select event on tap, then opens the card URL in a web view. The
 * view-model overload reads the banner list from LiveData and draws the strip only when it holds
 * at least two cards.
 */
package velrito.view.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.velrito.main.VelriToMainViewModel
import app.util.AppColors
import app.util.clickableNoRipple
import com.braze.models.cards.ImageOnlyCard
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.impressionOf
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.LotteScreenLogger
import link.LinkType
import coil.compose.AsyncImage

@Composable
fun VelriToBrazeBanner(bn: List<ImageOnlyCard>) {
    val context : Context = LocalContext.current
    LazyRow(modifier = Modifier
        .fillMaxWidth()
        .background(AppColors.paletteColor65)
        .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 10.dp
        )) {

        // Missing extras become empty strings, so both logged labels keep the form priority^alt,
        // e.g. "2^" when only card_priority is 2.
        items(bn) { banner ->
            val cardPriority: String = banner.extras["card_priority"] ?: ""
            val cardId: String = banner.extras["image_alt"] ?: ""
            // FillBounds stretches each image to 266 by 44 dp whatever its aspect ratio, and the 6
            // dp end padding sits inside that width as the gap between banners; impressions are
            // keyed by the card's hashCode.
            AsyncImage(
                model = banner.imageUrl,
                contentDescription = cardId,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .width(266.dp)
                    .height(44.dp)
                    .padding(end = 6.dp)
                    .clickableNoRipple {
                            // The select event goes out before navigation and carries the same
                            // label as the impression event.
                            LotteScreenLogger.sendEvent(
                                context,
                                "mlt_profile",
                                "mlt_profile_brazebanner_select",
                                "$cardPriority^$cardId",
                                LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                            val params: Mover.Params = Mover.Params(context, LinkType.WEBVIEW)
                            params.webUrl = banner.url
                            Mover.openLanding(params)
                    }
                    .impressionOf(key = banner.hashCode(), onImpression = {
                        LotteScreenLogger.sendEvent(
                            context,
                            "mlt_profile",
                            "mlt_profile_brazebanner_view",
                            "$cardPriority^$cardId",
                            LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
                    })
            )
        }
    }
}

@Composable
fun VelriToBrazeBanner(viewModel : VelriToMainViewModel) {
    // The state holds null while the LiveData has no value, and nothing is drawn then.
    val list = viewModel.bannerListLiveData.observeAsState().readCards()
    if (list != null) {
        // a single banner is not shown as a row
        if (list.size < 2) return
        VelriToBrazeBanner(bn = list)
    }
}

/**
 * Reading value during composition makes the caller recompose when the banner list changes.
 */
fun State<List<ImageOnlyCard>?>.readCards(): List<ImageOnlyCard>? {
    return this.value
}
