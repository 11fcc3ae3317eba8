/*
 * Builds the search home screen in Compose. LotteSearchMain places the search field above a Box
 * that stacks the search-main content and the autocomplete overlay, and it creates one
 * isAutoComplete state that the field, the back handler and AutoCompleteMain all read and write.
 * SearchMain observes the view model's searchMain LiveData and the history Flow, showing a loading
 * view until the first value arrives. The remaining composables draw images under an adult-content
 * policy and up to two colored flag labels whose colors are parsed from strings.
 */
package search.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.toColorInt
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.list.nullIfEmpty
import app.search.SearchViewModel
import app.util.AppColors
import app.util.ComposableUtil
import com.renlavel.R
import com.renlavel.on.search.data.AdditionalInfo
import com.renlavel.on.search.data.RecentSearchData
import com.renlavel.on.ui.view.LotteLoadingProgressView
import kotlinx.coroutines.flow.Flow
import coil.compose.AsyncImage

@Composable
fun SearchMain(
    viewModel: SearchViewModel,
    searchHistory: Flow<List<RecentSearchData>>,
    callbacks: SearchCallbacks
){
    val scrollState = rememberScrollState()
    // Stays null until the LiveData first emits, and that null decides whether the sections or the
    // loading overlay are shown.
    val data by viewModel.searchMain.observeAsState()
    // The empty initial list lets the history section render before the Flow emits, and collection
    // pauses while the lifecycle is below STARTED.
    val searchHistoryList by searchHistory.collectAsStateWithLifecycle(initialValue = emptyList())
    Box {
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            // Every section is fed a slice of the same data object in a fixed top-to-bottom order,
            // and none of them is composed while data is null.
            data?.let { data->
                FashionAIBanner(data.topStripeBanner, callbacks)
                RecentKeywordHistory(searchHistoryList, callbacks)
                AdBanner(data.displayAdvertisement, callbacks)
                RealtimePopularKeyword(data.popularKeyword, callbacks)
                RecommendKeyword(data.recommendKeyword, callbacks)
                NowBestProduct(data.categoryBest, callbacks)
                RecentlyWatchProduct(data.recentlyWatchProduct, callbacks)
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // Because it is composed after the Column inside the same Box, the loading view is drawn
        // on top of it and disappears as soon as data becomes non-null.
        if(data==null)
            Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()) { AndroidLotteLoadingProgressView() }
    }
}

@Composable
fun SearchMainTitle(modifier: Modifier = Modifier, title: String="타이틀 Title") {
    Text(
        text = title,
        modifier = modifier,
        fontWeight = FontWeight.Bold,
        color = AppColors.paletteColor10,
        fontSize = ComposableUtil.dpToSp(dp = 15)
    )
}

@Composable
fun LotteSearchMain(
    viewModel: SearchViewModel,
    searchHistoryFlow: Flow<List<RecentSearchData>>,
    callbacks: SearchCallbacks
){
    // The same state object goes to the search field and to the overlay, so both of them toggle a
    // single value that survives recomposition.
    val isAutoComplete = remember { mutableStateOf(false) }

    // The handler is enabled only while autocomplete is shown, so the first back press closes the
    // overlay. When the flag is false, back passes on to other handlers.
    BackHandler(enabled = isAutoComplete.value) {
        isAutoComplete.value = false
    }

    Column(modifier = Modifier
            .fillMaxSize()
            .background(AppColors.paletteColor69)) {
        RenewalSearchEditText(viewModel,callbacks,isAutoComplete)
        // AutoCompleteMain is composed second, so it is drawn over SearchMain within this Box.
        Box(contentAlignment = Alignment.TopStart) {
            SearchMain(viewModel,searchHistoryFlow, callbacks)
            AutoCompleteMain(viewModel,searchHistoryFlow, callbacks,isAutoComplete)
        }
    }

}

@Composable
fun AndroidLotteLoadingProgressView() {
    // The factory creates the Android view once, and the update block then calls onShow on it.
    AndroidView(
        factory = { LotteLoadingProgressView(it) },
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.paletteColor79)
            .padding(bottom = 50.dp),
        update = { it.onShow() }
    )
}
@Composable
fun AutoCompleteMain(viewModel: SearchViewModel, searchHistory: Flow<List<RecentSearchData>>, callbacks: SearchCallbacks,isAutoComplete:MutableState<Boolean>){
    val data by viewModel.autoComplete.observeAsState()
    // The overlay needs the flag to be true and at least one of keyword, brand or shortcut to be
    // non-empty. For example, a result with only brands still shows it, while all three empty
    // shows nothing.
    if(isAutoComplete.value) {
        data?.result?.let {
            if (it.keyword.isNullOrEmpty().not() ||
                it.brand.isNullOrEmpty().not() ||
                it.shortcut.isNullOrEmpty().not()
            ) {
                // An opaque full-size background hides SearchMain beneath the overlay before the
                // suggestions are drawn.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors.paletteColor69),
                )
                AutoComplete(viewModel, it, searchHistory, callbacks, isAutoComplete)
            }
        }
    }else{
        // Clearing the value means data is null on the next opening, so nothing is shown until a
        // new result is set.
        viewModel.autoComplete.value = null
    }
}

@Composable
fun PolicyAsyncImage(modifier: Modifier = Modifier, url: String, color: Color, isTinting:Boolean=false, isAdult:Boolean=false, scale:ContentScale=ContentScale.Crop){
    Box(modifier = modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart) {
        // The tint path blends the color over the image and adds no dimming layer and no badge, so
        // isAdult has no effect there.
        if(isTinting) {
            AsyncImage(
                url,
                contentDescription = null,
                Modifier
                    .fillMaxSize(),
                contentScale = scale,
                colorFilter = ColorFilter.tint(color, blendMode = BlendMode.Overlay)
            )
        }else {
            // The image is only loaded when isAdult is set; an adult badge is drawn over the dimmed area
            AsyncImage(
                if(isAdult) url else "",
                contentDescription = null,
                Modifier
                    .fillMaxSize(),
                contentScale = scale
            )
            // Drawn after the image, this layer covers the whole box with paletteColor15 in both
            // adult branches.
            Spacer(modifier = Modifier
                .fillMaxSize()
                .background(AppColors.paletteColor15) )
            // With isAdult set, a small 30dp badge sits in the bottom-end corner with an 8dp
            // inset. Otherwise, a 50dp badge is centered over the image that was not loaded.
            if(isAdult){
                Image(
                    painter = painterResource(id = com.renlavel.R.drawable.product_img_adult_v2),
                    contentDescription = stringResource(R.string.tts_adult_product),
                    modifier = Modifier
                        .padding(end = 8.dp, bottom = 8.dp)
                        .size(30.dp)
                        .align(Alignment.BottomEnd)
                )
            }else{
                Image(
                    painter = painterResource(id = com.renlavel.R.drawable.product_img_adult_v2),
                    contentDescription = stringResource(R.string.tts_adult_product),
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.Center)
                )
            }
        }
    }
}

@Composable
fun FlagItems(list: List<AdditionalInfo>? = null){
    // A null or empty list composes nothing.
    if(list.isNullOrEmpty()) {

    } else {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        )
        {
            // Entries without a flagName are dropped before take(2). For example, [unnamed, A, B,
            // C] shows A and B.
            list.filter {
                it.flagName.isNullOrEmpty().not()
            }.take(2).forEach {
                FlagItem(item = it)
            }
        }
    }

}

@Composable
fun FlagItem(item: AdditionalInfo){
    // toColorInt throws on a string it cannot parse, such as "#12". runCatching turns that failure
    // into null, so both a bad string and a null string fall back to paletteColor58.
    val backgroundColor:Color = kotlin.runCatching {
        item.flagBackgroundColor?.toColorInt()?.let { Color(color = it) }
    }.getOrNull() ?: AppColors.paletteColor58
    // The transparent fallback keeps the 1dp border in the layout while leaving it invisible.
    val borderColor:Color = kotlin.runCatching {
        item.flagBorderColor?.toColorInt()?.let { Color(color = it) }
    }.getOrNull() ?: Color.Transparent
    val textColor:Color  = kotlin.runCatching {
        item.flagTextColor?.toColorInt()?.let { Color(color = it) }
    }.getOrNull() ?: AppColors.paletteColor10

    // Background and border are applied before the padding, so they cover the full label, and the
    // padding only insets the icon and text.
    Row(
        modifier = Modifier
            .background(color = backgroundColor)
            .height(20.dp)
            .border(width = 1.dp, color = borderColor)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn only when nullIfEmpty returns a non-null URL.
        nullIfEmpty(item.flagImageUrl)?.let {
            AsyncImage(
                it,
                null,
                Modifier.size(16.dp),
                contentScale = ContentScale.Fit
            )
        }
        // orEmpty covers direct calls with a null name, since only FlagItems filters such entries
        // out.
        ComposableUtil.CharWrapText(
            item.flagName.orEmpty(),
            color = textColor,
            fontSize = ComposableUtil.dpToSp(dp = 11),
            fontWeight = FontWeight(400)
        )
    }
}
