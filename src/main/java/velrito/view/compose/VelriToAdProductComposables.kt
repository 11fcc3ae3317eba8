/*
 * Renders a horizontally scrolling carousel of ad products under a title row. It reports the area
 * view, each product's impression and each click through the logger and the callbacks carried on
 * the ad data. The view-model overload reads the ad info from observed LiveData and passes it to
 * the data overload. That overload lays out one fixed-width card per product: image with overlays,
 * name, price, review line and flags. Flags go through FlagItems, which filters and caps them and
 * calls splitFlagRows to pack them into rows before FlagItem draws each chip.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.impressionOf
import com.renlavel.on.velrito.LotteScreenLogger
import app.velrito.main.VelriToMainViewModel
import com.renlavel.on.retrofit.model.VelriToExtraData
import com.renlavel.on.retrofit.model.SearchRawProductItem
import app.list.nullIfEmpty
import app.list.isPositive
import app.list.reviewLabel
import app.list.formatCappedCount
import app.util.AppColors
import app.util.ComposableUtil
import app.util.ComposableUtil.clickableNoRipple
import app.util.ComposableUtil.ttsDescription
import app.util.ComposableUtil.ttsHidden
import coil.compose.AsyncImage
import product.display.ProductNavigation
import search.composable.PolicyAsyncImage

// Packs flags into at most maxRows rows, each holding up to maxCharsPerRow characters (an icon counts as 2).
private fun splitFlagRows(
    source: List<SearchRawProductItem.AdditionalInfo>,
    maxCharsPerRow: Int,
    maxRows: Int
): List<List<SearchRawProductItem.AdditionalInfo>> {
    // Finished rows are collected here, while bucket holds the row still being filled and charCnt
    // holds its width, counting the single-character gaps between items.
    val rows = mutableListOf<List<SearchRawProductItem.AdditionalInfo>>()
    var bucket = mutableListOf<SearchRawProductItem.AdditionalInfo>()
    var charCnt = 0

    source.forEach { item ->
        val nameLen = item.name?.length ?: 0
        val hasUrl = !item.url.isNullOrBlank()
        // Each item's width is its name length plus 2 when it has a non-blank url. For example, a
        // 4-letter name with an icon weighs 6, and a null name without one weighs 0.
        val itemCharCnt = nameLen + (if (hasUrl) 2 else 0)

        // The first item of a row is always accepted, even if it alone is wider than
        // maxCharsPerRow, so an over-long flag still gets its own row instead of looping or
        // vanishing.
        if (bucket.isEmpty()) {
            bucket.add(item)
            charCnt = itemCharCnt
        } else {
            // The added 1 is the gap before the new item. With maxCharsPerRow 13, a row of width 6
            // can take an item of width 6 (6+1+6=13) but not one of width 7 (14).
            val nextCount = charCnt + 1 + itemCharCnt
            if (nextCount <= maxCharsPerRow) {
                bucket.add(item)
                charCnt = nextCount
            } else {
                // When the row limit is already reached, the function returns at once. The full
                // bucket and every remaining source item are dropped, not carried over.
                if (rows.size >= maxRows) return rows
                rows.add(bucket)
                bucket = mutableListOf(item)
                charCnt = itemCharCnt
            }
        }
    }

    // The last partial row is kept only if there is still room under maxRows; an empty source
    // yields an empty list.
    if (bucket.isNotEmpty() && rows.size < maxRows) {
        rows.add(bucket)
    }
    return rows
}

@Composable
private fun FlagItem(ai: SearchRawProductItem.AdditionalInfo) {
    Row(
        modifier = Modifier
            .background(AppColors.paletteColor58)
            .height(20.dp)
            .border(1.dp, color = Color.Transparent)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only when nullIfEmpty returns a value for the url; otherwise the chip
        // shows text alone.
        ai.url.nullIfEmpty()?.let { imageUrl ->
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.Fit
            )
        }
        ComposableUtil.CharWrapText(
            ai.name ?: "",
            fontSize = ComposableUtil.dpToSp(11),
            color = AppColors.paletteColor10,
            fontWeight = FontWeight(400),
            maxLines = 1
        )
    }
}

@Composable
fun FlagItems(list: List<SearchRawProductItem.AdditionalInfo>? = null) {
    // A null list returns before anything is emitted, and flags with a null or empty name are
    // dropped so they never take a slot or width.
    val nonEmptyList = list?.filter { !it.name.isNullOrEmpty() } ?: return
    if (nonEmptyList.isEmpty()) return

    // At most two flags are shown per product, whatever the list length.
    val flagItemList = nonEmptyList.take(2)
    if (flagItemList.isEmpty()) return

    // With 13 characters per row and 2 rows, two flags either share one row or take one row each.
    // For example, widths 4 and 10 give 4+1+10=15, which is over 13, so they split into two rows
    // and nothing is dropped.
    val rows = splitFlagRows(flagItemList, 13, 2)

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        rows.forEach { row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                row.forEach { item -> FlagItem(item) }
            }
        }
    }
}

@Composable
fun VelriToAdProduct(data: VelriToExtraData.Data.AdInfo, mallNo: String) {
    if (data.adProductList.isNullOrEmpty()) return

    val ctx = LocalContext.current
    // The scroll state is remembered across recompositions so the carousel keeps its position
    // while the same list is shown.
    val rowScrollState = rememberScrollState()

    // The effect is keyed on the list, so a different product list restarts it and scrolls the
    // carousel back to the first item.
    LaunchedEffect(data.adProductList) {
        rowScrollState.scrollTo(0)
    }

    // The area-view event is tied to impressionOf with the ad data's hash as key, so a different
    // data value gives a different key.
    Column(
        modifier = Modifier
            .padding(top = 40.dp)
            .impressionOf(
                key = data.hashCode()
            ) { LotteScreenLogger.sendEvent(ctx, "mlt_mlcad", "mlt_area_view", faEventType = LotteScreenFA.EventType.EVENT_VIEW_CONTENT) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.adTitle ?: "",
                modifier = Modifier.weight(1f),
                fontSize = ComposableUtil.dpToSp(20),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = stringResource(R.string.label_ad),
                modifier = Modifier.semantics {
                    // The visible ad label gets its own spoken description from a separate string.
                    contentDescription = ctx.getString(R.string.tts_ad)
                },
                color = AppColors.paletteColor49,
                fontSize = ComposableUtil.dpToSp(10)
            )
        }

        ComposableUtil.HeightSpacer(24.dp)

        Row(
            modifier = Modifier.horizontalScroll(rowScrollState),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A 16dp spacer before every card gives equal left padding and gaps; the extra spacer
            // after the last card mirrors the left edge.
            data.adProductList.forEachIndexed { idx, product ->
                Spacer(Modifier.width(16.dp))

                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .width(128.dp)
                        .impressionOf(
                            key = product.hashCode(),
                            visibleRatio = 10.0
                        ) {
                            // The impression URL is sent only while the product's
                            // isSendAdImpressionUrl flag is false. It gets uiType and a 1-based
                            // rank appended, so the card at index 0 reports presentRank=1.
                            if (!product.isSendAdImpressionUrl) {
                                // The product itself is passed along with the URL to
                                // requestAdImpCall.
                                data.requestAdImpCall?.invoke("${product.adImpressionUrl}&uiType=Carousel&presentRank=${idx + 1}", product)
                            }
                        }
                        .clickableNoRipple(
                            onClick = {
                                LotteScreenLogger.sendEvent(ctx, "mlt_mlcad", "mlt_item_select")
                                data.requestAdClickCall?.invoke("${product.adClickIdUrl}&redirectYn=false")
                                ProductNavigation.openProductDetail(product, ctx)
                            }
                        )
                ) {
                    // The square image box stacks its layers in order: the product image, a
                    // full-size tint spacer, then the optional sold-out overlay on top.
                    Box(
                        modifier = Modifier.size(128.dp, 128.dp),  // 128*128(1:1)
                        contentAlignment = Alignment.TopStart
                    ) {
                        val productImageUrl = product.imgUrl ?: ""

                        PolicyAsyncImage(
                            url = productImageUrl,
                            color = colorResource(R.color.product_dim),
                            isAdult = !(!data.isAdult && !product.ageLmtCd.isNullOrEmpty() && product.ageLmtCd == "19"),
                            isTinting = product.alcoYn == "Y",
                            scale = ContentScale.Crop
                        )

                        Spacer(
                            Modifier
                                .fillMaxSize()
                                .background(AppColors.paletteColor12)
                        )

                        // The dim overlay and its centered text appear only when slWtYn is "Y" and
                        // slWtText is non-empty; a "Y" flag with no text shows no overlay.
                        if (product.slWtYn == "Y") {
                            if (!product.slWtText.isNullOrEmpty()) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(AppColors.paletteColor99),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = product.slWtText ?: "",
                                        fontSize = ComposableUtil.dpToSp(12),
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        color = AppColors.paletteColor136
                                    )


                                }
                            }
                        }
                    }

                    Spacer(Modifier.size(16.dp))

                    // 상품명
                    val annotatedString = buildAnnotatedString {
                        // The brand is bold and carries its own trailing space inside the bold
                        // span, so the product name that follows is separated from it without a
                        // leading space.
                        if (!product.brdNm.isNullOrEmpty()) {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(product.brdNm)
                                append(" ")
                            }
                        }
                        append(product.spdNm)
                    }
                    // The name block fills the 128dp card width and is cut to two lines with an
                    // ellipsis.
                    ComposableUtil.CharWrapAnnotatedText(
                        text = annotatedString,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.paletteColor10,
                        fontSize = ComposableUtil.dpToSp(13),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    Spacer(Modifier.size(8.dp))

                    // 상품가격
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        // The discount text and its 2dp gap appear only when nullIfEmpty returns a
                        // value for discountRate. Its spoken description prefixes the discount
                        // string to the rate.
                        product.discountRate.nullIfEmpty()?.let { discountRate ->
                            Text(
                                text = discountRate,
                                modifier = Modifier
                                    .ttsDescription(ctx.getString(R.string.tts_product_discount_percent) + discountRate)
                                    .alignByBaseline(),
                                color = AppColors.paletteColor18,
                                fontSize = ComposableUtil.dpToSp(14),
                                fontWeight = FontWeight.Bold
                            )

                            Spacer(Modifier.width(2.dp))
                        }
                        // A null price renders as an empty string, but the unit text after it is
                        // still shown.
                        Text(
                            text = product.price ?: "",
                            modifier = Modifier.alignByBaseline(),
                            color = AppColors.paletteColor10,
                            fontSize = ComposableUtil.dpToSp(14),
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.width(1.dp))
                        Text(
                            text = if (product.isBundleProduct == true) {
                                stringResource(R.string.bundle_price_unit)
                            } else {
                                stringResource(R.string.price_unit)
                            },
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .ttsHidden()
                                .alignByBaseline(),
                            color = AppColors.paletteColor10,
                            fontSize = ComposableUtil.dpToSp(12)
                        )
                    }

                    // 리뷰평점, 수
                    val productReviewScore = product.productReviewScore
                    val productReviewCount = product.productReviewCount
                    // The whole review line, including its top spacer, depends on isPositive for
                    // the count; the score alone never shows it.
                    val isReviewVisible = productReviewCount.isPositive
                    // This check matches FlagItems' name filter, so the 8dp spacer is not added
                    // above a flag area that would draw nothing.
                    val isFlagVisible = (product.additionalInfo?.any { !it.name.isNullOrEmpty() } ?: false)
                    if (isReviewVisible) {
                        Spacer(Modifier.size(8.dp))
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.common_icon_star_2_full),
                                contentDescription = null,
                                modifier = Modifier.size(15.dp)
                            )
                            ComposableUtil.WidthSpacer(2.dp)
                            Text(
                                text = productReviewScore.toString(),
                                modifier = Modifier.alignByBaseline(),
                                color = AppColors.paletteColor10,
                                fontSize = ComposableUtil.dpToSp(13),
                                fontWeight = FontWeight.Bold
                            )

                            // A 1dp-wide, 12dp-high bar with 8dp on each side separates the score
                            // from the count.
                            Spacer(
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .width(1.dp)
                                    .height(12.dp)
                                    .background(AppColors.paletteColor52)
                            )

                            // The count is passed through formatCappedCount with 10000 and then
                            // reviewLabel before display.
                            Text(
                                text = productReviewCount
                                    .formatCappedCount(10000)
                                    .reviewLabel(),
                                modifier = Modifier.alignByBaseline(),
                                color = AppColors.paletteColor10,
                                fontSize = ComposableUtil.dpToSp(13)
                            )
                        }
                    }

                    // 상품 플래그
                    if (isFlagVisible) {
                        Spacer(Modifier.size(8.dp))
                        FlagItems(product.additionalInfo)
                    }
                }

                // 마지막 상품 우측 여백
                if (idx == data.adProductList.lastIndex) {
                    Spacer(Modifier.width(16.dp))
                }
            }
        }
    }
}

@Composable
fun VelriToAdProduct(
    viewModel: VelriToMainViewModel,
) {
    // Observing the LiveData as state makes this composable recompose on each new emission; it
    // starts as null until a value arrives.
    val extraDataLiveData by viewModel.extraDataLiveData.observeAsState()

    // Nothing is shown until the extra data, its data and its adInfo are all non-null.
    val adInfo = extraDataLiveData?.data?.adInfo ?: return

    // The current mall number is read from the view model's mainProperty on each recomposition and
    // passed with the ad info.
    VelriToAdProduct(
        data = adInfo,
        mallNo = viewModel.mainProperty.readCurrentMallNo()
    )
}
