/*
 * Draws the Compose title headers for module lists. The lower-case wrappers take values already
 * pulled out of a TitleEntity and forward them to capitalised composables. Most of those stack a
 * 24 dp gap, a title row and an optional sub-title inside the shared card modifier. Several attach
 * impression callbacks that send Firebase events through LotteScreenFA, and some rows open a web
 * landing through Mover when tapped. Helper functions build AnnotatedStrings that colour or
 * embolden keywords, and parseColorOrDefault turns server colour strings into Compose colours,
 * falling back to palette colours.
 */
package app.ui.viewholder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import link.LinkType
import app.list.nullIfEmpty
import app.util.AppColors
import app.util.ComposableUtil
import app.util.ComposableUtil.clickableNoRipple
import app.util.ComposableUtil.contentDescription
import app.util.SpanUtils
import util.unboxBoolean
import util.unboxInt
import com.renlavel.on.util.getLimitedTextWithEllipsize
import coil.compose.AsyncImage
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.impressionOf
import com.renlavel.on.mover.Mover

/**
 * Passes the entity on so TitleMainBoldSubLeft can choose a module-specific background and decide
 * whether to log impressions.
 */
@Composable
fun titleMainBoldSubLeft(data: TitleEntity, mainTitle: String, subTitle: String) {
    TitleMainBoldSubLeft(entity = data, mainTitle = mainTitle, subTitle = subTitle)
}

/**
 * mainTitleTextColor arrives as the highlight colour, but ProductIconTabTwoHalfTitle applies it to
 * the whole title, and the keywords are only emboldened.
 */
@Composable
fun productIconTabTwoHalfTitle(
    mainTitle: String,
    highlightKeyword: List<String>?,
    mainTitleTextColor: String?,
    subTitle: String,
    moverTitle: String,
    moverTitleEmphasisList: List<String>,
    homeMoveParam: String?,
) {
    // Nothing is drawn when homeMoveParam is null; the mover text links to it.
    homeMoveParam?.let { homeMoveParam ->
        ProductIconTabTwoHalfTitle(
            mainTitle = mainTitle,
            mainTitleHighlightText = highlightKeyword.orEmpty(),
            mainTitleHighlightColor = mainTitleTextColor,
            subTitle = subTitle,
            moreText = moverTitle,
            highlightWord = moverTitleEmphasisList,
            landingUrl = homeMoveParam,
        )
    }
}


/**
 * A pass-through wrapper. A mainTitleBoldYN of "Y" is what makes MainTitleText semi-bold; any
 * other value, including the empty default, gives normal weight.
 */
@Composable
fun styleTitleMainSub(
    data : TitleEntity,
    mainTitle: String,
    mainTitleTextColor: String?,
    mainTitleBoldYN: String,
    subTitle: String,
    flagText: String,
) {
    StyleTitleMainSub(data, mainTitle, mainTitleTextColor, mainTitleBoldYN, subTitle, flagText)
}

@Composable
fun productTwohalfTitle(
    data: TitleEntity,
    mainTitle: String,
    subTitle: String,
) {
    ProductTwohalfTitle(data, mainTitle, subTitle)
}


@Composable
fun productTwohalfRefreshTitle(
    data: TitleEntity,
    mainTitle: String,
    titleEmphasisList: List<String>,
    mainTitleTextColor: String?,
    subTitle: String,
) {
    ProductTwohalfRefreshTitle(data, mainTitle, titleEmphasisList, mainTitleTextColor, subTitle)
}

@Composable
fun productTabTwohalfSwipeRefreshTitle(
    titleAlign: String,
    mainTitle: String,
    mainTitleTextColor: String?,
    subTitle: String,
    flagText: String,
) {
    ProductTabTwohalfx2SwipeRefreshTitle(titleAlign, mainTitle, mainTitleTextColor, subTitle, flagText)
}


@Composable
fun ProductInfinityTitle(
    data: TitleEntity,
    mainTitle: String?,
    landingUrl: String,
    subTitle: String?,
    flagText: String,
) {
    // The info tooltip is offered only when a main title exists and the module allows tooltips.
    val isPopupEnabled = mainTitle != null && data.module.isTooltipAble
    // No icon URL is passed, so the icon slot stays empty. The tooltip text is loaded from
    // resources only when the popup is enabled, and the warning icon is drawn only when that text
    // is present.
    ProductInfinityIconTitle(
        entity = data,
        mainTitle = mainTitle.orEmpty(),
        iconUrl = null,
        subTitle = subTitle,
        tooltipContent = if (isPopupEnabled) stringResource(R.string.title_tooltip_disclaimer) else null,
    )
}

/**
 * A fixed header whose texts come from string resources. It pads only horizontally, so the only
 * vertical space is the 24 dp gap above the title.
 */
@Composable
fun DBCateBestTitle() {
    val title = stringResource(R.string.catebest_title)
    val subTitle = stringResource(R.string.catebest_subtitle)

    Column(
        modifier = Modifier
            .background(AppColors.paletteColor69)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ModuleHeightSpace(24)
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MainTitleText(title, boldFlag = "Y")
        }

        SubTitleText(subTitle)
    }
}

/**
 * Returns before composing anything when the flag is blank, so callers may pass empty strings.
 * Otherwise the text goes through getLimitedTextWithEllipsize(4) and stays on one line.
 */
@Composable
private fun RowScope.FlagTitleText(flagText: String) {
    if (flagText.isBlank()) return
    Text(
        modifier = Modifier,
        text = flagText.getLimitedTextWithEllipsize(4),
        color = AppColors.paletteColor52,
        fontSize = ComposableUtil.dpToSp(10),
        maxLines = 1,
    )
}

/**
 * A text-and-arrow link. The row is tappable and impression-tracked only when the entity's
 * allViewType is "LNK". A tap logs a select-promotion event and then opens titleItem.landingUrl as
 * a web view landing, and the impression callback logs a view-promotion event. Otherwise the row
 * is plain text.
 */
@Composable
private fun RowScope.FlagTitleTextProductTwohalfTitle(
    context: Context,
    entity: TitleEntity? = null,
    flagText: String
) {
    if (flagText.isBlank()) return

    val titleItem = entity?.titleItem

    val clickModifier =
        if (titleItem != null && titleItem.allViewType == "LNK") {
            Modifier
                .clickableNoRipple {
                    logPromotionEvent(
                        context, entity,
                        LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                    )
                    val params = Mover.Params(context, LinkType.WEBVIEW)
                    params.webUrl = titleItem.landingUrl
                    Mover.openLanding(params)
                }
                .impressionOf(entity.hashCode().unboxInt()) {
                    logPromotionEvent(context, entity)
                }
        } else {
            Modifier
        }

    Row(
        modifier = clickModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = flagText.getLimitedTextWithEllipsize(4),
            color = AppColors.paletteColor38,
            fontSize = ComposableUtil.dpToSp(13),
            maxLines = 1,
        )

        Spacer(modifier = Modifier.width(2.dp))

        Image(
            painter = painterResource(id = R.drawable.ic_common_morebtn_page_arrow_1_normal_white),
            contentDescription = ""
        )
    }
}


/**
 * Unlike the other headers, this one has no top gap and no horizontal padding, allows two title
 * lines, and uses sub-title size 16 with 8 dp above it instead of 14 and 4.
 */
@Composable
fun KeywordProductTwoTitle(mainTitle: String, subTitle: String) {
    Column(
        modifier = Modifier
            .background(AppColors.paletteColor69)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MainTitleText(
                mainTitle = mainTitle, boldFlag = "Y", maxLines = 2
            )
        }

        SubTitleText(subTitle, 16, 8)
    }
}

/**
 * Must sit in a Row. weight(1f) gives the title the width left after its siblings, such as the
 * flag, and the 16 dp end padding keeps them apart. A boldFlag of "Y" means semi-bold; anything
 * else, null included, means normal. A null colour becomes an empty string, which fails to parse
 * and falls back to paletteColor10.
 */
@Composable
private fun RowScope.MainTitleText(
    mainTitle: String,
    mainTitleColor: String? = null,
    boldFlag: String?,
    maxLines: Int = 1
) {

    val weight = if (boldFlag == "Y") FontWeight.SemiBold.weight else FontWeight.Normal.weight

    val color = parseColorOrDefault(mainTitleColor.orEmpty())

    Text(
        modifier = Modifier
            .weight(1f)
            .padding(end = 16.dp),
        text = mainTitle,
        color = color,
        fontSize = ComposableUtil.dpToSp(20),
        overflow = TextOverflow.Ellipsis,
        fontWeight = FontWeight(weight),
        maxLines = maxLines,
    )
}

/**
 * Same layout as MainTitleText, fixed to one line. The colour applies to the whole string, and the
 * boldness comes only from the SpanStyles inside mainTitle.
 */
@Composable
private fun RowScope.MainTitleTextHighlightBold(mainTitle: AnnotatedString, mainTitleColor: String?) {
    Text(
        modifier = Modifier
            .weight(1f)
            .padding(end = 16.dp),
        text = mainTitle,
        color = parseColorOrDefault(mainTitleColor.orEmpty()),
        fontSize = ComposableUtil.dpToSp(20),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * The whole title is semi-bold in paletteColor10. Span colours added by buildHighlightedText take
 * precedence over this base colour for the matched keywords.
 */
@Composable
private fun RowScope.MainTitleTextHighlightColor(mainTitle: AnnotatedString) {
    Text(
        modifier = Modifier
            .weight(1f)
            .padding(end = 16.dp),
        text = mainTitle,
        color = AppColors.paletteColor10,
        fontSize = ComposableUtil.dpToSp(20),
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun ModuleHeightSpace(height: Int) {
    Spacer(modifier = Modifier.height(height.dp))
}

/**
 * Only the first entry of list is passed to SpanUtils.boldHighlight; a null or empty list passes
 * an empty string. The label is a fixed 81 dp wide and end-aligned, so longer text is cut with an
 * ellipsis. width sets the gap before the arrow icon, 0 dp by default.
 */
@Composable
private fun MoreText(
    modifier: Modifier = Modifier,
    text: String,
    list: List<String>?,
    width: Int = 0
) {
    val textString = list?.getOrNull(0).orEmpty()
    val string = SpanUtils.boldHighlight(text, textString)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ComposableUtil.CharWrapAnnotatedText(
            text = string,
            modifier = Modifier.width(81.dp),
            color = AppColors.paletteColor38,
            fontSize = ComposableUtil.dpToSp(13),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.width(width.dp))

        Image(
            painter = painterResource(id = R.drawable.ic_common_morebtn_page_arrow_1_normal_white),
            contentDescription = ""
        )
    }

}

/**
 * The text is capped at 230 dp wide. The close icon is the only action, and what it does is left
 * to onClick; ProductInfinityIconTitle uses it to close its dropdown.
 */
@Composable
fun PopupTooltip(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .shadow(elevation = 4.dp, shape = RoundedCornerShape(8.dp))
            .background(AppColors.paletteColor69, RoundedCornerShape(8.dp))
            .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = text,
                modifier = Modifier.widthIn(max = 230.dp),
                color = AppColors.paletteColor38,
                fontSize = ComposableUtil.dpToSp(13),
                lineHeight = ComposableUtil.dpToSp(18),
            )

            Image(
                painter = painterResource(R.drawable.close_popup),
                contentDescription = stringResource(R.string.tts_close_text),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(16.dp)
                    .clickableNoRipple { onClick() },
            )
        }
    }
}

/**
 * A blank sub-title draws nothing, so no top padding is added either. The text also serves as its
 * own accessibility description.
 */
@Composable
private fun ColumnScope.SubTitleText(subTitle: String, textSize: Int = 14, padding: Int = 4) {
    if (subTitle.isBlank()) return
    Text(
        modifier = Modifier
            .padding(top = padding.dp)
            .contentDescription(subTitle),
        text = subTitle,
        color = AppColors.paletteColor10,
        fontSize = ComposableUtil.dpToSp(textSize),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Sends a view-promotion event with the module data and, when present, the content data of the
 * first txt item. A null entity sends nothing.
 */
private fun logViewPromotion(context: Context, entity: TitleEntity?) {
    entity?.let {
        LotteScreenFA.Builder()
            .setContextForBuilder(context)
            .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            .setModuleJsonObj(entity.moduleAnalysisJsonData)
            .setContentJsonObj(entity.compositeDatum?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData)
            .setShowModuleImpression(entity.showModuleImpression.unboxBoolean())
            .build()
            .sendFirebaseEvent()
    }
}

/**
 * Adds creative_name to a deepCopy so the entity's own moduleAnalysisJsonData stays unchanged;
 * otherwise every later event from this entity would carry the added property. When that data is
 * null, no module object is set. The default is a view-promotion event; the tap handler passes
 * select-promotion.
 */
private fun logPromotionEvent(
    context: Context,
    entity: TitleEntity?,
    eventType: LotteScreenFA.EventType = LotteScreenFA.EventType.EVENT_VIEW_PROMOTION
) {
    entity?.let {
        LotteScreenFA.Builder()
            .setContextForBuilder(context)
            .setEventType(eventType)
            .setModuleJsonObj(entity.moduleAnalysisJsonData?.deepCopy()?.apply {
                addProperty("creative_name", "ETC_전체보기")
            })
            .build()
            .sendFirebaseEvent()
    }
}

/**
 * Like logViewPromotion, but without content data.
 */
private fun logModuleImpression(context: Context, entity: TitleEntity?) {
    entity?.let {
        LotteScreenFA.Builder()
            .setContextForBuilder(context)
            .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            .setModuleJsonObj(entity.moduleAnalysisJsonData)
            .setShowModuleImpression(entity.showModuleImpression.unboxBoolean())
            .build()
            .sendFirebaseEvent()
    }
}

/**
 * Matches sequentially. Each word is searched only from the end of the previous match, so words
 * must be listed in text order; a word that is not found is skipped and leaves the cursor where it
 * was. For example, with "summer sale now" and ["sale", "summer"], "sale" is found at 7 and
 * coloured, the cursor moves to 11, and "summer" is not found after it, so only "sale" is
 * coloured. A null or unparsable colour falls back to paletteColor27.
 */
fun buildHighlightedText(
    fullText: String,
    highlightWords: List<String>,
    highlightColor: String?
): AnnotatedString {
    val parsedHighlightColor = parseColorOrDefault(highlightColor.orEmpty(), false)
    val builder = AnnotatedString.Builder()
    var startIndex = 0

    for (word in highlightWords) {
        val index = fullText.indexOf(word, startIndex)
        if (index != -1) {
            builder.append(fullText.substring(startIndex, index))

            builder.withStyle(style = SpanStyle(color = parsedHighlightColor)) {
                append(word)
            }

            startIndex = index + word.length
        }
    }
    // Appends the rest of the text after the last match. When nothing matched, startIndex is still
    // 0 and the whole text is copied unstyled; an empty fullText yields an empty string.
    if (startIndex < fullText.length) {
        builder.append(fullText.substring(startIndex))
    }

    return builder.toAnnotatedString()
}

/**
 * Uses the same sequential matching as buildHighlightedText, but marks matches semi-bold instead
 * of coloured.
 */
fun buildBoldHighlightedText(
    fullText: String,
    highlightWords: List<String>,
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    var startIndex = 0

    for (word in highlightWords) {
        val index = fullText.indexOf(word, startIndex)
        if (index != -1) {
            builder.append(fullText.substring(startIndex, index))

            builder.withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                append(word)
            }

            startIndex = index + word.length
        }
    }
    if (startIndex < fullText.length) {
        builder.append(fullText.substring(startIndex))
    }

    return builder.toAnnotatedString()
}

/**
 * android.graphics.Color.parseColor throws on empty or malformed strings, and runCatching turns
 * that into a fallback: paletteColor10 by default, or paletteColor27 when isDefault is false.
 */
private fun parseColorOrDefault(color: String, isDefault: Boolean = true): Color {
    return runCatching { Color(android.graphics.Color.parseColor(color)) }.getOrElse {
        if (isDefault) AppColors.paletteColor10 else AppColors.paletteColor27
    }
}

/**
 * The background comes before the padding, so the padded margin is filled with paletteColor69 too.
 * The padding is 16 dp on the sides and 8 dp at the top and bottom.
 */
private fun Modifier.applyCardModifier(): Modifier = this
    .background(AppColors.paletteColor69)
    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    .fillMaxWidth()
    .wrapContentHeight()


/**
 * A header with a bold-highlighted title and an optional tappable more-label. It logs no
 * impressions.
 */
@Composable
fun ProductIconTabTwoHalfTitle(
    mainTitle: String,
    mainTitleHighlightText: List<String>,
    mainTitleHighlightColor: String?,
    subTitle: String,
    moreText: String?,
    highlightWord: List<String>?,
    landingUrl: String? = null,
) {
    val styledMainTitle = buildBoldHighlightedText(mainTitle, mainTitleHighlightText)

    val context = LocalContext.current
    Column(
        modifier = Modifier.applyCardModifier(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ModuleHeightSpace(24)
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MainTitleTextHighlightBold(styledMainTitle, mainTitleHighlightColor)
            // With no more-text, the end of the row is held by a 93 dp spacer instead of the link.
            if (moreText.isNullOrBlank()) {
                Spacer(modifier = Modifier.width(93.dp))
            } else {
                MoreText(
                    modifier = Modifier.clickableNoRipple {
                        // A tap does nothing when landingUrl is null or empty; otherwise the URL
                        // opens as a web view landing.
                        if (!landingUrl.isNullOrEmpty()) {
                            val params = Mover.Params(context, LinkType.WEBVIEW)
                            params.webUrl = landingUrl
                            Mover.openLanding(params)
                        }
                    },
                    text = moreText,
                    list = highlightWord
                )

            }

        }
        SubTitleText(subTitle)
        ModuleHeightSpace(8)
    }
}

/**
 * The first row pushes the optional icon to the far end with a weighted spacer. The second row
 * shows the sub-title in the same large semi-bold style, followed by the warning icon when
 * tooltipContent is not blank.
 */
@Composable
fun ProductInfinityIconTitle(
    entity: TitleEntity? = null,
    mainTitle: String,
    iconUrl: String?,
    subTitle: String?,
    tooltipContent: String?
) {
    val context = LocalContext.current
    // Holds whether the tooltip dropdown is open. It survives recomposition, the warning icon
    // toggles it, and a dismiss request or the tooltip's close icon clears it.
    var flag by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .applyCardModifier()
            .impressionOf(entity.hashCode()) {
                logModuleImpression(context, entity)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ModuleHeightSpace(24)
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier
                    .widthIn(max = 260.dp),
                text = mainTitle,
                color = AppColors.paletteColor10,
                fontSize = ComposableUtil.dpToSp(20),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.weight(1f))

            if (!iconUrl.isNullOrBlank()) {
                AsyncImage(
                    modifier = Modifier.size(width = 30.dp, height = 24.dp),
                    model = iconUrl,
                    contentDescription = "",
                )
            }
        }
        // The 4 dp gap is added only when there is a sub-title, so a header with only a title gets
        // no extra space.
        if (!subTitle.isNullOrBlank()) {
            ModuleHeightSpace(4)
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (!subTitle.isNullOrBlank()) {
                Text(
                    modifier = Modifier
                        .widthIn(max = 260.dp),
                    text = subTitle,
                    color = AppColors.paletteColor10,
                    fontSize = ComposableUtil.dpToSp(20),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            if (!tooltipContent.isNullOrBlank()) {
                Image(
                    painter = painterResource(id = R.drawable.warning),
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .clickableNoRipple {
                            flag = !flag
                        },
                    contentDescription = stringResource(id = R.string.tts_product_infinity_tooltip)
                )
            }

            // The menu is composed even without a tooltip, but flag can turn true only through the
            // warning icon, so in that case it stays closed. The transparent container leaves only
            // PopupTooltip's own card visible.
            DropdownMenu(
                modifier = Modifier.background(Color.Transparent),
                expanded = flag,
                onDismissRequest = { flag = false },
                containerColor = Color.Transparent,
                shadowElevation = 0.dp,
            ) {
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = Color.Transparent
                ) {
                    PopupTooltip(text = tooltipContent.orEmpty(), onClick = { flag = false })
                }
            }
        }
    }
}

/**
 * Any value other than "left" or "right", the empty string included, centres the header. Only
 * "left" uses the weighted MainTitleText with the flag beside it. Other alignments draw a plain
 * unweighted title with no flag, because a weighted title would span the row and keep its text at
 * the start.
 */
@Composable
fun ProductTabTwohalfx2SwipeRefreshTitle(
    titleTextAlign: String,
    mainTitle: String,
    mainTitleColor: String?,
    subTitle: String,
    flagText: String? = null,
) {
    val alignment = when (titleTextAlign) {
        "left" -> Alignment.Start
        "right" -> Alignment.End
        else -> Alignment.CenterHorizontally
    }

    val horizontalArrangement = when (titleTextAlign) {
        "left" -> Arrangement.Start
        "right" -> Arrangement.End
        else -> Arrangement.Center
    }

    Column(
        modifier = Modifier.applyCardModifier(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = alignment
    ) {
        ModuleHeightSpace(24)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            if (titleTextAlign == "left") {
                MainTitleText(mainTitle, mainTitleColor, "Y")

                FlagTitleText(flagText.orEmpty())
            } else {
                Text(
                    modifier = Modifier.contentDescription(mainTitle),
                    text = mainTitle,
                    color = parseColorOrDefault(mainTitleColor.orEmpty()),
                    fontSize = ComposableUtil.dpToSp(20),
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
            }
        }
        SubTitleText(subTitle)
    }
}

/**
 * The keywords get mainTitleHighlightColor (paletteColor27 when it cannot be parsed), and the rest
 * of the title stays paletteColor10. Impressions log a view-promotion event.
 */
@Composable
fun ProductTwohalfRefreshTitle(
    entity: TitleEntity? = null,
    mainTitle: String,
    mainTitleHighlightText: List<String>,
    mainTitleHighlightColor: String?,
    subTitle: String
) {
    val context = LocalContext.current
    val styledMainTitle =
        buildHighlightedText(mainTitle, mainTitleHighlightText, mainTitleHighlightColor)

    Column(
        modifier = Modifier
            .applyCardModifier()
            .impressionOf(entity.hashCode()) {
                logViewPromotion(context, entity)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ModuleHeightSpace(24)
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MainTitleTextHighlightColor(styledMainTitle)
        }

        SubTitleText(subTitle)
    }
}

/**
 * The flag slot gets the view_all string rather than a flag from the data; it becomes a tappable
 * link only for LNK entities. Impressions log a module impression, not a promotion.
 */
@Composable
fun ProductTwohalfTitle(
    entity: TitleEntity? = null,
    mainTitle: String,
    subTitle: String
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .applyCardModifier()
            .impressionOf(entity.hashCode()) {
                logModuleImpression(context, entity)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ModuleHeightSpace(24)
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            MainTitleText(mainTitle, boldFlag = "Y")

            FlagTitleTextProductTwohalfTitle(
                context,
                entity,
                stringResource(R.string.view_all),
            )
        }

        SubTitleText(subTitle)
    }
}

/**
 * Both the title colour and the bold flag come from the data. An 8 dp gap follows the sub-title.
 */
@Composable
fun StyleTitleMainSub(
    entity: TitleEntity? = null,
    mainTitle: String,
    mainTitleColor: String?,
    boldFlag: String?,
    subTitle: String,
    flagText: String
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .applyCardModifier()
            .impressionOf(entity.hashCode()) {
                logViewPromotion(context, entity)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ModuleHeightSpace(24)

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            MainTitleText(mainTitle, mainTitleColor, boldFlag)

            FlagTitleText(flagText)
        }

        SubTitleText(subTitle)
        ModuleHeightSpace(8)
    }
}

/**
 * For product_style_title_twohalf modules, the card uses the module's bgColor when it is present,
 * parsed with the paletteColor10 fallback, and logs no impression. Every other module gets the
 * standard card and a view-promotion impression.
 */
@Composable
fun TitleMainBoldSubLeft(entity: TitleEntity? = null, mainTitle: String, subTitle: String) {
    val context = LocalContext.current

    val modifier = if (entity?.moduleId == "product_style_title_twohalf") {
        val bgColor = entity.moduleAttr?.bgColor.nullIfEmpty()

        if (bgColor != null) {
            Modifier
                .background(parseColorOrDefault(bgColor))
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        } else {
            Modifier.applyCardModifier()
        }
    } else {
        Modifier
            .applyCardModifier()
            .impressionOf(entity.hashCode()) {
                logViewPromotion(context, entity)
            }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ModuleHeightSpace(24)

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MainTitleText(mainTitle, boldFlag = "Y")

            // The ad label appears only for that same module id, and only when isShowAdFlag
            // unboxes to true.
            if (entity?.moduleId == "product_style_title_twohalf" && entity.isShowAdFlag.unboxBoolean()) {
                FlagTitleText(stringResource(R.string.label_ad))
            }
        }

        SubTitleText(subTitle)
    }
}
