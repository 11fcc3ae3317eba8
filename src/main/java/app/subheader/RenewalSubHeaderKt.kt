/*
 * Draws a 50dp-tall top bar with a back icon on the left, a centred title, an optional search icon
 * and a cart icon with a count badge on the right, and a 1dp divider along the bottom.
 * RenewalSubHeader takes every callback and the cart count from one SubHeaderData and passes the
 * cart ones to RenewalCart. Each tap calls its callback with true, and a null callback makes the
 * tap do nothing. RenewalCart observes the count LiveData, so the badge redraws whenever a new
 * string is posted.
 */
package app.subheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.util.AppColors
import app.util.ExcludeFontPaddingText
import app.util.clickableNoRipple
import app.util.dpToSp
import com.renlavel.R

/**
 * Cart icon with a count badge; it is used inside RenewalSubHeader's right-hand row and may be
 * used alone.
 */
@Composable
fun RenewalCart(
    onCartClick: ((Boolean) -> Unit)?,
    cartCount: LiveData<String>
) {
    // The initial empty string keeps the badge hidden until the LiveData emits; observation is
    // tied to the composition's lifecycle owner.
    val cartCountState = cartCount.observeAsState(initial = "")
    // The label is resolved here because stringResource is composable and cannot be called inside
    // the non-composable semantics block below.
    val cartDesc = stringResource(R.string.tts_header_cart)

    // The 32dp-wide, full-height box is the tap target and carries the spoken cart label, which is
    // why the image inside has no description and is not read twice.
    Box(
        modifier = Modifier
            .padding(end = 12.dp)
            .width(32.dp)
            .fillMaxHeight()
            .clickableNoRipple { onCartClick?.invoke(true) }
            .semantics {
                contentDescription = cartDesc
            },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.renewal_icon_bag),
            contentDescription = null,
            modifier = Modifier
                .size(width = 24.dp, height = 24.dp)
                .align(Alignment.CenterStart),
        )

        // The string is shown as given and never parsed, so any non-empty value other than exactly
        // "0" shows a badge.
        if (cartCountState.value.isNotEmpty() && cartCountState.value != "0") {
            // This sets only a minimum width: "7" or "42" gets a 20dp circle, "100" gets 26dp, and
            // longer text can stretch it further.
            val badgeWidth = when (cartCountState.value.length) {
                1, 2 -> 20.dp
                else -> 26.dp
            }
            // Aligned TopEnd with 7dp top padding, the 20dp-tall badge sits over the upper-right
            // corner of the 24dp icon, which is aligned CenterStart in the 32dp box.
            Box(
                modifier = Modifier
                    .padding(top = 7.dp)
                    .widthIn(min = badgeWidth)
                    .height(20.dp)
                    .background(color = AppColors.paletteColor29, shape = CircleShape)
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center,
            ) {
                ExcludeFontPaddingText(
                    text = cartCountState.value,
                    fontSize = dpToSp(dp = 10),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.paletteColor30,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * The background defaults to a palette colour and can be overridden per screen.
 */
@Composable
fun RenewalSubHeader(header: SubHeaderData, background: Color = AppColors.paletteColor63) {
    // Each child is placed by its own align inside the Box, so the title is centred on the full
    // bar width whatever icons sit at either side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(background),
        contentAlignment = Alignment.TopStart,
    ) {
        //뒤로가기
        Image(
            painter = painterResource(id = R.drawable.renewal_icon_back),
            contentDescription = stringResource(id = R.string.tts_history_back),
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterStart)
                .size(24.dp)
                .clickableNoRipple { header.backEvent?.invoke(true) },
        )

        // A null title renders an empty Text.
        Text(
            text = header.title ?: "",
            fontSize = dpToSp(dp = 16),
            fontWeight = FontWeight.Medium,
            color = AppColors.paletteColor29,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.Center)
                .clickableNoRipple {
                    // The safe calls mean that without logo data, or with no callback, tapping the
                    // title does nothing.
                    header.subHeaderCustomLogoData?.onLogoClickEvent?.invoke(true)
                }
        )

        // The search icon appears only when searchEvent is non-null, while the cart always
        // appears; the cart's own 12dp end padding acts as the row's right margin.
        Row(
            modifier = Modifier
                .align(alignment = Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            //검색
            header.searchEvent?.let { searchEvent ->
                Image(
                    painter = painterResource(id = R.drawable.renewal_icon_search),
                    contentDescription = stringResource(id = R.string.tts_header_search),
                    modifier = Modifier
                        .size(24.dp)
                        .clickableNoRipple { searchEvent.invoke(true) },
                )
            }

            //장바구니
            RenewalCart(
                onCartClick = header.cartEvent,
                cartCount = header.cartCountLiveData
            )
        }

        //구분선
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 1.dp)
                .background(color = AppColors.paletteColor26)
                .align(Alignment.BottomCenter),
        )
    }
}
