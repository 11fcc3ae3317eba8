/*
 * Shows one autocomplete shortcut row, built from the first entry of a shortcut list, with a 1dp
 * divider under it, and reports analytics for that row. A view event is sent when the row is
 * composed and again when the shortcut changes. A tap sends a select event, then hides the
 * autocomplete panel through the shared state and passes the landing URL to the callbacks.
 * logShortcutEvent forwards to sendShortcutEvent, which turns the select flag into an event type
 * and a content name.
 */
package search.composable

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.util.AppColors
import app.util.ComposableUtil.CharWrapText
import app.util.baseTextModifier
import app.util.clickableNoRipple
import app.util.dpToSp
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.search.data.SearchAutoShortcut

@Composable
fun AutoCompleteShortcut(
    list: List<SearchAutoShortcut>?,
    callbacks: SearchMainCallbacks,
    autoCompleteVisibleState: MutableState<Boolean>,
) {
    // Only the first shortcut is used; a null or empty list yields null, and then nothing is
    // composed, not even the divider.
    val shortcut = list?.firstOrNull()
    if (shortcut != null) {
        val context = LocalContext.current

        // Keyed on the shortcut, so the view event fires on first composition and again only when
        // a different shortcut arrives, not on every recomposition.
        LaunchedEffect(shortcut) {
            context.logShortcutEvent(
                shortcut = shortcut,
                isSelect = false,
            )
        }

        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                )
                .height(56.dp)
                .clickableNoRipple {
                    // The select event is logged first; only after that is the panel hidden and
                    // navigation requested.
                    context.logShortcutEvent(
                        shortcut = shortcut,
                        isSelect = true,
                    )

                    autoCompleteVisibleState.value = false
                    // A null landing URL becomes an empty string, so moveUrl is still called.
                    callbacks.moveUrl(shortcut.mLandingUrl.orEmpty())
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A 36dp box with an 18dp corner radius gives a full circle, matched by the 1dp
            // circular border; a null logo URL becomes an empty model.
            AsyncImage(
                model = shortcut.mLogoUrl.orEmpty(),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .border(1.dp, AppColors.paletteColor58, CircleShape)
                    .align(Alignment.CenterVertically),
            )

            // The display text is capped at 200dp wide and one line, with an ellipsis after that,
            // so the type label that follows keeps some room.
            CharWrapText(
                text = shortcut.displayText.orEmpty(),
                modifier = Modifier
                    .baseTextModifier()
                    .padding(start = 8.dp)
                    .widthIn(max = 200.dp)
                    .align(Alignment.CenterVertically),
                color = AppColors.paletteColor10,
                fontSize = 15.dpToSp(),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // A vertical separator 1dp wide and 14dp tall, with 6dp of padding on each side,
            // between the name and the type.
            Spacer(
                Modifier
                    .padding(horizontal = 6.dp)
                    .size(width = 1.dp, height = 14.dp)
                    .background(AppColors.paletteColor58)
                    .align(Alignment.CenterVertically)
            )

            // weight(1f) gives the type label all the remaining width, which pushes the link icon
            // to the row's end.
            CharWrapText(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = shortcut.displayType.orEmpty(),
                color = AppColors.paletteColor38,
                fontSize = 12.dpToSp(),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Image(
                painter = painterResource(id = R.drawable.icon_16_px_link_normal_black),
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                contentDescription = null,
            )
        }

        // Sits inside the null check, so the divider appears and disappears together with the row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.paletteColor59)
        )
    }
}

/**
 * Passes both arguments unchanged to sendShortcutEvent.
 */
fun Context.logShortcutEvent(
    shortcut: SearchAutoShortcut,
    isSelect: Boolean,
) {
    sendShortcutEvent(
        shortcut = shortcut,
        isSelect = isSelect,
    )
}

fun Context.sendShortcutEvent(
    shortcut: SearchAutoShortcut,
    isSelect: Boolean,
) {
    // isSelect true sends a select-content event named sca_service_select; false sends a
    // view-content event named sca_service_view. The content group and type are fixed, and the
    // shortcut's display text, which may be null, goes in as the content status.
    LotteScreenFA
        .Builder()
        .setContextForBuilder(this@sendShortcutEvent)
        .setEventType(
            if (isSelect) LotteScreenFA.EventType.EVENT_SELECT_CONTENT
            else LotteScreenFA.EventType.EVENT_VIEW_CONTENT
        )
        .setContentGroup("검색홈")
        .setContentType("sca_service")
        .setContentName(
            if (isSelect) "sca_service_select"
            else "sca_service_view"
        )
        .setContentStatus(shortcut.displayText)
        .build()
        .sendFirebaseEvent()
}
