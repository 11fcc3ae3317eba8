/*
 * Draws one row for each keyword suggestion, with a 1dp divider under each row. Tapping a row
 * sends an analytics select-content event carrying the keyword, hides the autocomplete panel, and
 * then passes the keyword to manageRecentKeyword. Tapping the trailing add icon only passes the
 * keyword to itemClickHandler. Each row's text highlights the range given by the suggestion's meta
 * start and end, where end is inclusive.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.util.AppColors
import app.util.clickableNoRipple
import app.util.dpToSp
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.search.data.SearchAutoCompleteData

@Composable
fun AutoCompleteKeyword(keyword:List<SearchAutoCompleteData>?, callbacks: SearchMainCallbacks, autoCompleteVisibleState:MutableState<Boolean>){
    val context = LocalContext.current
        // A null keyword list draws no rows, and the section takes no space.
        for(w in keyword?.toList()?: listOf()){
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier = Modifier
                .height(48.dp)
                .padding(start = 22.dp, end = 16.dp)
                .clickableNoRipple {
                    LotteScreenFA.Builder()
                        .setContextForBuilder(context)
                        .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                        .setContentGroup("검색홈")
                        .setContentType("sca_autokeyword")
                        .setContentName("sca_keyword_select")
                        .setContentStatus(w.keyword)
                        .build()
                        .sendFirebaseEvent()

                    // The panel is hidden before the keyword goes to the callback, so the
                    // suggestions disappear as the selection is handled.
                    autoCompleteVisibleState.value = false
                    callbacks.manageRecentKeyword(w.keyword ?: ""  )


                }){
                    Text(
                        text= buildAnnotatedString{
                            append(w.keyword ?: "")
                            w.meta?.let { m ->
                                val start = m.start ?: 0
                                // The +1 turns the inclusive meta end into the exclusive end that
                                // addStyle expects, and the result is capped at the text length.
                                // For "shoes" with start 0 and end 2, the highlight covers [0,3),
                                // which is "sho". With end 9, the end is capped at 5.
                                val end = minOf((m.end?:0)+1, (w.keyword ?: "").length)
                                // A negative start or an empty or inverted range skips the
                                // highlight, and the keyword is shown unstyled.
                                if(start >= 0 && start < end){
                                    addStyle(SpanStyle(color = AppColors.paletteColor112), start, end)
                                }
                            }
                        },
                        color = AppColors.paletteColor10,
                        fontSize = dpToSp(15),
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    // The weighted spacer takes up the leftover width, which pushes the add icon
                    // to the row's end.
                    Spacer(Modifier.weight(1f))

                    Image(
                        painter = painterResource(R.drawable.icon_search_bar_add),
                        contentDescription = w.keyword,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .clickableNoRipple {
                                // When itemClickHandler is null, tapping the icon does nothing. A
                                // missing keyword is passed as an empty string.
                                callbacks.itemClickHandler?.invoke(w.keyword ?: "")
                            }
                    )
            }

            // The divider sits outside the Row, so it is not part of the clickable area.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.paletteColor59))
        }
}
