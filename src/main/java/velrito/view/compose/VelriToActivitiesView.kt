/*
 * Renders an account area's activity block from a VelriToActivitiesEntity that the public
 * VelriToActivities entry point reads from the view model's LiveData. The block has a heading,
 * four tappable count summaries separated by dividers, and a review section. An optional
 * speech-bubble nudge is overlaid near the top right. Each tap first sends an analytics select
 * event through sendSelectEvent and then opens a web URL, usually the main domain plus a relative
 * path from the entity. Counts arrive as strings and are capped for display by the two format
 * helpers, while the review branch and progress bar parse them as integers.
 */
package velrito.view.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.link.openUrl
import app.velrito.main.VelriToMainViewModel
import app.theme.AppFonts
import app.util.AppColors
import app.util.ComposableUtil
import app.util.ComposableUtil.clearAndSetContentDescription
import app.util.ComposableUtil.clickableNoRipple
import app.util.ComposableUtil.contentDescription
import app.util.ComposableUtil.dpToSp
import app.util.ComposableUtil.drawNinePatch
import app.util.ComposableUtil.paddingForApi
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.VelriToActivitiesEntity
import com.renlavel.on.util.toIntOrZero
import mall.config.DomainConfig

/**
 * Draws one summary cell as a bold title above a smaller count, with the whole column acting as a
 * single tap target that runs the data's onClick.
 */
@Composable
private fun ActivitySummary(modifier: Modifier = Modifier, summary: ActivitySummaryData) {
    val title = summary.title
    val count = summary.count
    val onClick = summary.onClick

    val context = LocalContext.current

    // The count is passed before the title to the string resource, and it is the already formatted
    // text, so a capped value is spoken as "999+".
    val ttsText = context.getString(R.string.tts_velrito_order_state_count, count, title)

    // clearAndSetContentDescription replaces the children's semantics, so a screen reader
    // announces only ttsText instead of reading the two Text nodes separately.
    Column(
        modifier = modifier
            .clickableNoRipple { onClick() }
            .clearAndSetContentDescription(ttsText)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(
                title,
                style = TextStyle(fontSize = 20.dpToSp(), fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(count, style = TextStyle(fontSize = 12.dpToSp(), fontFamily = AppFonts.fontFamily))
        }
    }
}

/**
 * Shows the share of written reviews among all reviews, written plus still possible.
 */
@Composable
fun LinearProgressBar(reviewPossibleCount: Int, reviewCount: Int) {
    // Example: 3 possible and 1 written gives a total of 4 and a progress of 0.25.
    val totalReviewCount = reviewPossibleCount + reviewCount
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The denominator is raised to 1 when the total is below 1, so two zero counts give a
        // progress of 0 rather than the NaN of 0f/0f.
        LinearProgressIndicator(
            progress = reviewCount / (if (totalReviewCount < 1) 1 else totalReviewCount).toFloat(),
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .clip(RoundedCornerShape(8.dp)),
            color = AppColors.paletteColor10,
            backgroundColor = AppColors.paletteColor69,
        )
    }
}

/**
 * Builds the full block for loaded data; the heading column and the nudge overlay are siblings in
 * one Box, so the nudge is drawn on top of the column.
 */
@Composable
private fun VelriToActivities(data: VelriToActivitiesEntity) {
    val context = LocalContext.current
    // This spacer is emitted before the Box, into whatever layout hosts this composable.
    ComposableUtil.HeightSpacer(60.dp)

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                stringResource(R.string.velrito_my_activity),
                maxLines = 1,
                style = TextStyle(
                    color = AppColors.paletteColor10,
                    fontSize = 20.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily
                )
            )
            Spacer(modifier = Modifier.height(23.dp))

            // The recent, wishlist and frequent-purchase links add the entity's relative path to
            // WebUrls.mainDomain. The cart link uses WebUrls.cartUrl on its own, so the entity
            // holds no cart path.
            val activities = listOf(
                ActivitySummaryData(
                    stringResource(R.string.velrito_recent_product),
                    formatCountOver999(data.recentViewCount),
                    onClick = {
                        sendSelectEvent(context, "mlt_recentproduct_select")
                        (WebUrls.mainDomain + data.recentViewUrl).openUrl(context)
                    }
                ),
                ActivitySummaryData(
                    stringResource(R.string.velrito_my_like),
                    formatCountOver999(data.pickCount),
                    onClick = {
                        sendSelectEvent(context, "mlt_mywishlist_select")
                        (WebUrls.mainDomain + data.pickUrl).openUrl(context)
                    }
                ),
                ActivitySummaryData(
                    stringResource(R.string.velrito_cart), formatCountOver999(data.cartCount),
                    onClick = {
                        sendSelectEvent(context, "mlt_mycart_select")
                        WebUrls.cartUrl.openUrl(context)
                    }
                ),
                ActivitySummaryData(
                    stringResource(R.string.velrito_often_buy),
                    formatCountOver999(data.frequentPurchaseCount),
                    onClick = {
                        sendSelectEvent(context, "mlt_frequentpurchase_select")
                        (WebUrls.mainDomain + data.frequentPurchaseUrl).openUrl(context)
                    }
                )
            )

            // height(IntrinsicSize.Max) gives the row the height of its tallest cell, which lets
            // the fillMaxHeight dividers match the cells instead of taking unbounded height.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
            ) {
                // A single weight(1f) modifier is shared by all cells, so the four cells split the
                // width equally and the dividers take only their 1dp.
                val summaryModifier = Modifier.weight(1f)
                activities.forEachIndexed { index, activity ->
                    ActivitySummary(modifier = summaryModifier, activity)
                    // Dividers go only between cells: four summaries get three dividers and none
                    // after the last.
                    if (index < activities.size - 1) {
                        VerticalDivider()
                    }
                }

            }
            Spacer(modifier = Modifier.height(22.dp))
            // Commas are stripped before parsing, so "1,234" counts as 1234. Any other text that
            // is no whole number becomes 0 here.
            val reviewCount = data.reviewCount.toIntOrZero()
            val reviewPossibleCount = data.reviewPossibleCount.toIntOrZero()
            // The simple link row appears only when both parsed counts are zero or less. Example:
            // 0 written and 2 possible still shows the detailed MyWriteReview card.
            if (reviewCount <= 0 && reviewPossibleCount <= 0) {
                MyReview(data.reviewPossibleUrl)
            } else {
                MyWriteReview(data, reviewPossibleCount, reviewCount)
            }

            ComposableUtil.HeightSpacer(20.dp)
        }

        // The nudge is shown only for non-empty text, and it is positioned by fixed paddings from
        // the top-right corner of the Box.
        if (data.nudgingFullText.isNotEmpty()) {
            Box(modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 105.dp, end = 15.dp)) {
                val nudgingText = buildAnnotatedString {
                    append(data.nudgingFullText)
                    // Only the first occurrence of the bold text is styled; if it is not found,
                    // indexOf returns -1 and the text stays plain.
                    val boldStart = data.nudgingFullText.indexOf(data.nudgingBoldText)
                    if (boldStart >= 0) {
                        addStyle(style = SpanStyle(color = AppColors.paletteColor99, fontWeight = FontWeight.Bold), start = boldStart, end = boldStart + data.nudgingBoldText.length)
                    }
                }
                // The nine-patch bubble is drawn behind the padded text, and the description
                // repeats the plain full text without the span styling.
                Text(
                    nudgingText,
                    modifier = Modifier
                        .drawNinePatch(R.drawable.resview_peech_bubble)
                        .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 15.dp)
                        .contentDescription(data.nudgingFullText)
                    ,
                    fontSize = 12.dpToSp()
                )

                // The arrow is pinned to the bubble's bottom-right with a 45dp end inset, and its
                // null description keeps it out of accessibility reading.
                Image(painterResource(R.drawable.resview_peech_bubble_arrow), contentDescription = null, modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 45.dp, bottom = 0.57.dp)
                    .size(11.dp, 10.dp))
            }
        }
    }

}

@Composable
fun VelriToActivities(viewModel: VelriToMainViewModel) {
    // observeAsState starts as null and recomposes whenever the LiveData emits a new entity.
    val activitiesEntity by viewModel.activitiesLiveData.observeAsState()
    // Until an entity has arrived, the function returns early and draws nothing.
    VelriToActivities(activitiesEntity ?: return)
}

/**
 * Shows a bordered 46dp link row to the review page when the user has no review counts.
 */
@Composable
fun MyReview(reviewPossibleUrl: String) {
    val context = LocalContext.current
    // clickableNoRipple comes after padding in the chain, so its hit area is the padded inner
    // region and not the full bordered row.
    Row(
        Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(color = AppColors.paletteColor67)
            .border(1.dp, AppColors.paletteColor43, shape = RoundedCornerShape(2.dp))
            .padding(horizontal = 16.dp)
            .clickableNoRipple {
                sendSelectEvent(context, "mlt_reviewlist_select")
                (WebUrls.mainDomain + reviewPossibleUrl).openUrl(context)
            }
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(stringResource(R.string.velrito_my_reviews), color = AppColors.paletteColor10, fontWeight = FontWeight.Bold, fontSize = 14.dpToSp())
        Spacer(modifier = Modifier.weight(1f))
        Image(painter = painterResource(R.drawable.common_accordion_arrow), contentDescription = null)
    }
}

/**
 * Shows the review card: a header with the tappable writable count, a progress bar, and a footer
 * with the written count and the helped count.
 */
@Composable
fun MyWriteReview(data: VelriToActivitiesEntity, reviewPossibleCount: Int, reviewCount: Int) {
    val context = LocalContext.current
    // Formatting first means a null or empty help count becomes "0", which hides the helped
    // section below.
    val reviewHelpCount = formatCountOver999(data.reviewHelpCount)

    Column(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(RoundedCornerShape(2.dp))
            .background(color = AppColors.paletteColor67)
            .border(1.dp, AppColors.paletteColor43, shape = RoundedCornerShape(2.dp))
            .padding(16.dp)
            ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ComposableUtil.HeightSpacer(5.dp)
        // The title and the count link share one Box, with the link aligned to the end so it sits
        // opposite the title.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Text(
                stringResource(R.string.velrito_my_writable_review),
                style = TextStyle(
                    color = AppColors.paletteColor10,
                    fontSize = 14.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily
                )
            )

            // This link uses the same event name and URL as MyReview, so both review entry points
            // are logged alike.
            Row(
                Modifier
                    .align(Alignment.CenterEnd)
                    .clickableNoRipple {
                        sendSelectEvent(context, "mlt_reviewlist_select")
                        (WebUrls.mainDomain + data.reviewPossibleUrl).openUrl(context)
                    }
                ,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The writable count is formatted from the raw string with the 999 cap, while the
                // progress bar receives the parsed integer. Example: "1,234" shows "999+" here,
                // but the bar uses 1234.
                Text(formatCountOver999(data.reviewPossibleCount) + stringResource(R.string.velrito_coupon_crry), modifier = Modifier.paddingForApi(), color = AppColors.paletteColor10, fontSize = 16.dpToSp())
                ComposableUtil.WidthSpacer(4.dp)
                Image(painter = painterResource(R.drawable.common_accordion_arrow), contentDescription = null)
            }
        }
        ComposableUtil.HeightSpacer(15.dp)
        // Both counts are parsed integers from the caller, so unparsable strings count as 0 in the
        // ratio.
        LinearProgressBar(reviewPossibleCount, reviewCount)
        ComposableUtil.HeightSpacer(8.dp)

        // As in the summary row, the intrinsic height bounds the fillMaxHeight divider in this
        // footer.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
        ) {
            ComposableUtil.OvalCircle(10, AppColors.paletteColor10)
            ComposableUtil.WidthSpacer(7.dp)

            // With no written reviews, the footer keeps only the dot and, if present, the helped
            // section.
            if (reviewCount > 0) {
                Text(
                    buildAnnotatedString {
                        append(stringResource(R.string.velrito_my_written_review))
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            // The integer is turned back into a string, so this cap can only show
                            // "9,999+" or the plain number without commas.
                            append(formatCountOver9999(reviewCount.toString()))
                        }
                        append(stringResource(R.string.velrito_coupon_crry))
                    },
                    style = TextStyle(color = AppColors.paletteColor10, fontSize = 12.dpToSp(), fontFamily = AppFonts.fontFamily)
                )
            }
            // The comparison uses the formatted text, so "999+" or any non-"0" string keeps the
            // section visible.
            if (reviewHelpCount != "0") {
                ComposableUtil.WidthSpacer(6.dp)
                VerticalDivider()
                ComposableUtil.WidthSpacer(6.dp)
                Text(
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(reviewHelpCount)
                        }
                        append(stringResource(R.string.velrito_helped))
                    },

                    color = AppColors.paletteColor39, fontSize = 11.dpToSp()
                )
            }
        }
    }
}

/**
 * Draws a 1dp full-height rule; it needs a parent with bounded height, which both callers supply
 * via IntrinsicSize.Max.
 */
@Composable
fun VerticalDivider() {
    androidx.compose.material3.VerticalDivider(
        modifier = Modifier.fillMaxHeight(),
        thickness = 1.dp,
        color = AppColors.paletteColor58,
    )
}



/**
 * Builds and sends a Firebase select-content event whose type and group are fixed, so callers
 * supply only the content name that identifies the tapped item.
 */
private fun sendSelectEvent(
    context: Context,
    contentName: String
) {
    LotteScreenFA.Builder()
        .setContextForBuilder(context)
        .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
        .setContentType("mlt_myhistory")
        .setContentName(contentName)
        .setContentGroup("나의쇼핑")
        .build()
        .sendFirebaseEvent()
}

// Null or empty counts show "0"; unparsable ones are shown as given.
private fun formatCountOver9999(number: String?): String = number?.takeIf { it.isNotEmpty() }?.let {
    // Commas are removed before parsing, and the cap is inclusive: "9,999" becomes "9,999+" while
    // "9,998" is shown as given. The return leaves the whole function, so the "0" fallback runs
    // only for null or empty input.
    return if (runCatching { it.replace(",", "").toInt() }.getOrDefault(0) >= 9999) "9,999+" else "$it"
} ?: run {
    "0"
}

// Null or empty counts show "0"; unparsable ones are shown as given.
private fun formatCountOver999(number: String?): String = number?.takeIf { it.isNotEmpty() }?.let {
    // Same scheme as the 9999 variant with a lower inclusive cap: "999" shows "999+" and "998"
    // shows "998", and an unparsable text counts as 0 and so is returned unchanged.
    return if (runCatching { it.replace(",", "").toInt() }.getOrDefault(0) >= 999) "999+" else "$it"
} ?: run {
    "0"
}
