/*
 * Lists the recent searches that contain the typed keyword as tappable rows, each with a clock
 * icon and a trailing divider. The history comes from a flow collected while the lifecycle is
 * active. A tap logs an analytics select event, hides the autocomplete panel, reorders the recent
 * list and opens that entry's results.
 */
package search.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.util.AppColors
import app.util.clickableNoRipple
import app.util.dpToSp
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.search.data.RecentSearchData
import kotlinx.coroutines.flow.Flow

@Composable
fun showAutoCompleteHistory(keyword:String,searchHistoryFlow: Flow<List<RecentSearchData>>,callbacks: SearchCallbacks, autoCompleteVisibleState: MutableState<Boolean>)
{
    val context = LocalContext.current
    // Until the flow first emits, the initial empty list is used, so no rows appear.
    val searchHistory by searchHistoryFlow.collectAsStateWithLifecycle(emptyList())

    // The match is a case-sensitive substring test, so "Shoe" does not match a typed "shoe". An
    // empty keyword matches every entry.
    searchHistory.filter {
        item->
        item.item. contains(keyword)
    }.forEach { recentSearchData->

        Row(
            modifier = Modifier.height(48.dp).padding(start = 22.dp,end = 16.dp).clickableNoRipple {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                    setContentGroup("검색홈")
                    setContentType("sca_recentkeyword")
                    setContentName("sca_keyword_select")
                    // The status sent is the typed keyword, not the tapped entry. Typing "sh" and
                    // tapping "shoes" logs "sh".
                    setContentStatus(keyword)
                }
                    .build()
                    .sendFirebaseEvent()
                autoCompleteVisibleState.value=false

                // The entry moves to the front of the recent list, then its results open.
                callbacks.rearrangeRecentSearchList(recentSearchData.item)
                callbacks.moveToSearchResult(recentSearchData.item)

            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

            Text(text = recentSearchData.item, modifier = Modifier.align(Alignment.CenterVertically), color = AppColors.paletteColor38, fontSize = 15.dpToSp())

            // The weighted spacer pushes the clock icon to the right end of the row.
            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(id=R.drawable.lotteon_icon_time_gray_small),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }

        // Every row, including the last, is followed by a 1dp divider.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppColors.paletteColor59))
    }
}
