/*
 * Draws the app's sub header bar in Jetpack Compose. SubHeader picks between RenewalSubHeader and
 * OldSubHeader based on the mall code and a feature flag read from the application object.
 * OldSubHeader lays out a back button, a logo, and optional share, search and cart actions from a
 * SubHeaderData. Each action appears only when its event on SubHeaderData is non-null, and every
 * click callback here is called with false. The mall code string decides which logo, arrow and
 * cart badge style are drawn, and buildSubHeader creates the SubHeaderData these composables read.
 */
package app.subheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Divider
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.util.AppColors
import app.util.ExcludeFontPaddingText
import app.util.clickableNoRipple
import app.util.dpToSp
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication

@Composable
fun MallLogo(mallCode: String? = "LTON", onLogoClick: ((Boolean) -> Unit)?, onMallMoveClick: ((Boolean) -> Unit)?) {
    // Null, or any code not listed (including "ELLT_PRMM_MALL"), falls to the default logo.
    // logoTextRes maps the same codes to descriptions, so both when blocks must change together.
    val logoRes = when (mallCode) {
        "TOYS" -> R.drawable.logo_toysrus_a_color
        "LTMT" -> R.drawable.logo_mart_a_color
        "ELLT" -> R.drawable.logo_main_header_depart_white
        else -> R.drawable.header_main_lotteon_bi
    }
    // Only "LTON" gets a fixed 29 by 26 dp size. Every other code, null included, draws the logo
    // at the painter's own size. Both branches report false to onLogoClick.
    val logoModifier = if (mallCode == "LTON") Modifier.clickableNoRipple { onLogoClick?.invoke(false) }.size(width = 29.dp, height = 26.dp)
    else Modifier.clickableNoRipple { onLogoClick?.invoke(false) }

    Image(
        painter = painterResource(logoRes),
        contentDescription = stringResource(logoTextRes(mallCode)),
        modifier = logoModifier
    )

    // "ELLT" gets a 24 dp arrow placed right after the logo with no gap. Every other code gets an
    // 11 dp gap and a 20 dp arrow. Both arrows call onMallMoveClick with false.
    if (mallCode == "ELLT") {
        Image(
            painter = painterResource(id = R.drawable.header_mall_arrow_down_red),
            contentDescription = stringResource(id = R.string.tts_header_mallmove),
            modifier = Modifier
                .size(24.dp)
                .clickableNoRipple {
                    onMallMoveClick?.invoke(false)
                }
        )
    } else {
        Spacer(modifier = Modifier.width(11.dp))
        Image(
            painter = painterResource(id = R.drawable.header_mall_arrow_down_black),
            contentDescription = stringResource(id = R.string.tts_header_mallmove),
            modifier = Modifier
                .size(20.dp)
                .clickableNoRipple {
                    onMallMoveClick?.invoke(false)
                }
        )
    }
}

/**
 * Returns the spoken description string for the logo MallLogo draws. It is keyed on the same mall
 * codes and uses the same default branch.
 */
fun logoTextRes(mallCode: String?): Int = when (mallCode) {
    "TOYS" -> R.string.tts_header_logo_toy
    "LTMT" -> R.string.tts_header_logo_mart
    "ELLT" -> R.string.tts_header_logo_depart
    else -> R.string.tts_header_logo_lotteon
}

/**
 * Wraps an image as a tappable icon. The caller's modifier comes first and the no-ripple click is
 * appended after it, so a size set by the caller still applies.
 */
@Composable
fun ActionIcon(
    iconRes: Int,
    modifier: Modifier = Modifier,
    contentDescription: String,
    onClick: () -> Unit
) {
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier.clickableNoRipple(onClick)
    )
}

@Composable
fun CartNormal(mallCode: String?= "LTON",onClick: ((Boolean) -> Unit)?, cartCount : LiveData<String>) {
    // Starts at an empty string, so the badge stays hidden until the LiveData emits a value.
    val cartCountState = cartCount.observeAsState("")
    val cartCountSize = cartCountState.value?.length ?: 0
    val description = stringResource(id = R.string.tts_header_cart)
    // The badge's minimum width grows with the length of the count text. For example, "5" gives 17
    // dp, "12" gives 21 dp, and "99+" or anything longer gives 25 dp. An empty value gives length
    // 0 and would map to 25 dp, but the badge is not drawn in that case.
    val minWidth = when (cartCountSize) {
        1 -> 17.dp
        2 -> 21.dp
        else -> 25.dp
    }

    // "LTMT" gets its own badge colour, and every other code uses the palette colour.
    val countBgColor = when (mallCode) {
        "LTMT" -> Color(0xFFE72D29)
        else -> AppColors.paletteColor101
    }

    // The whole 33 dp wide box is the click target and carries the cart description. For that
    // reason the icon inside has a null description, so a screen reader announces the cart only
    // once.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .width(33.dp)
            .fillMaxHeight()
            .clickableNoRipple { onClick?.invoke(false) }
            .semantics { contentDescription = description }
    ) {
        Image(
            painter = painterResource(id = R.drawable.header_icon_cart_black_default),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterStart)
        )

        // The badge is hidden for an empty value and for the literal text "0". Any other text,
        // including non-numeric text, is shown as it is.
        if (cartCountState.value.isNotEmpty() && cartCountState.value != "0") {
            Box(modifier = Modifier
                .padding(top = 7.dp)
                .widthIn(min = minWidth)
                .height(17.dp)
                .background(color = countBgColor, shape = CircleShape)
                .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center
            ) {
                ExcludeFontPaddingText(text = cartCountState.value ?: "",
                    color = Color.White, fontSize = 10.dpToSp, maxLines = 1)
            }
        }
    }
}

/**
 * Cart variant used for "ELLT" and "ELLT_PRMM_MALL". It has a larger icon and a fixed 24 dp black
 * circle badge with 12 sp text, whatever the length of the count.
 */
@Composable
fun CartElLotte(onClick: ((Boolean) -> Unit)?, cartCount : LiveData<String>) {
    val cartCountState = cartCount.observeAsState("")
    val description = stringResource(id = R.string.tts_header_cart)

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .width(33.dp)
            .fillMaxHeight()
            .clickableNoRipple { onClick?.invoke(false) }
            .semantics { contentDescription = description }
    ) {
        Image(
            painter = painterResource(id = R.drawable.header_icon_cart_black_ellotte),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .align(Alignment.CenterStart)
        )

        if (cartCountState.value.isNotEmpty() && cartCountState.value != "0") {
            Box(modifier = Modifier
                .padding(top = 5.dp)
                .width(24.dp)
                .height(24.dp)
                .align(Alignment.TopEnd)
                .background(color = Color.Black, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                ExcludeFontPaddingText(text = cartCountState.value ?: "", color = Color.White, fontSize = 12.dpToSp, maxLines = 1)
            }
        }
    }
}

@Composable
fun OldSubHeader(header: SubHeaderData, backgroundColor: Color = AppColors.paletteColor69, showDivider: Boolean = true) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Elevation follows showDivider, so turning off the divider also removes the shadow and
        // leaves a flat bar.
        TopAppBar(
            backgroundColor = backgroundColor,
            modifier = Modifier.height(50.dp),
            elevation = if(showDivider) AppBarDefaults.TopAppBarElevation else 0.dp) {

            Spacer(modifier = Modifier.width(4.dp))
            // The back button is drawn only when backEvent is set. The 4 dp and 8 dp spacers
            // around it stay either way, so the logo's position does not depend on it.
            if(header.backEvent != null) {
                Image(
                    painter = painterResource(id = R.drawable.header_icon_back_black),
                    contentDescription = stringResource(id = R.string.tts_history_back),
                    modifier = Modifier
                        .size(32.dp)
                        .clickableNoRipple {
                            header.backEvent?.invoke(false)
                        })
            }

            Spacer(modifier = Modifier.width(8.dp))
            val logoEntry = header.subHeaderCustomLogoData
            // A custom logo replaces MallLogo entirely. On that path the mall-move arrow is not
            // shown and mallMoveEvent is never called.
            if (logoEntry == null)
                MallLogo(header.mallCode, header.mallLogoEvent, header.mallMoveEvent)
            else {
                with(logoEntry) {
                    Image(
                        painter = painterResource(id = logo),
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .clickableNoRipple {
                                onLogoClickEvent(false)
                            }
                    )
                }
            }


            // The weighted spacer takes all remaining width, which pushes the actions to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            with(header) {
                // Share, search and cart appear in that order. Each appears only when its event is
                // non-null and is followed by its own gap.
                if (shareEvent != null) {
                    ActionIcon(
                        R.drawable.header_icon_share_black,
                        Modifier.size(23.dp),
                        stringResource(R.string.tts_header_share)
                    ) {
                        shareEvent?.invoke(false)
                    }
                    Spacer(modifier = Modifier.width(11.dp))
                }
                if (searchEvent != null) {
                    ActionIcon(
                        R.drawable.header_icon_search_black,
                        Modifier.size(23.dp),
                        stringResource(R.string.tts_header_search)
                    ) {
                        searchEvent?.invoke(false)
                    }
                    Spacer(modifier = Modifier.width(11.dp))
                }
                if (cartEvent != null) {
                    // "ELLT" and "ELLT_PRMM_MALL" use the fixed black badge. Every other code,
                    // null included, goes to CartNormal, which picks its badge colour by mallCode.
                    if (mallCode in setOf("ELLT", "ELLT_PRMM_MALL")) {
                        CartElLotte(header.cartEvent, header.cartCountLiveData)
                    } else {
                        CartNormal(header.mallCode, header.cartEvent, header.cartCountLiveData)
                    }
                    Spacer(modifier = Modifier.width(7.dp))
                }
            }
        }

        // 서브 헤더 하단 라인
        if(showDivider)
            Divider(color = AppColors.paletteColor58)
    }
}

/**
 * 헤더 UI 분기
 */
@Composable
fun SubHeader(header: SubHeaderData, backgroundColor: Color = AppColors.paletteColor69, showDivider: Boolean = true) {
    // If the application context is not that application class, or any property in the chain is
    // null, renewalSupportFlag ends up null.
    val context = LocalContext.current.applicationContext
    val application = context as? LotteOnApplication
    val renewalSupportFlag = application?.mainProperty?.featureFlag?.renewalSupport

    when {
        // Only an explicit false turns the renewal header off. For "LTON", a flag of true or null
        // both lead to RenewalSubHeader, while any other mall code always uses OldSubHeader.
        // showDivider is passed only on the OldSubHeader path.
        header.mallCode == "LTON" && renewalSupportFlag != false -> {
            RenewalSubHeader(header = header, backgroundColor)
        }
        else -> {
            OldSubHeader(header, backgroundColor, showDivider)
        }
    }
}

/**
 * Creates SubHeaderData with the mall code, then runs build with it as receiver. This lets the
 * block set events and options before the header reaches SubHeader.
 */
fun buildSubHeader(mallCode: String?, build: SubHeaderData.() -> Unit): SubHeaderData {
    val header = SubHeaderData(mallCode)
    header.build()
    return header
}
