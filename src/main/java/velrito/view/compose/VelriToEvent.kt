/*
 * Shows a section of the user's won events, or nothing when there are none. The header row has a
 * title and a tappable link that opens the history URL. Under it, up to three bordered cards each
 * show a highlighted win title, the event name, the date range and the benefit lines. Tapping a
 * card opens that event's own URL. All text comes from string resources, read either through
 * stringResource or through the Context, plus the fields of each list entry.
 */
package velrito.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.link.openUrl
import app.util.AppColors
import app.util.HeightSpacer
import app.util.clickableNoRipple
import app.util.dpToSp
import app.util.baseTextModifier as textModifier
import com.renlavel.R
import com.renlavel.on.velrito.VelriToData

/**
 * Both parameters may be null. A null eventWinList is treated the same as an empty list.
 */
@Composable
fun VelriToEvent(
    historyUrl: String?,
    eventWinList: VelriToData.EventWinList?,
) {
    // The safe call makes list null whenever eventWinList is null, so the single isNullOrEmpty
    // check below covers both the null wrapper and an empty or null inner list.
    val list = eventWinList?.list

    if (list.isNullOrEmpty()) {
        // (나의 응모 리스트가 없을 경우 숨김 처리)
    } else {
        // The Context is read once here and captured by every click lambda and getString call
        // below. LocalContext can only be read inside composition, not inside the click callbacks.
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .padding(top = 40.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 당첨 이벤트 타이틀 영역
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The title and the link Row are siblings in the Box. The Row aligns CenterEnd, so
                // both sit on one line with the link at the right edge.
                Text(
                    text = stringResource(id = R.string.velrito_event_win_history_title),
                    fontSize = dpToSp(20),
                    fontWeight = FontWeight.Bold,
                )

                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickableNoRipple {
                            // Tapping the link hands historyUrl, which may be null, to the openUrl
                            // extension together with the captured Context.
                            historyUrl.openUrl(context)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.velrito_event_win_history_description),
                        modifier = Modifier.textModifier(),
                        fontSize = dpToSp(14),
                    )

                    // The null contentDescription marks the arrow as decorative, so accessibility
                    // services announce only the text beside it.
                    Image(
                        painter = painterResource(R.drawable.pc_product_arrow_right_black_small),
                        contentDescription = null
                    )
                }
            }


            // 최대 3개까지 표시
            list.take(3).forEachIndexed { _, eventWin ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp)
                        .background(
                            color = AppColors.paletteColor69
                        )
                        .border(
                            width = 1.dp,
                            color = AppColors.paletteColor58
                        )
                        .padding(horizontal = 16.dp)
                        .padding(
                            top = 21.dp,
                            bottom = 17.dp
                        )
                        .clickableNoRipple {
                            // clickableNoRipple comes last in the chain, after the inner paddings.
                            // Its touch area is therefore only the content region. Taps on the
                            // 16dp side padding or the 21dp/17dp top and bottom padding do not
                            // open the URL. The earlier 6dp top padding sits before background and
                            // border, so it forms an uncolored gap between cards.
                            eventWin.evUrl.openUrl(context)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // 당첨 타이틀과 화살표 영역
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The annotated title does not depend on eventWin, so every card builds
                        // the same styled string.
                        val annotatedText = buildAnnotatedString {
                            val originalString = context.getString(R.string.velrito_event_win_full_title)
                            val caseMatchingString = context.getString(R.string.velrito_event_win)
                            // indexOf returns only the first match, so only that occurrence of the
                            // velrito_event_win text gets the bold colored style. Both strings
                            // must stay in sync in every locale so the word is found inside the
                            // full title.
                            val start1 = originalString.indexOf(caseMatchingString)
                            // The end index is exclusive. For example, with a full title
                            // "ABCwinXYZ" and the word "win", start1 is 3 and end1 is 6, so
                            // characters 3 to 5 get the style.
                            val end1 = start1 + caseMatchingString.length

                            // The text must be appended before addStyle so that start1 and end1
                            // point into text that already exists in the builder.
                            append(originalString)
                            addStyle(
                                style = SpanStyle(
                                    color = AppColors.paletteColor27,
                                    fontWeight = FontWeight.Bold
                                ),
                                start = start1,
                                end = end1
                            )
                        }

                        // weight(1f) lets the title take all the width the arrow does not need,
                        // which pushes the arrow to the row's end.
                        Text(
                            text = annotatedText,
                            modifier = Modifier
                                .weight(1f)
                                .textModifier(),
                            color = AppColors.paletteColor10,
                            fontSize = dpToSp(14),
                            fontWeight = FontWeight.Bold,
                        )

                        Image(
                            painter = painterResource(R.drawable.pc_product_arrow_right_gray_small),
                            contentDescription = null
                        )
                    }

                    HeightSpacer(height = 19.dp)

                    // A null event name becomes an empty string. With maxLines = 1 and no overflow
                    // given, a long name is cut off rather than ellipsized.
                    Text(
                        text = eventWin.evNm ?: "",
                        color = AppColors.paletteColor10,
                        fontSize = dpToSp(14),
                        maxLines = 1,
                    )

                    HeightSpacer(height = 10.dp)

                    // Both dates go into the format string as one argument. For example, start "A"
                    // and end "B" give "A ~ B". If both are null, the argument becomes " ~ ".
                    Text(
                        text = context.getString(
                            R.string.velrito_event_date_format,
                            "${eventWin.evStartDate ?: ""} ~ ${eventWin.evEndDate ?: ""}"
                        ),
                        color = AppColors.paletteColor61,
                        fontSize = dpToSp(14),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    HeightSpacer(height = 8.dp)

                    // Each benefit is wrapped in the benefit format and the results are joined
                    // with newlines. A null item becomes an empty argument, and a null list gives
                    // an empty string.
                    Text(
                        text = eventWin.evBenefitList?.joinToString(separator = "\n") { way ->
                            context.getString(
                                R.string.velrito_event_win_benefit_format,
                                way ?: ""
                            )
                        } ?: "",
                        color = AppColors.paletteColor61,
                        fontSize = dpToSp(14),
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
