/*
 * Shows a horizontally scrolling row of fixed-size asset cards, one per asset group, and does
 * nothing when the list is null or empty. VelriToAssetScreen picks a card for each item by
 * assetType: VelriToAssetJoin for mb_emjoin and mb_emlogin, VelriToAsset for every other type.
 * Both cards build the same modifier chain. A tap logs a select event and then opens mainUrl, and
 * an impression hook logs a view event. VelriToAsset draws an image or the asset name at the top,
 * then either fullText or a formatted amount with a unit, followed by an arrow.
 */
package velrito.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.link.UrlUtils
import app.util.AppColors
import app.util.SpanUtils
import app.util.WidthSpacer
import app.util.clickableNoRipple
import app.util.ComposableUtil.contentDescription
import app.util.dpToSp
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.impressionOf
import com.renlavel.on.velrito.LotteScreenLogger
import com.renlavel.on.velrito.VelriToData

/**
 * Both card composables use these sizes, so every card in the row has the same 130 by 76 dp frame.
 */
val CardWidth = 130.dp
val CardHeight = 76.dp
@Composable
fun VelriToAsset(item: VelriToData.VelriToAssetGroup) {

    // The context is read during composition because the click and impression lambdas, and the
    // semantics block below, run later and need it for logging, opening URLs and reading strings.
    val context = LocalContext.current
    // The padding comes after the size, so content gets 108 by 52 dp (130 - 12 - 10 and 76 - 12 -
    // 12); the 106 dp image below fits in that width.
    val innerModifier = Modifier
        .background(AppColors.paletteColor69)
        .size(CardWidth, CardHeight)
        .padding(start = 12.dp, top = 12.dp, end = 10.dp, bottom = 12.dp)
        .clickableNoRipple {
            val gaSelectContent = item.gaSelectContent
            // A null gaSelectContent is sent as an empty string, and the event is logged before
            // the URL is opened.
            LotteScreenLogger.sendEvent(context, "mlt_profile", gaSelectContent ?: "")
            UrlUtils.openUrl(item.mainUrl, context)
        }
        .impressionOf(key = item.hashCode()
        ) {
            val gaViewContent = item.gaViewContent ?: ""
            // The comparison ignores case, so "n" and "N" both count as not joined. In that case
            // the logged label is "-"; otherwise it is fullText, or "" when fullText is null.
            val description = if (item.joinYn.equals("N", ignoreCase = true)) {
                "-"
            } else {
                item.fullText ?: ""
            }
            LotteScreenLogger.sendEvent(
                context, "mlt_profile", gaViewContent, description,
                LotteScreenFA.EventType.EVENT_VIEW_CONTENT
            )
        }

    // Children of this Box all start at the top-left and overlap, so the lower rows use 30 dp of
    // top padding to sit below the 20 dp title image or text.
    Box(modifier = innerModifier, contentAlignment = Alignment.TopStart) {
        val imageUrl = item.imageUrl
        if (!imageUrl.isNullOrEmpty()) {
            // Despite its name, this value is the image's content description, not a URL. Known
            // types map to string resources, and the mb_obreto text also depends on joinYn. Any
            // other type uses assetName as it is.
            val ttsImgUrl = when (item.assetType) {
                "mb_obreto" -> {
                    if (item.joinYn.equals("N", ignoreCase = true))
                        stringResource(id = R.string.tts_obreto_move)
                    else
                        stringResource(id = R.string.tts_obreto)
                }
                "mb_oners" -> stringResource(id = R.string.tts_oners)
                "mb_onandtheclub" -> stringResource(id = R.string.tts_onandtheclub)
                else -> item.assetName
            }
            //단품 이미지
            AsyncImage(
                model = imageUrl,
                contentDescription = ttsImgUrl,
                modifier = Modifier.size(width = 106.dp, height = 20.dp)
            )
        } else {
            //단품 텍스트
            Text(
                text = item.assetName ?: "",
                modifier = Modifier.contentDescription("${item.assetName ?: ""}"),
                color = AppColors.paletteColor10,
                fontSize = 14.dpToSp(),
                maxLines = 1
            )
        }
        // Cards that are not joined show fullText in place of an amount. The weight on the text
        // keeps the arrow at the end, and a long text is cut to one line.
        if (item.joinYn.equals("N", ignoreCase = true)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = item.fullText ?: "", modifier = Modifier.weight(1f),
                    color = AppColors.paletteColor10, fontSize = 16.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
                Image(painter = painterResource(id = R.drawable.velrito_arrow_right),
                    contentDescription = null, modifier = Modifier.size(12.dp))
            }
        } else {
            // The point unit is read once so that both amount branches compare their label against
            // the same string.
            val ttsPointUnit = stringResource(id = R.string.velrito_point_unit)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // With no assetPoint the card shows assetCount. The unit is then price_unit for
                // mb_mmoney and the coupon unit for any other type.
                if (item.assetPoint.isNullOrEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = SpanUtils.formatNumber(item.assetCount),
                            color = AppColors.paletteColor10, fontSize = 16.dpToSp(),
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )
                        WidthSpacer(width = 4.dp)

                        val ttsImgUrl = when {
                            item.assetType == "mb_mmoney" -> stringResource(id = R.string.price_unit)
                            !item.assetPoint.isNullOrEmpty() -> ttsPointUnit
                            else -> stringResource(id = R.string.velrito_coupon_crry)
                        }
                        // semantics(false) does not merge descendants. The description is replaced
                        // with tts_point only when the shown label equals the point unit string.
                        Text(
                            text = ttsImgUrl,
                            modifier = Modifier.semantics(false) {
                                if (ttsImgUrl == ttsPointUnit) {  // 포인트일 때
                                    contentDescription = context.getString(R.string.tts_point)
                                }
                            },
                            color = AppColors.paletteColor10, fontSize = 13.dpToSp(),
                            maxLines = 1
                        )
                    }
                } else {
                    // This branch is reached only when assetPoint is not empty, so formatNumber
                    // receives assetPoint.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = SpanUtils.formatNumber(item.assetPoint?.ifEmpty { item.assetCount }),
                            color = AppColors.paletteColor10, fontSize = 16.dpToSp(),
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )
                        WidthSpacer(width = 4.dp)

                        // The unit here is price_unit for mb_mmoney and otherwise the point unit.
                        // The point unit gets the tts_point description in the Text below.
                        val assetType = when {
                            item.assetType == "mb_mmoney" -> stringResource(id = R.string.price_unit)
                            !item.assetPoint.isNullOrEmpty() -> ttsPointUnit
                            else -> stringResource(id = R.string.velrito_coupon_crry)
                        }
                        Text(
                            text = assetType, color = AppColors.paletteColor10,
                            fontSize = 13.dpToSp(),
                            maxLines = 1,
                            modifier = Modifier.semantics(false) {
                                if (assetType == ttsPointUnit) {  // 포인트일 때
                                    contentDescription = context.getString(R.string.tts_point)
                                }
                            })
                    }
                }
                // The weighted spacer takes the width left after the amount row, which pushes the
                // arrow to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Image(painter = painterResource(id = R.drawable.velrito_arrow_right),
                    contentDescription = null, modifier = Modifier.size(12.dp))
            }
        }
    }
}

/**
 * Uses the same frame, click and impression behaviour as VelriToAsset. It shows only the bold
 * assetName with fullText and an arrow below it, with no image and no amount.
 */
@Composable
fun VelriToAssetJoin(item: VelriToData.VelriToAssetGroup) {

    val context = LocalContext.current
    val innerModifier = Modifier
        .background(AppColors.paletteColor69)
        .size(CardWidth, CardHeight)
        .padding(start = 12.dp, top = 12.dp, end = 10.dp, bottom = 12.dp)
        .clickableNoRipple {
            val gaSelectContent = item.gaSelectContent
            LotteScreenLogger.sendEvent(context, "mlt_profile", gaSelectContent ?: "")
            UrlUtils.openUrl(item.mainUrl, context)
        }
        .impressionOf(key = item.hashCode()
        ) {
            val gaViewContent = item.gaViewContent
            // Unlike VelriToAsset, this impression log sends no label.
            LotteScreenLogger.sendEvent(
                context, "mlt_profile", gaViewContent ?: "",
                faEventType = LotteScreenFA.EventType.EVENT_VIEW_CONTENT
            )
        }

    Box(modifier = innerModifier, contentAlignment = Alignment.TopStart) {
        Text(
            text = item.assetName ?: "",
            color = AppColors.paletteColor10, fontSize = 15.dpToSp(),
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
        // A top padding of 32 dp places this row below the 15 sp title, which overlaps it in the
        // Box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weight lets fullText take the width left by the 12 dp arrow, and a long text is
            // cut to one line.
            Text(
                text = item.fullText ?: "", modifier = Modifier.weight(1f),
                color = AppColors.paletteColor10, fontSize = 13.dpToSp(),
                maxLines = 1
            )
            Image(painter = painterResource(id = R.drawable.velrito_arrow_right),
                contentDescription = null, modifier = Modifier.size(12.dp))
        }
    }
}

/**
 * The list is nullable and defaults to null. In that case, or when the list is empty, the function
 * returns before composing anything.
 */
@Composable
fun VelriToAssetScreen(
    list: List<VelriToData.VelriToAssetGroup>? = null,
) {
    if (list.isNullOrEmpty()) {
        return
    }

    // The row's 10 dp start padding adds to the 6 dp spacer that each item emits before its card.
    LazyRow(modifier = Modifier.fillMaxWidth().background(
        AppColors.paletteColor65).padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)) {
        // Each group becomes one lazy item, added in list order without a key.
        list.forEachIndexed { index, group ->
            item {
                WidthSpacer(width = 6.dp)
                // Only mb_emjoin and mb_emlogin use the join card; every other type, including
                // unknown ones, uses VelriToAsset.
                when (group.assetType) {
                    "mb_emjoin", "mb_emlogin" -> VelriToAssetJoin(group)
                    else -> VelriToAsset(group)
                }
                // Only the last item gets a trailing 16 dp spacer. In a one-item list, index 0
                // equals lastIndex 0, so that single item gets both spacers.
                if (index == list.lastIndex) {
                    WidthSpacer(width = 16.dp)
                }
            }
        }
    }
}
