/*
 * Renders the search home's real-time popular keyword section: a title row with an update time,
 * then a horizontal pager of bordered cards that each list up to five ranked keywords, and a
 * progress indicator that shares the pager's state. RealtimePopularKeyword splits the item list
 * into pages of five and passes each page with its index to RealtimePopularKeywordPage, which
 * works out each row's overall rank from both. Tapping a row hands the keyword to the caller's
 * manageRecentKeyword callback and sends an analytics select event. Nothing at all is drawn when
 * the data or its item list is null or empty.
 */
package search.composable

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.util.AppColors
import app.util.PagerProgressIndicator
import app.util.clickableNoRipple
import app.util.dpToSp
import app.util.opt
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.search.data.SearchMain

@Composable
fun RealtimePopularKeyword(popularKeyword: SearchMain.PopularKeyword?, callbacks: SearchMainCallbacks) {
    popularKeyword?.apply {
        // The whole section, title included, is skipped when itemList is null or empty, so an
        // empty header or pager never appears.
        if (!keywordList?.itemList.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(26.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = popularKeyword.title ?: "",
                    color = AppColors.paletteColor35,
                    fontSize = 15.dpToSp(),
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.weight(1.0f))
                // substring(11) keeps the text from index 11 on, and runCatching catches the
                // exception a shorter string throws, so the label falls back to the full
                // updateTime. A null updateTime yields an empty string rather than a failure, so
                // only the suffix is shown.
                val time = kotlin.runCatching {
                    keywordList?.updateTime?.substring(11) ?: ""
                }
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 16.dp),
                    text = "${time.getOrNull() ?: keywordList?.updateTime} 업데이트",
                    color = AppColors.paletteColor38,
                    fontSize = 12.dpToSp(),
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Five keywords per page
            val keywordPageList = remember(keywordList?.itemList) {
                // remember is keyed on itemList, so the pages are chunked again whenever the
                // item list changes.
                keywordList?.itemList?.chunked(5)
            } ?: return
            // The page count comes from the chunked list: 12 items chunk into 5, 5 and 2, giving
            // three pages, and the pager starts on page 0.
            val pagerState = rememberPagerState(0) { keywordPageList.size }
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 6.dp, bottom = 0.dp),
                pageSpacing = 0.dp,
                pageSize = PageSize.Fixed(276.dp),
                beyondViewportPageCount = keywordPageList.size,
                pageContent = { page ->
                    RealtimePopularKeywordPage(page, keywordPageList[page], callbacks.manageRecentKeyword)
                },
            )
            Spacer(modifier = Modifier.height(14.dp))
            // The indicator reads the same pagerState as the pager above, so it follows swipes
            // without any extra wiring.
            PagerProgressIndicator(pagerState)
        }
    }
}

/**
 * Draws one card of the pager; list is one chunk from the caller, so the 5 used for ranks here
 * must match the chunk size there.
 */
@Composable
fun RealtimePopularKeywordPage(
    pageIndex: Int,
    list: List<SearchMain.PopularKeyword.KeywordList.KeywordItem>,
    manageRecentKeyword: (String) -> Unit
) {
    val context: Context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 10.dp)
            .border(1.dp, AppColors.paletteColor58)
            .padding(top = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        list.forEachIndexed { idx, item ->
            val rank = pageIndex * 5 + idx + 1
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) { isTraversalGroup = true; traversalIndex = rank.toFloat() }
                    .clickableNoRipple {
                        // A null keyword skips the callback, but the analytics event below is
                        // still sent, and its status string then contains the text "null".
                        item.keyword?.let { manageRecentKeyword(it) }
                        LotteScreenFA.Builder().apply {
                            setContextForBuilder(context)
                            setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                            setContentGroup("검색홈")
                            setContentType("scm_famouskeyword")
                            setContentName("scm_keyword_select")
                            setContentStatus("${item.keyword}_${item.rank}")
                        }.build().sendFirebaseEvent()
                    }
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .width(27.dp)
                        .alignByBaseline()
                        .semantics {
                            // The bare digit is announced through the formatted s_rank string
                            // rather than being read on its own.
                            contentDescription = String.format(context.getString(R.string.s_rank), rank.toString())
                        },
                    text = rank.toString(),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.dpToSp()
                )
                Text(
                    modifier = Modifier
                        .alignByBaseline()
                        .weight(1.0f),
                    text = item.keyword ?: "",
                    color = AppColors.paletteColor35,
                    fontSize = 14.dpToSp(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                val delta = item.delta.opt()
                // The order of the checks matters: an isNew value of "Y", in any letter case, wins
                // over delta, so a new keyword with a positive delta still shows the new icon, and
                // a delta of zero falls through to the stay icon.
                val iconInfo = when {
                    item.isNew?.equals("Y", true) == true -> Pair(R.drawable.realtime_search_rank_new, R.string.rank_new)
                    delta > 0 -> Pair(R.drawable.realtime_search_rank_up, R.string.rank_up)
                    delta < 0 -> Pair(R.drawable.realtime_search_rank_down, R.string.rank_down)
                    else -> Pair(R.drawable.realtime_search_rank_stay, R.string.rank_retain)
                }
                Box(
                    modifier = Modifier.width(25.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The icon's content description comes from the string paired with it, so the
                    // kind of rank change is announced along with the keyword.
                    Image(painter = painterResource(id = iconInfo.first), contentDescription = context.getString(iconInfo.second), )
                }
            }
        }
    }
}
