/*
 * Renders a horizontally scrolling row of category best-seller product cards on the search main
 * screen. It logs a promotion-view analytics event when the data composes and a select event on
 * each tap. NowBestProduct draws nothing unless the CategoryBest data and its item list are
 * present and non-empty. Each card shows a cropped image with age and alcohol handling, an
 * optional sale-wait overlay, the brand and name, a price chosen by formatPrice with a
 * bundle-aware unit, and flags. A tap records the area code, reports the selection through
 * trackSelect, then builds Mover.Params and opens the product detail landing, reusing formatPrice
 * and isBundle so the landing gets the same price and sale type the card shows.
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
import app.util.AppColors
import app.util.AppHelpers
import app.util.ComposableUtil.CharWrapAnnotatedText
import app.util.DateUtils
import app.util.SpanUtils
import app.util.clickableNoRipple
import app.util.spUnit
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.search.data.SearchMain
import link.LinkType

@Composable
fun NowBestProduct(
    categoryBestItems: SearchMain.CategoryBest?,
    searchMainCallbacks: SearchMainCallbacks
) {
    // A null categoryBestItems or a null or empty itemList emits nothing at all, not even the
    // title or spacers, so the whole section collapses.
    categoryBestItems?.let { data ->
        data.categoryBestList?.itemList?.takeIf { it.isNotEmpty() }?.let {
            // The context is read here in composable scope because the click lambda and the effect
            // below cannot read CompositionLocals themselves.
            val context = LocalContext.current

            // Keyed on data, so the view event is sent when the section first composes and again
            // only when a CategoryBest that is not equal to the previous key arrives; plain
            // recompositions do not resend it.
            LaunchedEffect(data) {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setContentType("scm_bestproduct")
                    setContentName("scm_product_view")
                }.build().sendFirebaseEvent()
            }

            Spacer(modifier = Modifier.height(27.dp))
            // A null title is drawn as empty text, so the spacing around it stays the same.
            SearchMainTitle(Modifier.padding(start = 16.dp), data.title ?: "")
            Spacer(modifier = Modifier.height(10.dp))

            // The 16dp spacers at both ends are separate items, so the edge padding scrolls with
            // the cards instead of clipping them.
            LazyRow(
                modifier = Modifier,
                content = {
                    item {
                        Spacer(modifier = Modifier.size(16.dp))
                    }
                    data.categoryBestList?.itemList?.forEachIndexed  { index, bestItem ->
                        item {
                            // The 12dp gap sits at the start of every card after the first, which
                            // spaces the cards without adding an extra gap before the first card
                            // or after the last one.
                            if (index > 0) {
                                Spacer(modifier = Modifier.size(12.dp))
                            }
                            // Every card has a fixed width of 104dp, which matches the image box
                            // below.
                            Column(
                                modifier = Modifier
                                    .width(104.dp)
                                    .padding(horizontal = 0.dp, vertical = 0.dp)
                                    .clickableNoRipple {
                                        // The area code is stored before tracking and navigation
                                        // run, and an empty string is stored when the list has
                                        // none.
                                        AppHelpers.setAreaCode(context, data.categoryBestList?.areaCode ?: "")

                                        // The index is 0-based here, and trackSelect turns it into
                                        // a 1-based slot.
                                        trackSelect(
                                            ctx = context,
                                            item = bestItem,
                                            idx = index,
                                            total = data.categoryBestList?.itemList?.size ?: 0
                                        )

                                        val params =
                                            Mover.Params(context, LinkType.PRODUCT_DETAIL).apply {
                                                sitmNo = bestItem.sItemId
                                                spdNo = bestItem.goodsNo
                                                pdNo = bestItem.pdId
                                                mallNo = searchMainCallbacks.mallNo
                                                imageUrl = bestItem.imgUrl ?: ""
                                                transitionAnimation = true
                                                dpInfwCd = data.categoryBestList?.dpInfwCd
                                                // formatPrice always returns the decimal string of
                                                // an Int, so toLong parses it. The landing gets the
                                                // same benefit-first price that the card displays.
                                                salesPrice = formatPrice(bestItem).toLong()
                                                brdNm = bestItem.brandName
                                                dispPdNm = bestItem.goodsName
                                                // The sale type is set only for bundles. Other items
                                                // keep whatever default Mover.Params has.
                                                if (isBundle(bestItem)) {
                                                    slTypCd = "BNDL"
                                                }
                                            }
                                        Mover.openLanding(params)
                                    },
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The children stack in order: the image, then a full-size tint
                                // layer, then the sale-wait overlay on top when it applies.
                                Box(modifier = Modifier.size(104.dp, 108.dp), contentAlignment = Alignment.TopStart) {
                                    PolicyAsyncImage(
                                        url = bestItem.imgUrl ?: "",
                                        color = colorResource(id = R.color.product_dim),
                                        // only 19+ items stay hidden, and only for users who are not adults
                                        isAdult = when {
                                            // For example, a non-adult user with ageLimitCode "19"
                                            // gets false, while codes such as "15" or a missing
                                            // code give true.
                                            searchMainCallbacks.isAdult -> true
                                            bestItem.ageLimitCode.isNullOrEmpty() -> true
                                            else -> bestItem.ageLimitCode != "19"
                                        },
                                        isTinting = bestItem.alcoholYn == "Y",
                                        scale = ContentScale.Crop
                                    )

                                    // This tint layer is drawn over every card image, whatever the
                                    // item's state.
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(AppColors.paletteColor12)
                                    )

                                    // The overlay appears only when slWtYn is exactly "Y" and the
                                    // sale start time is still in the future.
                                    if (bestItem.slWtYn == "Y"
                                        && DateUtils.isFutureDateTime(bestItem.spdSaleStartDate)) {
                                        // The start timestamp is reformatted from the server
                                        // pattern into a short month, day and time pattern. A null
                                        // value is passed as an empty string.
                                        val saleStartDate = DateUtils.convertPattern(
                                            "yyyy-MM-dd HH:mm:ss",
                                            "MM월 dd일 HH:mm",
                                            bestItem.spdSaleStartDate ?: ""
                                        )

                                        Box(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .background(AppColors.paletteColor14),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // The resource string is a format pattern, and the
                                            // converted start time is placed into it.
                                            Text(
                                                text = String.format(
                                                    context.getString(R.string.dp_module_product_salewait_filter_title_short),
                                                    saleStartDate
                                                ),
                                                color = AppColors.paletteColor69,
                                                fontSize = 12.spUnit,
                                                fontWeight = FontWeight.Bold,
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                    }
                                }

                                Spacer(modifier = Modifier.size(9.dp))
                                // The brand and its trailing space share the bold span, so the
                                // goods name starts in normal weight right after it. With no
                                // brand, only the name is shown.
                                val pdNm = buildAnnotatedString {
                                    if (!bestItem.brandName.isNullOrEmpty()) {
                                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                            append(bestItem.brandName)
                                            append(" ")
                                        }
                                    }
                                    append(bestItem.goodsName)
                                }
                                // The accessibility text is the plain brand and name followed by
                                // the button suffix string, so screen readers announce the card as
                                // a button.
                                val description = pdNm.text + stringResource(id = R.string.tts_button)
                                // The text is 92dp wide, narrower than the 104dp card, and is cut
                                // with an ellipsis after two lines.
                                CharWrapAnnotatedText(
                                    text = pdNm,
                                    modifier = Modifier
                                        .width(92.dp)
                                        .semantics { contentDescription = description },
                                    color = AppColors.paletteColor10,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    fontSize = 13.spUnit
                                )

                                Spacer(modifier = Modifier.size(4.dp))
                                Row(
                                    modifier = Modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // This uses the same precedence as the landing price and is
                                    // grouped for display by SpanUtils.formatNumber.
                                    Text(
                                        text = SpanUtils.formatNumber(formatPrice(bestItem)),
                                        color = AppColors.paletteColor10,
                                        fontSize = 13.spUnit,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Spacer(modifier = Modifier.width(1.dp))
                                    // Bundles get their own unit string, decided by the same
                                    // isBundle check that sets the landing sale type.
                                    Text(
                                        text = stringResource(
                                            id = if (isBundle(bestItem)) R.string.bundle_price_unit else R.string.price_unit
                                        ),
                                        modifier = Modifier.align(Alignment.CenterVertically),
                                        color = AppColors.paletteColor10,
                                        fontSize = 11.spUnit
                                    )
                                }

                                Spacer(modifier = Modifier.height(8.dp))
                                // Flags come from additionalInfo and sit 8dp below the price row.
                                FlagItems(bestItem.additionalInfo)
                            }
                        }
                    }
                    item {
                        Spacer(modifier = Modifier.size(16.dp))
                    }
                }
            )
        }
    }
}

/**
 * Picks the price to show, in the order benefitPrice2, then benefitPrice1, then salePrice, using
 * the first that is positive. Null, non-numeric or out-of-Int-range strings count as 0, and a null
 * item gives "0". For example, benefit2 "0", benefit1 "8900" and sale "10000" give "8900".
 */
private fun formatPrice(item: SearchMain.CategoryBest.CategoryBestList.CategoryBestItem?): String {
    item?.let {
        val benefitPrice1 = it.benefitPrice1?.toIntOrNull() ?: 0
        val benefitPrice2 = it.benefitPrice2?.toIntOrNull() ?: 0
        val price = it.salePrice?.toIntOrNull() ?: 0

        // If neither benefit price is positive, salePrice is returned as parsed, even when it is
        // 0.
        val priceNumber: Int = when {
            benefitPrice2 > 0 -> benefitPrice2
            benefitPrice1 > 0 -> benefitPrice1
            else -> price
        }

        return priceNumber.toString()
    }
    return "0"
}

/**
 * Sends a select-content analytics event for a tapped card. The creative slot is the 1-based
 * position over the list size, so idx 2 of 10 becomes "3/10". pdId fills both the creative name
 * and the product number, and the group, type, area and location values are fixed for this
 * section.
 */
private fun trackSelect(ctx: Context, item: SearchMain.CategoryBest.CategoryBestList.CategoryBestItem, idx: Int, total: Int) {
    LotteScreenFA.Builder().also {
        it.setContextForBuilder(ctx)
        it.setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)

        it.setContentGroup("검색홈")
        it.setCreativeName(item.pdId)
        // If total falls back to 0, the slot reads as position over 0.
        it.setCreativeSlot("${idx + 1}/${total}")
        it.setPdNo(item.pdId)
        it.setPdNm(item.goodsName)
        it.setSpdNo(item.spdId)
        it.setSitmNo(item.sItemId)

        it.setContentType("scm_bestproduct")
        it.setContentName("scm_product_select")
        it.setDpInfwCd("SCM")
        it.setAreaCode("BES5001")
        it.setLocationId("SCM^BES5001")
    }.build().sendFirebaseEvent()
}

/**
 * Returns true only for a non-null item whose bundleYn is exactly "Y". A null value, "N" or
 * lowercase "y" all count as not a bundle.
 */
private fun isBundle(item: SearchMain.CategoryBest.CategoryBestList.CategoryBestItem?): Boolean {
    if (item == null || item.bundleYn != "Y") {
        return false
    }
    return true
}
