/*
 * Renders a horizontally scrolling row of recently viewed product cards on the search main screen
 * and sends analytics events for it. RecentlyWatchProduct draws the section only when the item
 * list has entries, and reports a view-promotion event for the model. Each card's tap handler
 * first stores the area code, then logs a select event through trackProductSelect and
 * sendSelectContentLog, and last opens the product detail landing with params taken from the item.
 * isBundleSpecial drives both the sales type code on those params and which price unit string the
 * card shows.
 */
package search.composable

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import link.LinkType
import app.util.AppColors
import app.util.AppHelpers
import app.util.ComposableUtil
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.search.data.SearchMain

/**
 * Draws a top spacer, a title, then the LazyRow of cards, all into the caller's layout with no
 * wrapping container.
 */
@Composable
fun RecentlyWatchProduct(
    recentlyWatchProductItem: SearchMain.RecentlyWatchProduct?,
    callbacks: SearchMainCallbacks
) {
    // The return comes before any spacer, title or effect is composed, so a null model, null data,
    // null list or empty list leaves the section and its view event out entirely.
    if (recentlyWatchProductItem == null || recentlyWatchProductItem.data?.itemList.isNullOrEmpty()) {
        return
    }
    val context = LocalContext.current
    // The effect is keyed on the model, so the view event fires on first composition and again
    // only when a non-equal model arrives, not on every recomposition.
    LaunchedEffect(recentlyWatchProductItem) {
        LotteScreenFA.Builder()
            .setContextForBuilder(context)
            .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            .setContentType("scm_recentproduct")
            .setContentName("scm_product_view")
            .build().sendFirebaseEvent()
    }
    Spacer(modifier = Modifier.height(27.dp))
    SearchMainTitle(
        modifier = Modifier.padding(start = 16.dp),
        title = recentlyWatchProductItem.title ?: ""
    )
    Spacer(modifier = Modifier.height(10.dp))

    // Row items are a 16dp leading spacer, one item per product and a 16dp trailing spacer, so
    // three products give five lazy items.
    LazyRow(
        modifier = Modifier,
        content = {
            item {
                Spacer(modifier = Modifier.width(16.dp))
            }
            recentlyWatchProductItem.data?.itemList?.forEachIndexed { index, item ->
                item {
                    // Only cards after the first get the 12dp gap, so the first card follows the
                    // leading 16dp spacer directly.
                    if (index > 0) {
                        Spacer(modifier = Modifier.size(12.dp))
                    }
                    // Each card is 104dp wide and reacts to taps without a ripple; the click
                    // lambda captures the card's index and item.
                    Column(
                        modifier = ComposableUtil
                            .clickableNoRipple(Modifier.width(104.dp).padding()) {
                                // The top-of-function check already ensured data and itemList are
                                // non-null, which the !! here rely on; a null areaCode is stored
                                // as an empty string.
                                AppHelpers.setAreaCode(context, recentlyWatchProductItem.data!!.areaCode ?: "")
                                // The full list size is passed so the logged slot reads, for
                                // example, "3/10" for the card at index 2 of ten.
                                trackProductSelect(context, item, index, recentlyWatchProductItem.data!!.itemList!!.size)
                                Mover.openLanding(
                                    Mover.Params(context, LinkType.PRODUCT_DETAIL).apply {
                                        sitmNo = item.sitmNo
                                        spdNo = item.spdNo
                                        pdNo = item.pdNo
                                        mallNo = callbacks.mallNo
                                        imageUrl = item.thumbnailImageUrl ?: ""
                                        transitionAnimation = true
                                        dpInfwCd = recentlyWatchProductItem.data!!.dpInfwCd
                                        // A price such as "12,900" becomes 12900; a null price
                                        // yields null, and text that still fails toLong after
                                        // removing commas also yields null instead of throwing
                                        // inside the click handler.
                                        salesPrice = runCatching {
                                            item.price?.replace(",", "")?.toLong()
                                        }.getOrNull()
                                        brdNm = item.brdNm
                                        dispPdNm = item.spdNm
                                        // Bundle items get the "BNDL" sales type; other items
                                        // leave it at whatever Params holds by default.
                                        if (item.isBundleSpecial()) {
                                            setSlTypCd("BNDL")
                                        }
                                    }
                                )
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Layers stack in order inside the 104 by 108dp box: image, full-size dim
                        // layer, then the optional text overlay. The image gets isAdult true when
                        // the callbacks flag is set, the item has no age code, or the code is
                        // anything but "19", so only "19" items for unflagged viewers pass false.
                        Box(
                            modifier = Modifier.size(104.dp, 108.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            //상품이미지
                            PolicyAsyncImage(
                                url = item.thumbnailImageUrl ?: "",
                                color = colorResource(R.color.product_dim),
                                isAdult = callbacks.isAdult || item.ageLmtCd.isNullOrEmpty() || item.ageLmtCd != "19",
                                isTinting = item.alcoYn == "Y",
                                scale = ContentScale.Crop
                            )
                            // This dim layer is drawn over every image, whether or not the overlay
                            // below appears.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color = AppColors.paletteColor12)
                            )
                            //slWtText overlay
                            if (item.slWtYn == "Y" && item.slWtText.isNullOrEmpty().not())
                                // The overlay appears only when slWtYn is "Y" and slWtText is
                                // non-empty, adding a second background over the dimmed image with
                                // the text centered.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(color = AppColors.paletteColor14),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = item.slWtText ?: "",
                                        color = AppColors.paletteColor69,
                                        fontSize = ComposableUtil.dpToSp(12),
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )
                                }
                        }
                        Spacer(modifier = Modifier.size(9.dp))
                        // The label is the brand in bold plus one space, then spdNm; with an empty
                        // or null brand only the name remains.
                        val tmp = buildAnnotatedString {
                            if (item.brdNm.isNullOrEmpty().not()) {
                                withStyle(
                                    style = SpanStyle(
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append(item.brdNm)
                                    append(" ")
                                }
                            }
                            append(item.spdNm)
                        }
                        // The plain label text and the tts_button string are joined with no
                        // separator to form the spoken description.
                        val description = tmp.toString() + stringResource(R.string.tts_button)
                        // At 92dp the label is narrower than the 104dp card and is cut to two
                        // lines with an ellipsis.
                        ComposableUtil.CharWrapAnnotatedText(
                            text = tmp,
                            modifier = Modifier.width(92.dp).semantics {
                                contentDescription = description
                            },
                            color = AppColors.paletteColor10,
                            fontSize = ComposableUtil.dpToSp(13),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        // Price text, falling back to empty when null, is followed by a 1dp gap
                        // and a smaller unit label centered vertically against it.
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = item.price ?: "",
                                color = AppColors.paletteColor10,
                                fontSize = ComposableUtil.dpToSp(13),
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.width(1.dp))
                            // The unit string follows isBundleSpecial, so bundle items show
                            // bundle_price_unit and all others price_unit.
                            Text(
                                text = stringResource(
                                    when (item.isBundleSpecial()) {
                                        true -> R.string.bundle_price_unit
                                        else -> R.string.price_unit
                                    }
                                ),
                                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                                color = AppColors.paletteColor10,
                                fontSize = ComposableUtil.dpToSp(11)
                            )
                        }
                        // The flag row is built from the item's converted additional info below
                        // the price.
                        Spacer(modifier = Modifier.height(8.dp))
                        //FlagItem
                        FlagItems(item.convertAdditionalInfo())
                    }
                }
            }
            item {
                Spacer(modifier = Modifier.width(16.dp))
            }
        })
}

/**
 * Forwards its arguments unchanged to sendSelectContentLog, renaming size to itemSize.
 */
fun trackProductSelect(
    context: Context,
    item: SearchMain.RecentlyWatchProduct.Data.Item,
    index: Int,
    size: Int
) {
    sendSelectContentLog(
        context = context,
        item = item,
        index = index,
        itemSize = size
    )
}

/**
 * Returns true only when the receiver is non-null and bndlSpdYn is exactly true; a null item or
 * null flag gives false.
 */
fun SearchMain.RecentlyWatchProduct.Data.Item?.isBundleSpecial(): Boolean =
    this?.bndlSpdYn == true

fun sendSelectContentLog(
    context: Context,
    item: SearchMain.RecentlyWatchProduct.Data.Item,
    index: Int,
    itemSize: Int
) {
    // The creative slot is 1-based, so index 0 in a list of 4 logs "1/4". The dpInfwCd, area code
    // and location id here are fixed literals, unlike the landing params and AppHelpers call,
    // which use values from the data.
    LotteScreenFA.Builder()
        .setContextForBuilder(context)
        .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
        .setContentGroup("검색홈")
        .setCreativeName(item.pdNo)
        .setCreativeSlot("${index + 1}/${itemSize}")
        .setPdNo(item.pdNo)
        .setPdNm(item.pdNm)
        .setSpdNo(item.spdNo)
        .setSitmNo(item.sitmNo)
        .setContentType("scm_recentproduct")
        .setContentName("scm_product_select")
        .setDpInfwCd("SCM")
        .setAreaCode("BES5002")
        .setLocationId("SCM^BES5002")
        .build().sendFirebaseEvent()
}
