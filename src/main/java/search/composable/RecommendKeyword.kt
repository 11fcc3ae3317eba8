/*
 * Shows a titled, horizontally scrolling row of tappable keyword chips built from the
 * recommended-keyword data. Nothing is drawn if the data is null, its item list is null, or the
 * list holds fewer than four items. A view-promotion analytics event is sent when the section
 * appears, and each chip tap sends a select-promotion event with the keyword before passing the
 * keyword to callbacks.manageRecentKeyword. Both events use the same promotion id.
 */
package search.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util.AppColors
import app.util.ExcludeFontPaddingText
import app.util.clickableNoRipple
import app.util.dpToSp
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.search.data.SearchMain

@Composable
fun RecommendKeyword(
    data: SearchMain.RecommendKeyword?,
    callbacks: SearchMainCallbacks,
) {
    val rcmdKeyword = data ?: return
    val list = rcmdKeyword.keywordList?.itemList ?: return
    // With three or fewer keywords the whole section is skipped, title and spacers included.
    if (list.size < 4) return
    val scrollState = rememberScrollState()
    val context = LocalContext.current

    val ttsButtonDescription: String = stringResource(R.string.tts_button)

    // Keyed on rcmdKeyword, so the view event is sent once when the section enters composition and
    // again only when a value not equal to the previous one arrives, not on every recomposition.
    LaunchedEffect(rcmdKeyword) {
        LotteScreenFA.Builder().run {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setPromotionId("RCM7301")
            build().sendFirebaseEvent()
        }
    }

    Spacer(modifier = Modifier.height(26.dp))
    SearchMainTitle(
        modifier = Modifier.padding(start = 16.dp),
        title = rcmdKeyword.title ?: ""
    )
    Spacer(Modifier.size(10.dp))
    Row(
        modifier = Modifier
            .horizontalScroll(scrollState)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        for (i in list) {
            // Each chip is 36dp tall with an 18dp corner radius, half its height, so both ends are
            // fully rounded.
            Box(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(Color(0xFFF6F6F6))
                    .clickableNoRipple {
                        // A chip whose keyword is null still shows as an empty pill, but tapping
                        // it sends no event and calls no callback.
                        i.keyword?.let { keyword ->
                            LotteScreenFA.Builder().run {
                                setContextForBuilder(context)
                                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                                setPromotionId("RCM7301")
                                setCreativeName(keyword)
                                build().sendFirebaseEvent()
                            }
                            // The select event is built and sent before the callback runs.
                            callbacks.manageRecentKeyword(keyword)
                        }
                    }
                    .padding(start=14.dp, end=14.dp)
                    .semantics {
                        // Gives each chip the Button role for accessibility services.
                        role = androidx.compose.ui.semantics.Role.Button
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // maxLines is 1, so a long keyword stays on one line and the chip widens to fit
                // it.
                ExcludeFontPaddingText(
                    text = i.keyword ?: "",
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.paletteColor10,
                    fontSize = dpToSp(14),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )

            }
        }
    }
}
