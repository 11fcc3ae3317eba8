/*
 * Renders a list-style menu made of groups: VelriToMenus walks the groups, draws each one's header
 * with VelriToMenuGroup and then one VelriToMenu row per item. Every clickable element first logs
 * an event through LotteScreenLogger with the "mlt_contentlist" name and a per-element tag, then
 * opens its URL with openUrl. Null text fields fall back to empty strings rather than being
 * skipped, so rows keep their layout when data is missing.
 */
package velrito.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.link.openUrl
import app.list.nullIfEmpty
import app.util.AppColors
import app.util.WidthSpacer
import app.util.clickableNoRipple
import app.util.ComposableUtil.contentDescription
import app.util.dpToSp
import com.renlavel.R
import com.renlavel.on.velrito.LotteScreenLogger
import com.renlavel.on.velrito.VelriToData

/**
 * Draws one 50dp-high row: icon, single-line title, an optional "New" badge, then a flexible gap
 * that pushes the extra info entries and the arrow to the right edge.
 */
@Composable
fun VelriToMenu(menu: VelriToData.LnbInfo.VelriToMenuGroup.LnbMenu) {
    val context = LocalContext.current
    // The click handler logs the event before opening the URL, and a null gaAttributeValue is sent
    // as an empty tag rather than skipping the log.
    Row(
        modifier = clickableNoRipple(Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 16.dp),
            onClick = {
                LotteScreenLogger.sendEvent(
                    context,
                    "mlt_contentlist",
                    menu.gaAttributeValue ?: "",
                )
                menu.url.openUrl(context)
            }),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
        AsyncImage(model = menu.iconUrl, contentDescription = null, modifier = Modifier.size(24.dp))
        WidthSpacer(10.dp)

        Text(text = menu.text.orEmpty(),
            modifier = Modifier.contentDescription(menu.text.orEmpty()),
            color = AppColors.paletteColor10,
            fontSize = 16.dpToSp(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1)
        WidthSpacer(4.dp)
        // The badge appears only when isUpdateYN is "Y" in either case, so "y" counts too; the
        // nullable String equals overload returns false for null, which hides the badge.
        if (menu.isUpdateYN.equals("Y", true)) {
            Box(modifier = Modifier
                .width(40.dp)
                .height(16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.paletteColor99),
                contentAlignment = Alignment.Center) {
                Text(text = "New", color = AppColors.paletteColor69, fontSize = 11.dpToSp())
            }
        }
        // weight(1f) takes up all leftover width, which right-aligns everything after it; a long
        // title still ellipsizes because it has maxLines of 1.
        Spacer(modifier = Modifier.weight(1f))

        menu.etcInfoList?.forEachIndexed { index, info ->
            // vertical divider between entries
            if (index > 0) {
                // A divider is drawn before every entry except the first, so n entries get n-1
                // dividers.
                Spacer(modifier = Modifier
                    .width(1.dp)
                    .height(15.dp)
                    .background(AppColors.paletteColor56)
                )
                WidthSpacer(6.dp)
            }
            val fullTitle = info.fullTitle ?: ""
            val boldText = info.boldText ?: ""
            // highlight the bold part inside the full title
            val annotated = buildAnnotatedString {
                append(fullTitle)
                // Only the first match is styled; for fullTitle "Total 12 items" and boldText
                // "12", start is 6 and the span covers 6 until 8. If boldText is empty, indexOf
                // returns 0 and the span is 0 until 0, so nothing changes colour.
                val start = fullTitle.indexOf(boldText)
                if (start >= 0) {
                    // The end offset recomputes the same indexOf as start, so it equals start plus
                    // boldText length.
                    addStyle(SpanStyle(color = AppColors.paletteColor99), start,
                        fullTitle.indexOf(boldText) + boldText.length)
                }
            }
            // paletteColor38 colours the unstyled text, and the span colour overrides it for the
            // highlighted part.
            Text(text = annotated, color = AppColors.paletteColor38, fontSize = 14.dpToSp())
            WidthSpacer(6.dp)
        }
        Image(painter = painterResource(R.drawable.velrito_group_arrow_right), contentDescription = "")
    }
}


/**
 * Draws a group header: a 36dp title row with 40dp of space above it, followed by a full-width 1dp
 * divider.
 */
@Composable
fun VelriToMenuGroup(group: VelriToData.LnbInfo.VelriToMenuGroup) {
    val context = LocalContext.current
    Column(modifier = Modifier
          .padding(horizontal = 16.dp)
        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start
    ) {
        // title
        Row(modifier = Modifier
            .padding(top = 40.dp)
            .fillMaxWidth()
            .height(36.dp)
            , verticalAlignment = Alignment.Top
            , horizontalArrangement = Arrangement.Start
        ) {
            // The title takes the remaining width, so the optional link stays at the right end of
            // the row.
            Text(text = group.groupTitle.orEmpty(),
                modifier = Modifier.weight(1f),
                fontSize = 18.dpToSp(),
                fontWeight = FontWeight.Bold,
                maxLines = 1)
            // URL
            val urlText = group.groupUrlText.nullIfEmpty()
            // The link is drawn only when nullIfEmpty yields a non-null text; a click logs
            // groupTaggingCd, or an empty tag, and then opens groupDetailUrl.
            urlText?.also { groupUrlText ->
                Row(modifier = clickableNoRipple(Modifier, onClick = {
                            LotteScreenLogger.sendEvent(
                                context,
                                "mlt_contentlist",
                                group.groupTaggingCd ?: "",
                            )
                            group.groupDetailUrl.openUrl(context)
                        }),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start)
                {
                    Text(text = groupUrlText, fontSize = 14.dpToSp(), color = AppColors.paletteColor4)
                    WidthSpacer(4.dp)
                    Image(painter = painterResource(R.drawable.velrito_arrow_right_black_small), contentDescription = "", modifier = Modifier.size(18.dp))
                }
            }
        }
        // divider
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppColors.paletteColor56)
        )
    }
}


/**
 * Builds the whole menu: groups appear in list order, each header followed by its items, and a
 * group whose lnbMenuList is null shows only its header.
 */
@Composable
fun VelriToMenus(list: List<VelriToData.LnbInfo.VelriToMenuGroup>?) {
    // A null list returns before any layout is emitted, so nothing is drawn.
    val menuList = list ?: return
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        menuList.forEach { menuGroup ->
            VelriToMenuGroup(group = menuGroup)
            menuGroup.lnbMenuList?.forEach { menu ->
                VelriToMenu(menu = menu)
            }
        }
    }
}
