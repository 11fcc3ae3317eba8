/*
 * Builds styled Spannable text for Android text views by finding a substring in a string and
 * attaching size, color, bold, underline, click or indent spans to that range. Almost every
 * builder calls getChangedIndex first to get a start and end. As a result, each one styles only
 * the first occurrence of the target, or the whole text when the target is missing. The price
 * builders format the number with US grouping commas, append a unit, and size or bold the number
 * and unit parts separately. Plain-string helpers format thousands, cut text at a dot or a length,
 * and add quotes, and receiver forms forward to the top-level functions.
 */
package com.renlavel.on.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.renlavel.on.core.ui.tryOrNull
import java.text.NumberFormat
import java.util.Locale

// Falls back to the whole text when [changed] is not found
fun getChangedIndex(origin: String, changed: String): Pair<Int, Int> {
    // An empty origin yields an empty 0..0 range, so callers attach a zero-width span and nothing
    // changes.
    if (origin.isEmpty())
        return 0 to 0
    // Only the first occurrence counts, and an empty changed is found at 0, giving 0..0 and
    // styling nothing. Example: origin "Total 500" with changed "500" gives 6 to 9, while changed
    // "x" in "abc" gives 0 to 3.
    val start = origin.indexOf(changed)
    val end = if (start == -1) {
        origin.length
    } else start + changed.length
    return (if (start == -1) 0 else start) to end
}

fun getSpannedSizeText(origin: String, changed: String, sizeDp: Int, bold: Boolean = false): Spannable  {
    val builder: SpannableStringBuilder = SpannableStringBuilder(origin)
    val (start, end) = getChangedIndex(origin, changed)

    // The true flag makes sizeDp read as dip, so the pixel size follows screen density; when
    // asked, bold covers the same range.
    builder.setSpan(
        AbsoluteSizeSpan(sizeDp,true),
        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (bold) {
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}

fun getPriceText(price: String, priceUnit: String, sizeDpOfPriceUnit: Int, isPriceBold: Boolean = false, isPriceUnitBold: Boolean = false): Spannable {
    // toInt throws for text such as "1.5", "1,000" or values beyond the Int range, and when
    // tryOrNull yields null the raw price string is used unformatted. Example: "1234567" becomes
    // "1,234,567".
    val priceWithCommas = tryOrNull(NumberFormat.getNumberInstance(Locale.US)) {
        it.format(price.toInt())
    } ?: price
    val priceText = "$priceWithCommas$priceUnit"
    val builderSalePrice: SpannableStringBuilder = SpannableStringBuilder(priceText)
    // With an empty unit the range collapses to the end of the text, so the size span is empty and
    // the price bold spans the whole string. Example: "1,000" plus "USD" gives 5 to 8, so the
    // number is 0 to 5 and the unit 5 to 8.
    val (salePriceStart, salePriceEnd) = getChangedIndex(priceText, priceUnit)
        .takeIf { priceUnit.isNotEmpty() } ?: (priceText.length to priceText.length)
    builderSalePrice.setSpan(
        AbsoluteSizeSpan(sizeDpOfPriceUnit, true),
        salePriceStart,
        salePriceEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // The price part runs from 0 up to where the unit starts.
    if (isPriceBold) {
        builderSalePrice.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            salePriceStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    if (isPriceUnitBold) {
        builderSalePrice.setSpan(
            StyleSpan(Typeface.BOLD),
            salePriceStart,
            salePriceEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return builderSalePrice
}

fun getPriceText(price: Long, priceUnit: String, sizeDpOfPriceUnit: Int, isPriceBold: Boolean = false, isPriceUnitBold: Boolean = false): Spannable {
    // This overload formats the Long directly, so there is no parse step and no raw-string
    // fallback; otherwise the spans follow the String overload.
    val priceWithCommas = NumberFormat.getNumberInstance(Locale.US).format(price)
    val priceText = "$priceWithCommas$priceUnit"
    val builderSalePrice: SpannableStringBuilder = SpannableStringBuilder(priceText)
    val (salePriceStart, salePriceEnd) = getChangedIndex(priceText, priceUnit)
        .takeIf { priceUnit.isNotEmpty() } ?: (priceText.length to priceText.length)
    builderSalePrice.setSpan(
        AbsoluteSizeSpan(sizeDpOfPriceUnit, true),
        salePriceStart,
        salePriceEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    if (isPriceBold) {
        builderSalePrice.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            salePriceStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    if (isPriceUnitBold) {
        builderSalePrice.setSpan(
            StyleSpan(Typeface.BOLD),
            salePriceStart,
            salePriceEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return builderSalePrice
}

fun getSpannedColorText(origin: String, changed: String, color: Int, bold: Boolean = false): Spannable  {
    val builder: SpannableStringBuilder = SpannableStringBuilder(origin)
    val (start, end) = getChangedIndex(origin, changed)

    builder.setSpan(
        ForegroundColorSpan(color),
        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (bold) {
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}

/**
 * The two ranges are found independently in the same origin, so they may overlap, and a missing
 * target colors the whole text.
 */
fun getSpannedColorText(origin: String, changed1: String, color1: Int, changed2: String, color2: Int): Spannable {
    val builder: SpannableStringBuilder = SpannableStringBuilder(origin)
    val (start1, end1) = getChangedIndex(origin, changed1)
    val (start2, end2) = getChangedIndex(origin, changed2)

    builder.setSpan(
        ForegroundColorSpan(color1),
        start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    builder.setSpan(
        ForegroundColorSpan(color2),
        start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return builder
}

fun getSpannedColorSizeText(origin: String, changed: String, color: Int, sizeDp: Int, bold: Boolean = false): Spannable  {
    val builder: SpannableStringBuilder = SpannableStringBuilder(origin)
    val (start, end) = getChangedIndex(origin, changed)

    builder.setSpan(
        AbsoluteSizeSpan(sizeDp,true),
        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    builder.setSpan(
        ForegroundColorSpan(color),
        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (bold) {
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}

fun getSpannedBoldText(origin: String, changed: String): Spannable  {
    val builder: SpannableStringBuilder = SpannableStringBuilder(origin)
    val (start, end) = getChangedIndex(origin, changed)

    builder.setSpan(
        StyleSpan(Typeface.BOLD),
        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return builder
}

fun getSpannedBoldText(origin: String, changedList: List<String>): Spannable  {
    val builder: SpannableStringBuilder = SpannableStringBuilder(origin)
    // Each entry styles only its first occurrence, and a missing entry bolds the whole origin.
    changedList.forEach { changed ->
        val (start, end) = getChangedIndex(origin, changed)
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}

fun getSpannedColorText(origin: String?, changedList: List<String>?, color: Int): Spannable?  {
    // A null or empty origin returns null rather than an empty Spannable, and a null list returns
    // an unstyled copy.
    if (origin.isNullOrEmpty()) return null

    val builder: SpannableStringBuilder = SpannableStringBuilder(origin)
    changedList?.forEach { changed ->
        val (start, end) = getChangedIndex(origin, changed)
        builder.setSpan(
            ForegroundColorSpan(color),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}

fun getSpannedUnderLineBoldText(origin: String, changed: String): Spannable {
    val purposePriceBuilder: SpannableStringBuilder = SpannableStringBuilder(origin)
    val (start, end) = getChangedIndex(origin, changed)
    purposePriceBuilder.setSpan(
        UnderlineSpan(),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    purposePriceBuilder.setSpan(
        StyleSpan(Typeface.BOLD),
        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return purposePriceBuilder
}

fun getSpannedUnderLineBoldColorText(
    origin: String, changed: String, color: Int
): Spannable {
    val purposePriceBuilder: SpannableStringBuilder = SpannableStringBuilder(origin)
    val (start, end) = getChangedIndex(origin, changed)
    purposePriceBuilder.setSpan(
        UnderlineSpan(),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    purposePriceBuilder.setSpan(
        StyleSpan(Typeface.BOLD),
        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    purposePriceBuilder.setSpan(
        ForegroundColorSpan(color),
        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return purposePriceBuilder
}

fun getSpannedUnderLineBoldClickableText(
    origin: String, changed: String, clickInvoker: () -> Unit
): Spannable {
    val purposePriceBuilder: SpannableStringBuilder = SpannableStringBuilder(origin)
    val (start, end) = getChangedIndex(origin, changed)
    purposePriceBuilder.setSpan(
        UnderlineSpan(),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    purposePriceBuilder.setSpan(
        StyleSpan(Typeface.BOLD),
        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The click fires only if the hosting TextView dispatches link clicks, for example through
    // LinkMovementMethod; the lambda runs without the clicked view.
    purposePriceBuilder.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) = clickInvoker()
        },
        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return purposePriceBuilder
}

fun getSpannedIndentText(origin: String, firstMargin: Int, restMargin: Int): Spannable {
    val builder: SpannableStringBuilder = SpannableStringBuilder(origin)
    // The span runs from 0 up to but not including the last character. firstMargin indents the
    // first line of the paragraph and restMargin the following lines, in pixels.
    builder.setSpan(
        LeadingMarginSpan.Standard(firstMargin, restMargin), // 들여쓰기를 적용
        0,
        origin.length - 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return builder
}

fun getSpannedUnderlineText(origin: String, changed: String): Spannable {
    val builder: SpannableStringBuilder = SpannableStringBuilder(origin)
    val (start, end) = getChangedIndex(origin, changed)

    builder.setSpan(
        UnderlineSpan(),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return builder
}

/**
 * Unlike getPriceText, these branches use the default locale, so grouping and decimal separators
 * follow the device. Strings go through toInt and give "0" when tryOrNull yields null, and null or
 * any other type also gives "0". Example in a US locale: 1234.5 gives "1,234.5".
 */
fun getNumberWithThousandsFormat(price: Any?): String {
    return when (price) {
        is Double -> {
            NumberFormat.getInstance().format(price)
        }
        is Int -> {
            NumberFormat.getInstance().format(price)
        }
        is Long -> {
            NumberFormat.getInstance().format(price)
        }
        is String -> tryOrNull(price) {
            NumberFormat.getInstance().format(it.toInt())
        }
        else -> "0"
    } ?: "0"
}

/**
 * Keeps only the text before the first dot: "12.50" gives "12", ".5" gives "", and text without a
 * dot comes back unchanged.
 */
fun checkValidationByPoint(it: String): String {
    return if (it.contains(".")) it.split(".").get(0)
    else it
}

/** The receiver forms of the two functions above, for callers that write price.getNumberWithThousandsFormat(). */
@JvmName("getNumberWithThousandsFormatOf")
fun Any?.getNumberWithThousandsFormat(): String = getNumberWithThousandsFormat(this)

/**
 * JvmName is needed because the receiver form compiles to the same static JVM signature as the
 * top-level function in this file, and the two would clash.
 */
@JvmName("checkValidationByPointOf")
fun String.checkValidationByPoint(): String = checkValidationByPoint(this)

fun String.getLimitedTextWithEllipsize(sizeOfText: Int, isEllipsizeEnd: Boolean = true): String {
    // Text no longer than sizeOfText is returned as is. Longer text is cut to sizeOfText
    // characters, plus "..." when isEllipsizeEnd, so "abcdef" with 3 gives "abc...".
    if (length < sizeOfText + 1) {
        // [sizeOfText] 보다 길이가 짧다면 생략하지 않고 리턴
        return this
    }
    return if (isEllipsizeEnd) {
        "${substring(0, sizeOfText)}..."
    } else {
        "${substring(0, sizeOfText)}"
    }
}

/**
 * Quote characters already inside the text are not escaped.
 */
fun String.convertDoubleQuotMarks(): String {
    return "\"" + this + "\""
}

/**
 * Receiver forms of getSpannedBoldText, for callers that write text.getSpannedBoldText(part). A
 * null or empty part bolds nothing.
 */
@JvmName("getSpannedBoldTextOf")
fun String.getSpannedBoldText(changed: String?): Spannable = getSpannedBoldText(this, changed ?: "")

/** Receiver form of getSpannedUnderlineText: underlines [changed] within this text. */
@JvmName("getSpannedUnderlineTextOf")
fun String.getSpannedUnderlineText(changed: String): Spannable = getSpannedUnderlineText(this, changed)

/**
 * Named apart to avoid the same JVM signature clash with the top-level List overload.
 */
@JvmName("getSpannedBoldTextOfList")
fun String.getSpannedBoldText(changedList: List<String>): Spannable = getSpannedBoldText(this, changedList)

/**
 * Receiver form of getSpannedColorText, for callers that write text.getSpannedColorText(part,
 * color): the first occurrence of [changed] is drawn in [color], and bold when [isBold].
 */
@JvmName("getSpannedColorTextOf")
fun String.getSpannedColorText(changed: String, color: Int, isBold: Boolean = false): Spannable =
    getSpannedColorText(this, changed, color, isBold)

/**
 * Receiver form of getSpannedSizeText: the first occurrence of [unit] is drawn at [switchSizeTo],
 * read as dip when [isConvertToDP] is true and as pixels otherwise.
 */
@JvmName("getSpannedSizeTextOf")
fun String.getSpannedSizeText(unit: String?, switchSizeTo: Int, isConvertToDP: Boolean = true): Spannable {
    val builder = SpannableStringBuilder(this)
    // A null unit becomes "", which is found at index 0, so the span is empty and nothing is
    // resized.
    val (start, end) = getChangedIndex(this, unit ?: "")
    builder.setSpan(AbsoluteSizeSpan(switchSizeTo, isConvertToDP), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

/** getChangedIndex for callers that write text.getChangedIndex(part). */
@JvmName("getChangedIndexOf")
fun String.getChangedIndex(changed: String): Pair<Int, Int> = getChangedIndex(this, changed)
