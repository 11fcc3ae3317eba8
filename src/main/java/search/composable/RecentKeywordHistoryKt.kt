/*
 * Renders the recent-search section: a header row with a title and, only when history exists, an
 * underlined delete-all link, followed by either a horizontally scrolling row of keyword chips or
 * an empty-state message. The composable holds no list state of its own; it draws whatever list
 * the caller passes and redraws when that list changes. Every tap first logs an analytics event
 * through logSearchEvent or sendRecentKeywordEvent, then calls the matching SearchMainCallbacks
 * member.
 */
package search.composable

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util.AppColors
import app.util.ComposableUtil
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.search.data.RecentSearchData

@Composable
fun RecentKeywordHistory(historyData: List<RecentSearchData>, callbacks: SearchMainCallbacks) {
    val context = LocalContext.current

    Row() {
        Spacer(modifier = Modifier.width(16.dp))
        SearchMainTitle(title = stringResource(id = R.string.search_recent_keyword_title))
        // Weight 1f takes all width left over in the Row, which pushes the delete-all link against
        // the right-hand 16dp spacer.
        Spacer(modifier = Modifier.weight(1f))
        if (historyData.isNotEmpty()) {
            val txtDeleteAll = stringResource(id = R.string.search_recent_keyword_delete_all)
            val talkBackMsg =
                txtDeleteAll + stringResource(id = R.string.tts_button)
            // Min intrinsic width makes the Box only as wide as its text, so the bottom-aligned
            // divider inside spans exactly the label and draws as an underline.
            Box(
                modifier = ComposableUtil.clickableNoRipple(
                    modifier = Modifier.width(IntrinsicSize.Min),
                    onClick = {
                        sendRecentKeywordEvent(context, "scm_all_remove")
                        callbacks.removeAllRecentKeyword.invoke()
                    }
                )
            ) {
                Text(
                    modifier = Modifier.width(IntrinsicSize.Max), // fillMaxWidth()는 부모 width에 따라감.
                    text = txtDeleteAll,
                    color = AppColors.paletteColor38,
                    fontSize = ComposableUtil.dpToSp(13),
                )
                // Drawn over the bottom edge of the text in the same Box, not below it, so the
                // underline adds no height.
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 1.dp,
                    color = AppColors.paletteColor38)
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
    Spacer(modifier = Modifier.height(10.dp))
    if (historyData.isNotEmpty()) {
        val talkBack = stringResource(id = R.string.tts_button)
        // Horizontal padding of 10dp plus each chip's 6dp start padding puts the first chip 16dp
        // from the edge, lining up with the header's 16dp spacer.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 10.dp)

        ) {
            // The first padding sits outside the border and forms the gap between chips, while the
            // 14/12dp padding sits inside it. An 18dp corner radius is half the 36dp height, so
            // each chip has fully round ends.
            historyData.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .height(36.dp)
                        .border(
                            1.dp,
                            AppColors.paletteColor58,
                            RoundedCornerShape(18.dp)
                        )
                        .padding(start = 14.dp, end = 12.dp)
                    ,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The history list is reordered with the keyword before navigating to its
                    // results, and both callbacks receive the keyword string rather than its
                    // position.
                    ComposableUtil.CharWrapText(
                        modifier = ComposableUtil
                            .clickableNoRipple(
                                modifier = ComposableUtil.paddingForApi(Modifier),
                                onClick = {
                                    logSearchEvent(context, "scm_keyword_select", item.item)
                                    callbacks.rearrangeRecentSearchList.invoke(item.item)
                                    callbacks.moveToSearchResult.invoke(item.item)
                                }
                            )
                            .semantics(mergeDescendants = false) {
                                // The tts_button string is appended to the keyword so screen
                                // readers announce the chip text together with a button label.
                                contentDescription = item.item + talkBack
                            }
                        ,
                        text = item.item,
                        color = AppColors.paletteColor38,
                        fontSize = ComposableUtil.dpToSp(14),
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    // Removal passes the chip's index, so it must match the order of the caller's
                    // list; two equal keywords are still told apart by position.
                    Image(
                        modifier = ComposableUtil.clickableNoRipple(
                            modifier = Modifier
                                .size(16.dp),
                            onClick = {
                                logSearchEvent(context, "scm_keyword_remove", item.item)
                                callbacks.removeRecentKeyword.invoke(index)
                            }
                        ),
                        painter = painterResource(id = R.drawable.search_icon_close_gray_copy_10),
                        contentDescription = stringResource(id = R.string.delete_search_word)
                    )
                }
            }
        }
    } else {
        // Its 36dp height equals a chip's height, so the section keeps the same height whether or
        // not history exists.
        Text(
            modifier = Modifier
                .height(36.dp)
                .padding(start = 16.dp),
            text = stringResource(id = R.string.search_recent_keyword_no_history),
            color = AppColors.paletteColor38,
            fontSize = ComposableUtil.dpToSp(13),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Only forwards to sendRecentKeywordEvent; the block comment lists the element names this section
 * sends. Callers that pass no keyword send an empty status.
 */
private fun logSearchEvent(context: Context, element: String, constentname: String = "") {
    // 최근 검색어
    /*
    scm_recentkeyword
         - scm_keyword_select : 최근 검색어 선택
         - scm_keyword_remove : 최근 검색어 삭제
         - scm_all_remove : 최근 검색어 모두 삭제
     */
    sendRecentKeywordEvent(context, element, constentname)
}

private fun sendRecentKeywordEvent(context: Context, element: String, constentname: String = "") {
    // Every event shares the select-content type, a fixed content group and the scm_recentkeyword
    // content type; only the content name (the element) and content status (the keyword) vary per
    // tap. The builder needs the context before build.
    LotteScreenFA.Builder()
        .setContextForBuilder(context)
        .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
        .setContentGroup("\uac80\uc0c9\ud648")
        .setContentType("scm_recentkeyword")
        .setContentName(element)
        .setContentStatus(constentname)
        .build()
        .sendFirebaseEvent()
}
