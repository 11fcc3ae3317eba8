/*
 * Renders up to three brand suggestions from the autocomplete result as tappable rows, each
 * followed by a divider. A tap on a row with a landing URL sends an analytics select event, hides
 * the autocomplete panel through the shared visibility state, and then asks the callbacks to open
 * that URL. Each row shows a logo, the name, an emblem and the official-brand label.
 */
package search.composable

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage as CoilImage
import app.util.AppColors
import app.util.ComposableUtil.CharWrapText
import app.util.clickableNoRipple
import app.util.dpToSp
import app.util.insetModifier
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.search.data.SearchAutoCompleteBrandData

@Composable
fun showAutoCompleteBrands(brands:List<SearchAutoCompleteBrandData>?, callbacks: SearchCallbacks, autoCompleteVisibleState: MutableState<Boolean>)
{
    val context = LocalContext.current
    // A null list draws nothing. Reversing before take(3) shows the last three entries, last
    // first: for brands A, B, C, D, E the rows are E, D, C, and a two-item list A, B gives B, A.
    brands?.reversed()?.take(3)?.forEach { brandItem ->

        Row(
            modifier = Modifier.padding(start = 16.dp,end = 16.dp).height(60.dp).clickableNoRipple {
                // Rows without a landing URL still draw but ignore taps: no event is sent and the
                // panel stays open.
                if (brandItem.mLandingUrl.isNullOrEmpty()) {
                    return@clickableNoRipple
                }

                // display type "05" is a flagship brand, anything else an official brand
                val (contentType, contentName) = if (brandItem.brandDispType == "05") {
                    Pair("sca_flagship", "sca_flagship_select")
                } else {
                    Pair("sca_ofclbrand", "sca_brand_select")
                }

                // The brand id goes in as the content status, so each select event names the brand
                // chosen.
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                    setContentGroup("검색홈")
                    setContentType(contentType)
                    setContentName(contentName)
                    setContentStatus(brandItem.brandId)
                }
                    .build()
                    .sendFirebaseEvent()

                // The panel is hidden before navigation so it is already closed when the URL
                // opens.
                autoCompleteVisibleState.value= false

                callbacks.moveUrl(brandItem.mLandingUrl.orEmpty())

            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // A corner radius of half the 36dp size clips the logo to a circle, matching the
            // CircleShape border. A missing URL is passed as an empty model.
            CoilImage(
                model = brandItem.brandLogoUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .border(1.dp, AppColors.paletteColor56, CircleShape)
                    .align(Alignment.CenterVertically)
            )

            CharWrapText(
                text = brandItem.brandName ?: "",
                modifier = Modifier
                    .insetModifier()
                    .padding(start = 11.dp)
                    .align(Alignment.CenterVertically),
                fontSize = 14.dpToSp(),
                fontWeight = FontWeight.SemiBold,
            )

            Spacer(
                Modifier
                    .padding(horizontal = 6.dp)
                    .size(1.dp, 12.dp)
                    .background(AppColors.paletteColor58)
                    .align(Alignment.CenterVertically)
            )

            // The row aligns children to the top, and this image has no vertical alignment of its
            // own, so the 24dp top padding alone sets its height within the 60dp row.
            CoilImage(
                model = brandItem.brandEmblemUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(13.dp, 16.dp)
            )

            // The label colour keys on display type "06", while the analytics choice above keys on
            // "05". A brand of type "05" therefore gets the second colour.
            CharWrapText(
                text = brandItem.officialBrandTxt ?: "",
                modifier = Modifier
                    .padding(start = 3.dp)
                    .align(Alignment.CenterVertically),
                color = if (brandItem.brandDispType == "06") AppColors.paletteColor136 else AppColors.paletteColor137,
                fontSize = 13.dpToSp(),
                fontWeight = FontWeight.Normal
            )

            // The weighted spacer takes the leftover width, pushing the link icon to the row's
            // right end.
            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(id=R.drawable.icon_16_px_link_normal_black),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically)
            )
        }

        // A full-width 1dp divider follows every row, including the last.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppColors.paletteColor59))
    }
}
