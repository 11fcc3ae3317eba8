/*
 * Draws a delivery-status section: a dashboard header with state counts, then up to ten order and
 * claim rows, then a "more" button when rows were cut off. VelriToDeliveryStatus is the entry
 * point. It draws nothing when both lists are null or empty, and otherwise places the dashboard
 * above the item list in a padded column. Every click handler here logs an analytics event first,
 * through logVelriToEvent directly or via logOrderCountEvent and trackOrderCountSelect, and only
 * then calls UrlUtils.openUrl. Item rows and the more button also log a view event on impression.
 * Nullable text fields fall back to empty strings through orEmpty.
 */
package velrito.view.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.AppColors
import app.util.AppColors.paletteColor10
import app.util.AppColors.paletteColor112
import app.util.AppColors.paletteColor122
import app.util.AppColors.paletteColor34
import app.util.AppColors.paletteColor38
import app.util.AppColors.paletteColor43
import app.util.AppColors.paletteColor56
import app.util.AppColors.paletteColor58
import app.util.AppColors.paletteColor67
import app.util.AppColors.paletteColor69
import app.util.CharWrapText
import app.util.HeightSpacer
import app.util.WidthSpacer
import app.util.ComposableUtil.clearAndSetContentDescription
import app.util.clickableNoRipple
import app.util.dpToSp
import util.unboxInt
import app.webview.WebUrls.INSTANCE as WebUrls
import app.link.UrlUtils
import coil.compose.AsyncImage
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.impressionOf
import com.renlavel.on.analytics.impressionOfKey
import com.renlavel.on.velrito.logVelriToEvent
import com.renlavel.on.velrito.VelriToData

/**
 * Lays out three blocks in order: a header row with title, subtitle and a right-aligned link, a
 * row of counts built from odDvInfo, and a bordered row of counts built from odCnclXrtnInfo. The
 * ColumnScope receiver only lets it be called inside a Column. A null deliveryData leaves the
 * texts empty and both count rows without children, but every spacer is still drawn.
 */
@Composable
fun ColumnScope.VelriToDeliveryDashboard(
    deliveryData: VelriToData.OrderDashBoard?
) {
    // Read once during composition, because the click lambdas below run outside composition and
    // cannot read LocalContext themselves.
    val context = LocalContext.current
    HeightSpacer(36.dp)
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = deliveryData?.dashBoardTitle.orEmpty(),
            fontSize = 20.dpToSp,
            fontWeight = FontWeight.Bold,
            color = paletteColor10,
        )
        WidthSpacer(5.dp)
        Text(
            text = deliveryData?.dashBoardSubTitle.orEmpty(),
            fontSize = 16.dpToSp,
            color = paletteColor122,
        )
        // Weight 1f takes all remaining width, which pushes the link row to the end edge whatever
        // the title lengths are.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.clickableNoRipple {
                // Logs with gaSelectContent, or an empty string when the dashboard or field is
                // null, before opening dashBoardDetailUrl. The URL is passed to openUrl as-is,
                // even when it is null.
                logOrderCountEvent(
                    context = context,
                    gaSelectContent = deliveryData?.gaSelectContent.orEmpty()
                )
                UrlUtils.openUrl(
                    urlString = deliveryData?.dashBoardDetailUrl,
                    context = context,
                )
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CharWrapText(
                text = "전체보기",
                fontSize = 14.dpToSp,
                color = paletteColor122,
            )
            WidthSpacer(4.dp)
            Image(
                painter = painterResource(R.drawable.pc_product_arrow_right_black_small),
                contentDescription = null,
            )
        }
    }
    HeightSpacer(28.dp)
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        // Each entry gets weight 1f, so all entries share the row width evenly. Each column is
        // made into a single accessibility node whose text is built from the title and count
        // string, so TalkBack reads one phrase per entry instead of two separate texts.
        deliveryData?.odDvInfo?.forEachIndexed { index, item ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickableNoRipple {
                        logOrderCountEvent(
                            context = context,
                            gaSelectContent = item?.gaSelectContent.orEmpty()
                        )
                        UrlUtils.openUrl(
                            urlString = item?.linkUrl,
                            context = context,
                        )
                    }
                    .clearAndSetContentDescription(
                        text = context.getString(
                            R.string.tts_velrito_order_state_count,
                            item?.title,
                            item?.cnt.unboxInt().toString()
                        )
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The count is highlighted when it is positive. For example, cnt 3 uses
                // paletteColor148, while 0 uses paletteColor10.
                Text(
                    text = item?.cnt.unboxInt().toString(),
                    fontSize = 18.dpToSp,
                    fontWeight = FontWeight.Bold,
                    color = if (item?.cnt.unboxInt() > 0) AppColors.paletteColor148 else AppColors.paletteColor10,
                )
                HeightSpacer(15.dp)
                Text(
                    text = item?.title.orEmpty(),
                    fontSize = 13.dpToSp,
                    color = paletteColor122,
                    maxLines = 1,
                )
            }
            // An arrow follows the entries at index 0 through 3. With exactly five entries, this
            // puts one arrow between each adjacent pair and none after the fifth.
            if (index < 4) {
                Image(
                    painter = painterResource(R.drawable.pc_product_arrow_right_gray_small),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 3.dp),
                )
            }
        }
    }

    HeightSpacer(15.dp)
    // The background and border come before the vertical padding, so the fill and the outline also
    // cover the 17dp padding above and below the entries.
    Row(
        modifier = Modifier
            .background(paletteColor67)
            .border(1.dp, paletteColor43, shape = RoundedCornerShape(2.dp))
            .padding(vertical = 17.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Uses the same pattern as the row above: log the entry's gaSelectContent, open its
        // linkUrl, and read the entry as one accessibility phrase. Here the title comes first and
        // the count second.
        deliveryData?.odCnclXrtnInfo?.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickableNoRipple {
                        logOrderCountEvent(
                            context = context,
                            gaSelectContent = item?.gaSelectContent.orEmpty()
                        )
                        UrlUtils.openUrl(
                            urlString = item?.linkUrl,
                            context = context,
                        )
                    }
                    .clearAndSetContentDescription(
                        text = context.getString(
                            R.string.tts_velrito_order_state_count,
                            item?.title,
                            item?.cnt.unboxInt().toString()
                        )
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                CharWrapText(
                    text = item?.title.orEmpty(),
                    fontSize = 14.dpToSp,
                    color = paletteColor122,
                )
                WidthSpacer(10.dp)
                // Counts of exactly 0 use paletteColor38 and any other value uses paletteColor112,
                // so 0 looks muted while 2 stands out.
                CharWrapText(
                    text = item?.cnt.unboxInt().toString(),
                    fontSize = 14.dpToSp,
                    fontWeight = FontWeight.Bold,
                    color = if (item?.cnt.unboxInt() == 0) paletteColor38 else paletteColor112,
                )
            }
            // A 1dp by 15dp divider follows index 0 and index 1 only. Three entries therefore get
            // two dividers, one between each pair.
            if (index < 2) {
                Spacer(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .width(1.dp)
                        .height(15.dp)
                        .background(paletteColor56)
                )
            }
        }
    }
}

/**
 * Draws one card. The thumbnail sits at the top start, a bordered badge at the top end, and a text
 * column is offset to the right of the image. A tap logs a "mlt_personal" select event with both
 * GA strings and then opens iUrl. Showing the card logs the same strings as EVENT_VIEW_CONTENT
 * through impressionOf, keyed by data.hashCode().
 */
@Composable
fun VelriToDeliveryItem(data: VelriToData.DeliveryStatusItem) {
    val context = LocalContext.current
    // Chooses between the two text layouts below. When iPdOdTypCd is exactly "05", the card shows
    // the name with a count suffix and the extra step text. Any other value, including null, shows
    // the name, iItmNm and iHdcNm lines.
    val isT05 = data.iPdOdTypCd == "05"

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .clickableNoRipple {
                logVelriToEvent(
                    context,
                    "mlt_personal",
                    data.iGaSelectContent.orEmpty(),
                    data.iGaStatusContent.orEmpty(),
                )
                UrlUtils.openUrl(
                    urlString = data.iUrl,
                    context = context,
                )
            }
            .impressionOf(data.hashCode()) {
                logVelriToEvent(
                    context,
                    "mlt_personal",
                    data.iGaSelectContent.orEmpty(),
                    data.iGaStatusContent.orEmpty(),
                    LotteScreenFA.EventType.EVENT_VIEW_CONTENT,
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // An 85dp square that is cropped to fill. The 3dp top padding lines its top up with the
        // badge and the text column.
        AsyncImage(
            model = data.iPdImg.orEmpty(),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 3.dp)
                .size(85.dp)
                .background(paletteColor69),
            contentScale = ContentScale.Crop,
        )
        Row(
            modifier = Modifier
                .size(width = 70.dp, height = 28.dp)
                .align(Alignment.TopEnd)
                .border(1.dp, paletteColor56, shape = RoundedCornerShape(2.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Clearing semantics with an empty description keeps this label out of accessibility
            // output. weight(1f, fill = false) lets the text shrink inside the 70dp badge without
            // forcing it to fill the whole badge.
            CharWrapText(
                text = "상세보기",
                fontSize = 12.dpToSp,
                color = paletteColor122,
                modifier = Modifier.weight(1f, fill = false).clearAndSetSemantics { contentDescription = "" },
            )
            Image(
                painter = painterResource(R.drawable.velrito_arrow_right),
                contentDescription = null,
            )
        }

        // A start padding of 95dp equals the 85dp thumbnail plus a 10dp gap, so the text never
        // overlaps the image.
        Column(
            modifier = Modifier.padding(start = 95.dp, top = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WidthSpacer(2.dp)
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                CharWrapText(
                    text = data.iOdPrgsStepNm.orEmpty(),
                    fontSize = 14.dpToSp,
                    fontWeight = FontWeight.Bold,
                    color = paletteColor10,
                )
                WidthSpacer(4.dp)
                CharWrapText(
                    text = data.iDvBgtCnts.orEmpty(),
                    fontSize = 14.dpToSp,
                    color = paletteColor122,
                )
            }
            HeightSpacer(12.dp)
            if (isT05) {
                // The total count is converted with toInt and then unboxInt. A suffix holding the
                // count is added only when the count is above 1. For example, 3 gives the name
                // followed by a suffix with 3, while 1 gives the name with a trailing space.
                val count = data.iOdTotCnt?.toInt().unboxInt()
                CharWrapText(
                    text = "${data.iPdNm.orEmpty()} ${if (count > 1) "외 ${count}건" else ""}",
                    fontSize = 13.dpToSp,
                    color = paletteColor10,
                    maxLines = 2,
                )
                HeightSpacer(6.dp)
                // Only a VelriToData.OrderList.Order gets paletteColor34 for this line. Every
                // other DeliveryStatusItem gets paletteColor122.
                CharWrapText(
                    text = data.iOdPrgsStepEtcText.orEmpty(),
                    fontSize = 12.dpToSp,
                    color = when (data) {
                        is VelriToData.OrderList.Order -> {
                            paletteColor34
                        }
                        else -> paletteColor122
                    },
                    maxLines = 1,
                )
            } else {
                CharWrapText(
                    text = data.iPdNm.orEmpty(),
                    fontSize = 13.dpToSp,
                    color = paletteColor10,
                    maxLines = 1,
                )
                HeightSpacer(6.dp)
                CharWrapText(
                    text = data.iItmNm.orEmpty(),
                    fontSize = 12.dpToSp,
                    color = paletteColor122,
                    maxLines = 1,
                )
                HeightSpacer(6.dp)
                CharWrapText(
                    text = data.iHdcNm.orEmpty(),
                    fontSize = 12.dpToSp,
                    color = paletteColor122,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Joins orders and claims with orders first, then keeps the first ten and draws each one followed
 * by a 1dp divider. Claims appear only when there are fewer than ten orders. For example, 7 orders
 * and 5 claims show all 7 orders and the first 3 claims.
 */
@Composable
fun ColumnScope.VelriToDeliveryItems(
    orderListData: VelriToData.OrderList?,
    claimListData: VelriToData.ClaimList?,
) {
    val orderList = orderListData?.list.orEmpty()
    val claimList = claimListData?.list.orEmpty()

    val displayList = (orderList + claimList).take(10)
    displayList.forEach { listItem ->
        VelriToDeliveryItem(listItem)
        Spacer(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(paletteColor58)
        )
    }
    // Counts the full list sizes, not displayList, so the more button appears exactly when items
    // were dropped by take(10). With 7 orders and 5 claims, the count is 12 and the button is
    // shown.
    val count = orderListData?.list?.size.unboxInt() + claimListData?.list?.size.unboxInt()
    if (count > 10) {
        VelriToDeliveryMore()
    }
}

/**
 * A pill-shaped button that logs the "mlt_ordercount_MORE_select" event and then opens
 * WebUrls.orderDeliveryListUrl. Its impression uses the fixed key "VelriToDeliveryMore", so the
 * view event is tied to that one key rather than to any data.
 */
@Composable
fun VelriToDeliveryMore() {
    val context = LocalContext.current
    // Modifier order sets the visible shape. The top 28dp and horizontal 16dp padding sit outside
    // the clip, fill and border, while the 16dp and 17dp padding applied later sit inside the
    // filled pill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 28.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(27.5.dp))
            .background(paletteColor69)
            .border(1.dp, paletteColor56, shape = RoundedCornerShape(27.5.dp))
            .padding(top = 16.dp, bottom = 17.dp)
            .clickableNoRipple {
                logVelriToEvent(
                    context,
                    "mlt_ordercount",
                    "mlt_ordercount_MORE_select",
                )
                UrlUtils.openUrl(
                    urlString = WebUrls.orderDeliveryListUrl,
                    context = context,
                )
            }
            .impressionOfKey("VelriToDeliveryMore") {
                logVelriToEvent(
                    context,
                    "mlt_ordercount",
                    "mlt_ordercount_MORE_view",
                    eventType = LotteScreenFA.EventType.EVENT_VIEW_CONTENT,
                )
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        CharWrapText(
            text = "주문/배송 내역 더보기",
            fontSize = 14.dpToSp,
            color = paletteColor10,
            modifier = Modifier.weight(1f, fill = false),
        )
        WidthSpacer(2.dp)
        Image(
            painter = painterResource(R.drawable.more_round_arrow),
            contentDescription = null,
        )
    }
}

/**
 * Entry point that takes the three data sources and renders the whole section inside a column with
 * 16dp horizontal padding.
 */
@Composable
fun VelriToDeliveryStatus(
    orderDashBoards: VelriToData.OrderDashBoard?,
    orderListData: VelriToData.OrderList?,
    claimListData: VelriToData.ClaimList?
) {
    // This return happens before the Column is created. When both lists are null or empty, nothing
    // is drawn, including the dashboard, even if orderDashBoards holds data.
    if (orderListData?.list.isNullOrEmpty() && claimListData?.list.isNullOrEmpty()) return
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VelriToDeliveryDashboard(orderDashBoards)
        VelriToDeliveryItems(orderListData, claimListData)
    }
}

/**
 * Logs under the "mlt_ordercount" category with the given content string, using logVelriToEvent's
 * default for every other argument.
 */
fun trackOrderCountSelect(
    context: Context,
    gaSelectContent: String,
) {
    logVelriToEvent(
        context,
        "mlt_ordercount",
        gaSelectContent,
    )
}

/**
 * Only forwards to trackOrderCountSelect with the same arguments. All three dashboard click
 * handlers go through this function.
 */
fun logOrderCountEvent(
    context: Context,
    gaSelectContent: String,
) {
    trackOrderCountSelect(
        context = context,
        gaSelectContent = gaSelectContent,
    )
}
