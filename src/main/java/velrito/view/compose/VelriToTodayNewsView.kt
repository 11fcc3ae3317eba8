/*
 * Renders a titled, horizontally scrolling strip of notice cards in which a tap either opens the
 * notice's link or shows an image popup, and each interaction logs a screen event.
 * VelriToNewsScreen turns the list into VelriToNewsItem cards. Each card keeps its own saveable
 * expanded flag and composes VelriToNewsImageDialog while that flag is true. The dialog's onClose
 * callback resets the flag, and both the image tap and the close label call it after logging, so
 * the popup disappears after either action.
 */
package velrito.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.renlavel.R
import com.renlavel.on.velrito.LotteScreenLogger
import com.renlavel.on.velrito.VelriToData
import app.link.UrlUtils
import app.theme.AppFonts
import app.util.AppColors
import app.util.HeightSpacer
import app.util.WidthSpacer
import androidx.compose.foundation.clickable
import app.util.dpToSp

@Composable
internal fun VelriToNewsImageDialog(notice: VelriToData.Notice, onClose: () -> Unit) {
    val context = LocalContext.current
    // Keyed on notice, so the view event is sent once when the dialog enters composition and again
    // only if a different notice is passed in, not on every recomposition.
    LaunchedEffect(key1 = notice) {
        LotteScreenLogger.sendEvent(context, "mlt_alarm", "mlt_alarmview_view")
    }
    // Dismissing by back press or an outside tap calls onClose without logging anything, unlike
    // the close label below.
    Dialog(onDismissRequest = { onClose() }) {
        Column(
            modifier = Modifier.background(
                color = AppColors.paletteColor69,
                shape = RoundedCornerShape(16.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null imgUrl becomes an empty-string model. The 288dp square is cropped to fill,
            // and only its top corners are clipped so it matches the column's 16dp rounded
            // background.
            AsyncImage(
                model = notice.imgUrl ?: "", contentDescription = notice.noticeMsg, modifier = Modifier
                    .size(288.dp)
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .clickable {
                        // The link opens and the select event is logged before onClose removes the
                        // dialog from composition.
                        UrlUtils.openRelativeUrl(notice.linkUrl, context)
                        LotteScreenLogger.sendEvent(
                            context,
                            "mlt_alarm",
                            "mlt_alarmview_select"
                        )
                        onClose()
                    }, contentScale = ContentScale.Crop
            )
            // Aligned to the column's end, this gives a 47dp-tall tap target holding the close
            // label, inset 16dp from the right edge.
            Box(
                modifier = Modifier
                    .height(47.dp)
                    .padding(end = 16.dp)
                    .align(Alignment.End)
                    .clickable {
                        LotteScreenLogger.sendEvent(
                            context,
                            "mlt_alarm",
                            "mlt_alarmview_close"
                        )
                        onClose()
                    }, contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.close_text),
                    color = AppColors.paletteColor10,
                    fontSize = dpToSp(13)
                )
            }
        }
    }
}

@Composable
internal fun VelriToNewsItem(notice: VelriToData.Notice) {
    val context = LocalContext.current

    // rememberSaveable keeps the popup open across state restoration, such as a configuration
    // change. Each card call site gets its own flag, so cards never share open state.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // The dialog exists only while expanded is true. Its onClose sets the flag back to false,
    // which drops the dialog on the next recomposition.
    if (expanded)  {
        VelriToNewsImageDialog(notice = notice, onClose = { expanded = false } )
    }

    // Background and border are applied before padding, so they cover the full 272x122 card. The
    // clickable comes after the padding, so it covers only the area right of the 16dp start inset.
    Box(
        modifier = Modifier
            .size(272.dp, 122.dp)
            .background(
                color = AppColors.paletteColor67, shape = RoundedCornerShape(2.dp)
            )
            .border(width = 1.dp, color = AppColors.paletteColor43)
            .padding(start = 16.dp)
            .clickable {
                // The label joins type and message with a caret, and a null part becomes empty;
                // for example, a null noticeTypCd with message "Sale" gives "^Sale". The event is
                // logged before the category check, so a category other than "1" or "2" logs but
                // does nothing else.
                LotteScreenLogger.sendEvent(
                    context,
                    "mlt_alarm",
                    "mlt_alarmdirect_select",
                    "${notice.noticeTypCd ?: ""}^${notice.noticeMsg ?: ""}"
                )
                // "1" opens the link directly, "2" shows the image dialog
                when (notice.noticeCtgr) {
                    "1" -> {
                        UrlUtils.openRelativeUrl(notice.linkUrl, context)
                    }
                    "2" -> {
                        expanded = true
                    }
                }
            }, contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeightSpacer(height = 24.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 220dp of title, a 4dp gap and a 16dp icon take 240dp, which fits inside the
                // 256dp left after the 16dp start padding. A long title stays on one line.
                Text(
                    text = notice.noticeTypCd ?: "",
                    modifier = Modifier.width(220.dp),
                    color = AppColors.paletteColor10,
                    fontSize = dpToSp(16),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
                WidthSpacer(width = 4.dp)
                Icon(
                    painter = painterResource(id = R.drawable.pc_product_arrow_right_black_small),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
            }
            HeightSpacer(height = 9.dp)
            // The message is capped at two lines within the same 220dp width as the title.
            Text(
                text = notice.noticeMsg ?: "",
                modifier = Modifier.width(220.dp),
                color = AppColors.paletteColor10,
                fontSize = dpToSp(14),
                maxLines = 2
            )
        }

    }
}

@Composable
fun VelriToNewsScreen(notices: List<VelriToData.Notice>?) {
    // A null or empty list composes nothing at all, not even the section title.
    if (!notices.isNullOrEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeightSpacer(height = 60.dp)
            Text(
                text = stringResource(id = R.string.tts_velrito_on_news_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyle(
                    color = AppColors.paletteColor10,
                    fontSize = dpToSp(20),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily(),
                ),
                maxLines = 1
            )
            HeightSpacer(height = 24.dp)
            // The scroll modifier comes before the padding, so the padding scrolls with the cards.
            // The end padding is 4dp because every card, including the last, is followed by a 12dp
            // spacer, giving a 16dp trailing gap that matches the 16dp start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(start = 16.dp, end = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Cards appear in list order, and each one is composed eagerly because the Row is
                // not lazy.
                for (i in notices) {
                    VelriToNewsItem(notice = i)
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        }
    }
}
