/*
 * Renders a carousel of ad banners with a caption row and an ad label above a horizontal pager of
 * images. A progress indicator appears when there is more than one ad. Nothing is drawn when the
 * advertisement or its data list is missing or empty. An effect watches the settled page to update
 * the caption, report each page's impression URL once and send a view analytics event. Tapping a
 * banner reports its click URL, sends a select event and opens its link. Remembered state is keyed
 * on the advertisement, so a new one resets the caption, the reported pages and the first-event
 * flag.
 */
package search.composable

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import app.link.UrlUtils
import app.list.nullIfEmpty
import app.util.AppColors
import app.util.PagerProgressIndicator
import app.util.clickableNoRipple
import app.util.dpToSp

import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.search.data.SearchMain

@Composable
fun AdBanner(displayAdvertisement: SearchMain.DisplayAdvertisement?, callbacks: SearchMainCallbacks) {
    // Returning here, before any spacer is emitted, leaves no trace of the banner in the layout.
    val ads: List<SearchMain.DisplayAdvertisement.Data> =
        displayAdvertisement?.data ?: return
    if(ads.isNullOrEmpty()){
        return
    }
    val context: Context = LocalContext.current
    Spacer(modifier = Modifier.height(height = 30.dp))

    val pagerState: PagerState = rememberPagerState(pageCount = { ads.size })
    // Starts false and flips to true in the first settled-page event, so only that event is named
    // a view and every later page event uses the select name.
    var isFirstState: MutableState<Boolean> = remember(key1 = displayAdvertisement, calculation = { mutableStateOf(value = false) })
    // Seeded with the first ad's sub text so the caption is filled before the pager reports a
    // settled page.
    var currentSubText: MutableState<String> = remember(key1 = displayAdvertisement) {
        mutableStateOf(value = ads.firstOrNull()?.imgSubText.orEmpty())
    }

    // Pages whose impression URL has already been reported
    var pageIndexes: MutableSet<Int> =
        remember(key1 = displayAdvertisement, calculation = { linkedSetOf() })


    // Restarts collection whenever the advertisement changes, so the new ads list and the freshly
    // reset remembered state are used together.
    LaunchedEffect (key1 = pagerState, key2 = displayAdvertisement) {
        // settledPage changes only when a swipe finishes, and the initial page is emitted at
        // start. For example, swiping 0 to 1 and back to 0 sends three analytics events but only
        // two impressions.
        snapshotFlow { pagerState.settledPage }.collect { pageIndex: Int ->
            val ad: SearchMain.DisplayAdvertisement.Data =
                ads.getOrNull(pageIndex) ?: return@collect
            currentSubText.value = ad.imgSubText.orEmpty()
            // add returns false for a page already in the set, so an impression is reported once
            // per page for each advertisement.
            if (pageIndexes.add(pageIndex)) {
                callbacks.adUrlInvoker.invoke(ad.impUrl)
            }

            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
                setContentType("scm_banner")
                setContentName(
                    if (isFirstState.value) "scm_ad_banner_select" else {
                        isFirstState.value = true
                        "scm_ad_banner_view"
                    },
                )
                setContentStatus(ad.imgSubText)
            }
                .build()
                .sendFirebaseEvent()
        }
    }
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the caption the remaining width and ellipsizes it, which keeps the ad
        // label visible at the row's end.
        Text(
            text = currentSubText.value,
            modifier = Modifier
                .padding(end = 46.dp)
                .weight(1f),
            color = AppColors.paletteColor35,
            fontSize = dpToSp(15),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = stringResource(R.string.label_ad),
            modifier = Modifier.semantics {
                // Screen readers announce this string in place of the visible short label.
                contentDescription = context.getString(R.string.tts_ad)
            },
            color = AppColors.paletteColor52,
            fontSize = dpToSp(10)
        )
    }
    Spacer(modifier = Modifier.height(10.dp))
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio = 5f / 1f)
    ) { pageIndex: Int ->
        val ad: SearchMain.DisplayAdvertisement.Data = ads.getOrNull(pageIndex) ?: return@HorizontalPager
        AsyncImage(
            model = ad.bannerImgUrl,
            contentDescription = ad.imgSubText,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .clickableNoRipple {
                    callbacks.adUrlInvoker.invoke(ad.clickLogUrl)

                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(context)
                        setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                        setContentType("scm_banner")
                        setContentName("scm_ad_banner_select")
                        setContentStatus(ad.imgSubText)
                    }
                        .build()
                        .sendFirebaseEvent()

                    // The link is opened last, after the click URL and select event have been
                    // sent.
                    ad.lu.nullIfEmpty()?.let { url: String ->
                        UrlUtils.openUrl(url, context)
                    }
                }, contentScale = ContentScale.Crop
        )
    }
    Spacer(modifier = Modifier.height(height = 14.dp))
    // With a single ad there is nothing to page through, so no indicator is shown.
    if (ads.size > 1) {
        PagerProgressIndicator(pagerState)
    }
}
