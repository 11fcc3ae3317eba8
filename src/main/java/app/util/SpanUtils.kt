package app.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.ui.decor.runSafely
import java.text.NumberFormat
import java.util.Locale

/**
 * Colors the first occurrence of highlightText in originText
 */
fun colorHighlight(
    originText: String,
    highlightText: String,
    color: Color //  Color compose
): AnnotatedString {
    // Only the first match is styled. An empty highlightText matches at index 0, and the result
    // reads the same as originText.
    val startIdx = originText.indexOf(highlightText)
    // highlightText not found: return the text unstyled
    if (startIdx == -1) return AnnotatedString.Builder(originText).toAnnotatedString()
    val endIdx = startIdx + highlightText.length

    return AnnotatedString.Builder().apply {
        // First part
        append(originText.substring(0, startIdx))

        // Highlighted part
        withStyle(SpanStyle(color = color)) {
            append(highlightText)
        }

        // Last part
        append(originText.substring(endIdx))
    }.toAnnotatedString()
}

/**
 * Bolds the first occurrence of boldText in originText
 */
fun boldHighlight(originText: String, boldText: String): AnnotatedString {
    val startIdx = originText.indexOf(boldText)
    // truong hop khong hien thi duoc boldText
    if (startIdx == -1) return AnnotatedString.Builder(originText).toAnnotatedString()
    val endIdx = startIdx + boldText.length

    return AnnotatedString.Builder().apply {
        // First part
        append(originText.substring(0, startIdx))

        // Highlighted part
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(boldText)
        }

        // Last part
        append(originText.substring(endIdx))
    }.toAnnotatedString()
}

/**
 * Find position of changed string in original string
 * 
 * Returns Pair(startIndex, endIndex) with the end exclusive, representing the range of the changed substring
 */
fun findRange(origin: String, changed: String, calcEnd: Boolean = true): Pair<Int, Int> {
    val oLen = origin.length
    // An empty origin always yields an empty range, whatever changed is.
    if (oLen == 0) return 0 to 0

    // An empty changed is found at index 0, giving the empty range 0 to 0.
    val idx = origin.indexOf(changed, 0)
    val changelen = changed.length

    // If not found, cover the entire string, or nothing when calcEnd is false
    return if (idx == -1) {
        // When changed is absent, the default covers the whole origin, so callers that style this
        // range style all of it. With calcEnd false the range is empty (0 to 0) and nothing is
        // styled.
        val end = if (calcEnd) oLen else 0
        0 to end
    } else {
        idx to idx + changelen
    }
}

/**
 * Apply color style to all occurrences of a substring
 */
fun colorAllOccurrences(origin: String, target: String, color: Int): Spannable {
    val spannableString = SpannableString(origin)

    var startPos = if (target.isEmpty()) -1 else origin.indexOf(target)
    // The search resumes at the end of each match, so matches never overlap: "aa" in "aaaa" gets
    // spans 0..2 and 2..4.
    while (startPos >= 0) {
        val endPos = startPos + target.length
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startPos,
            endPos,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Find next occurrence after current one
        startPos = origin.indexOf(target, startPos + target.length)
    }
    return spannableString
}


/**
 * String extension for consistent truncation
 */
fun String.truncate(maxLength: Int,addEllipsis: Boolean = true): String {
    // Truncates only when length exceeds maxLength. "hello".truncate(3) gives "hel...", six
    // characters with the ellipsis, while "hel".truncate(3) is returned unchanged.
    return if (this.length >= maxLength+1) {
        if(addEllipsis)
        this.substring(0, maxLength) + "..."
        else this.substring(0, maxLength)
    } else this
}

/** truncate for callers that pass the text first. */
@JvmName("truncateText")
fun truncate(text: String, maxLength: Int, addEllipsis: Boolean = true): String = text.truncate(maxLength, addEllipsis)

/**
 * Format any numeric value based on its type.
 * 
 * Int, Long and Double are formatted directly with NumberFormat
 * For String type, uses DigitFormatter
 * For other types or null, returns "0"
 * 
 * @param any The value to be formatted
 * @return Formatted string
 */
fun formatNumber(any:Any?): String {
    // Int, Long and Double use the default locale's grouping, and Double also uses its default cap
    // of three fraction digits, so 1234.5678 becomes "1,234.568" in a US locale. A null result
    // from runSafely for a String becomes "0".
    return when (any) {
        // Special case for Strings, use the DigitFormatter
        is String -> runSafely(any, DigitFormatter.instance) ?: "0"

        // Use direct NumberFormat for numeric types
        is Int -> NumberFormat.getInstance().format(any)
        is Long -> NumberFormat.getInstance().format(any)
        is Double -> NumberFormat.getInstance().format(any)

        // For all other types, return "0"
        else -> "0"
    }
}

/** formatNumber for callers that write value.formatNumber(). */
@JvmName("formatNumberOf")
fun Any?.formatNumber(): String = formatNumber(this)

/**
 * Converts an integer (or null) to a formatted string, keeping only its last digits
 * 
 * @param value The integer value (or null) to format
 * @param targetLength Optional parameter to specify how many trailing digits are kept (default=7)
 * @return Formatted string representation of the input value
 */
fun formatLastDigits(value: Int? = 0, targetLength: Int = 7): String {
    val intValue = CollectionUtils.orZero(value)
    val stringValue = intValue.toString()
    // Only the last targetLength characters of the decimal text are formatted: 123456789 keeps
    // "3456789", shown as "3,456,789" in a US locale. For a negative value, the minus sign is
    // dropped once the text is longer than targetLength.
    return formatNumber(stringValue.takeLast(targetLength))
}

/**
 * Formats the integer part of a numeric string
 */
private class DigitFormatter private constructor() : (String) -> String {
    /**
     * Formats a string by taking its portion before the first dot, 
     * converting it to an integer, and formatting it with the default number format
     * 
     * @param text The string to format
     * @return Formatted number string or "0" if there is no integer part
     */
    fun formatDigits(text: String): String {
        val beforeDotText = beforeDot(text)
        return if (beforeDotText.isNotEmpty()) {
            // toBigInteger throws NumberFormatException for grouped text such as "1,000" and for
            // any non-digit other than a leading sign. ".5"
            // leaves an empty integer part and yields "0".
            NumberFormat.getInstance().format(beforeDotText.toBigInteger())
        } else {
            "0"
        }
    }

    override fun invoke(text: String): String {
        return formatDigits(text)
    }

    companion object {
        /**
         * One shared instance serves every call, since the constructor is private.
         */
        val instance = DigitFormatter()
    }
}

/**
 * Returns the part of text before the first dot
 */
fun beforeDot(text: String):String{
    // Everything from the first dot on is dropped: "1.2.3" gives "1", and ".5" gives "".
    return if(text.contains(".")) text.split(".")[0] else text
}

/**
 * Formats price with text sizing
 */
fun formatPriceText(price: String, priceUnit: String,size: Int,
                    boldNumber:Boolean=false,boldUnit:Boolean=false): Spannable {
    // US grouping is used here regardless of the device locale. When runSafely yields null, the
    // raw price string is shown unformatted.
    val fmPrice = runSafely(NumberFormat.getNumberInstance(Locale.US)) {
        it.format(price.toLong())
    }
    val fullText = "${fmPrice?:price}${priceUnit}"
    // The unit is located by its first occurrence in fullText, so a unit whose text also appears
    // in the number is matched there. The size given to AbsoluteSizeSpan is in dp because its
    // second argument is true.
    val spannable = SpannableStringBuilder(fullText)

    // Get range of price unit text
    val priceRange = findRange(fullText, priceUnit)

    // Apply text size to price unit
    spannable.setSpan(
        AbsoluteSizeSpan(size, true),
        priceRange.first,
        priceRange.second,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Optionally bold the number part
    if (boldNumber) {
        // The number part is everything before the unit, from 0 to priceRange.first.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            priceRange.first,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Optionally bold the price unit
    if (boldUnit) {
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            priceRange.first,
            priceRange.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannable
}
fun formatPrice(
    price: Long, 
    priceUnit: String, 
    textSize: Int,
    boldNumber: Boolean = false, 
    boldUnit: Boolean = false
): Spannable {
    // Example: 1500000 with " USD" gives "1,500,000 USD". The unit range is 9 to 13 and the number
    // part is 0 to 9.
    val formattedPrice = NumberFormat.getNumberInstance(Locale.US).format(price)
    val fullText = "${formattedPrice?:price}$priceUnit"
    val spannable = SpannableStringBuilder(fullText)
    
    // Get range of price unit text
    val priceRange = findRange(fullText, priceUnit)
    
    // Apply text size to price unit
    spannable.setSpan(
        AbsoluteSizeSpan(textSize, true),
        priceRange.first,
        priceRange.second,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    
    // Optionally bold the number part
    if (boldNumber) {
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            priceRange.first,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    
    // Optionally bold the price unit
    if (boldUnit) {
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            priceRange.first,
            priceRange.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    
    return spannable
}

/**
 * Apply color to changed string in the origin string
 * 
 * The algorithm finds the position of changed string in origin,
 * then applies color span to that position
 */
fun colorDiff(origin: String, changed: String, color: Int,setBold: Boolean=false): Spannable {
    val spannable = SpannableStringBuilder(origin)
    // If changed is absent from origin, the span covers the whole text.
    val (st, en) = findRange(origin, changed)
    spannable.setSpan(
        ForegroundColorSpan(color),
        st, en,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (setBold) spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        st, en,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * Applies color and bold to the first occurrence of each string in changedList.
 */
fun colorAllChanges(origin: String, changedList: List<String>, color: Int): Spannable {
    val spannable = SpannableStringBuilder(origin)

    // Apply color span to each occurrence found
    changedList.forEach { changed ->
        val (st, en) = findRange(origin, changed)
        // en is 0 only for an empty origin or an empty changed. A string absent from origin yields
        // the full range and is still styled here.
        if(en>0) {
            spannable.setSpan(
                ForegroundColorSpan(color),
                st, en,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                st, en,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannable
}

/**
 * Colors each string of changedList in text; returns null for null or empty text
 */
fun colorAllMatchesOrNull(text: String?, changedList: List<String>?,
                          color: Int): Spannable? {
    // Null or empty text returns null rather than an empty Spannable. A null changedList returns
    // the text unstyled.
    if(text.isNullOrEmpty())return null
    val spannable = SpannableStringBuilder(text)
    // Apply color span to each occurrence found
    changedList?.forEach { change->
        val (st,en) = findRange(text,change)
        spannable.setSpan(
            ForegroundColorSpan(color),
            st, en,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}
/**
 * Colors two substrings, each with its own color
 */
fun colorTwoChanges(origin: String, changed1: String, color1: Int, changed2: String, color2: Int): Spannable {
    val spannable = SpannableStringBuilder(origin)

    // First color
    val (st1, en1) = findRange(origin, changed1)
    spannable.setSpan(
        ForegroundColorSpan(color1),
        st1, en1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Second color
    val (st2, en2) = findRange(origin, changed2)
    // The second range is styled after the first. Where the ranges overlap, both color spans are
    // attached to the same characters.
    spannable.setSpan(
        ForegroundColorSpan(color2),
        st2, en2,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannable
}

/**
 * Colors changed only when origin contains it
 */
fun highlightIfPresent(origin: String, changed: String, color: Int): Spannable {
    // The contains check keeps an absent changed from reaching findRange's fallback, which would
    // color the whole text.
    return if(origin.contains(changed)) colorDiff(origin, changed, color)
    else SpannableStringBuilder(origin)
}


/**
 * This method supports underline and char style
 *
 */
fun underlineAndBoldDiff(origin: String, changed: String): Spannable {
    val spannable = SpannableStringBuilder(origin)
    // khong so tham so endLargest = false vi no muon co su khac biet
    val (st, en) = findRange(origin, changed)
    // Apply underline
    spannable.setSpan(
        UnderlineSpan(),
        st, en,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // apply bold
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        st, en,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * Underlines the changed text inside the origin text.
 */
fun underlineDiff(origin: String, changed: String): Spannable {
    val spannable = SpannableStringBuilder(origin)
    // khong so tham so endLargest = false vi no muon co su khac biet
    val (st, en) = findRange(origin, changed)
    // Apply underline
    spannable.setSpan(
        UnderlineSpan(),
        st, en,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * Applies bold style to the "changed" string in the origin string.
 */
/** boldDiff for callers that write text.boldDiff(part). */
@JvmName("boldDiffOf")
fun String.boldDiff(changed: String, endLargest: Boolean = true): Spannable = boldDiff(this, changed, endLargest)

fun boldDiff(origin: String, changed: String, endLargest: Boolean=true): Spannable {
    // code nay can kiem tra truong hop khong tim thay bold
    val spannable = SpannableStringBuilder(origin)
    // With endLargest false, an absent changed yields an empty range and nothing is bolded. With
    // the default true, the whole text is bolded.
    val (st, en) = findRange(origin, changed, endLargest)
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        st, en,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * Applies bold style to the first occurrence of each string in changedList from the origin string.
 */
fun boldAllChanges(origin: String, changedList: List<String>): Spannable {
    val spannable = SpannableStringBuilder(origin)
    // Each string is styled at its first occurrence only; later repeats stay plain.
    changedList.forEach { changed ->
        val (st, en) = findRange(origin, changed)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            st, en,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}

/**
 * Size difference highlighting
 */
fun sizeDiff(origin: String, changed: String, textSize: Int,setBold: Boolean = false): Spannable {
    val spannable = SpannableStringBuilder(origin)

    // khong so tham so endLargest = false vi no muon co su khac biet
    val (st, en) = findRange(origin, changed)
    // textSize is in dp. An absent changed resizes the whole text.
    spannable.setSpan(
        AbsoluteSizeSpan(textSize, true),
        st, en,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Apply bold if requested
    if (setBold) {
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            st, en,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}

/**
 * The functions above, for callers that reach them through the SpanUtils name. The extra names
 * are the forms screens call for the same spans: a bolded part, a colored part, a smaller suffix.
 */
object SpanUtils {
    fun formatNumber(any: Any?) = app.util.formatNumber(any)

    fun truncate(text: String, maxLength: Int, addEllipsis: Boolean = true) = text.truncate(maxLength, addEllipsis)

    fun findRange(origin: String, changed: String, calcEnd: Boolean = true) = app.util.findRange(origin, changed, calcEnd)

    fun boldHighlight(originText: String, boldText: String) = app.util.boldHighlight(originText, boldText)

    fun colorAllOccurrences(origin: String, target: String, color: Int) = app.util.colorAllOccurrences(origin, target, color)

    fun formatPriceText(price: String, priceUnit: String, size: Int, boldNumber: Boolean = false, boldUnit: Boolean = false) =
        app.util.formatPriceText(price, priceUnit, size, boldNumber, boldUnit)

    fun makePriceText(price: String, priceUnit: String, size: Int, boldNumber: Boolean = false, boldUnit: Boolean = false) =
        app.util.formatPriceText(price, priceUnit, size, boldNumber, boldUnit)

    /** The price with its unit at padding size, struck through when isStrike. */
    fun formatPriceString(price: String, unit: String, padding: Int, isStrike: Boolean = false): Spannable =
        app.util.formatPriceText(price, unit, padding).apply {
            if (isStrike) setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /** The price grouped by thousands, followed by its unit. */
    fun formatSubPrice(price: String?, unit: String): String = "${app.util.formatNumber(price)}$unit"

    fun formatPrice(price: Long, priceUnit: String, textSize: Int, boldNumber: Boolean = false, boldUnit: Boolean = false) =
        app.util.formatPrice(price, priceUnit, textSize, boldNumber, boldUnit)

    fun colorDiff(origin: String, changed: String, color: Int, setBold: Boolean = false) =
        app.util.colorDiff(origin, changed, color, setBold)

    fun highlightSubstring(origin: String, changed: String, color: Int) = app.util.colorDiff(origin, changed, color)

    fun getHighlightedSpannable(context: String, text: String, spanColor: Int) = app.util.colorDiff(context, text, spanColor)

    fun colorAllChanges(origin: String, changedList: List<String>, color: Int) = app.util.colorAllChanges(origin, changedList, color)

    fun colorAllMatchesOrNull(text: String?, changedList: List<String>?, color: Int) =
        app.util.colorAllMatchesOrNull(text, changedList, color)

    fun colorTwoChanges(origin: String, changed1: String, color1: Int, changed2: String, color2: Int) =
        app.util.colorTwoChanges(origin, changed1, color1, changed2, color2)

    fun underlineAndBoldDiff(origin: String, changed: String) = app.util.underlineAndBoldDiff(origin, changed)

    fun boldDiff(origin: String, changed: String, endLargest: Boolean = true) = app.util.boldDiff(origin, changed, endLargest)

    fun boldSpan(origin: String, changed: String) = app.util.boldDiff(origin, changed)

    fun boldPrefix(origin: String, changed: String) = app.util.boldDiff(origin, changed)

    fun buildSpannable(origin: String, changed: String) = app.util.boldDiff(origin, changed)

    fun applySpan(origin: String, changed: String) = app.util.boldDiff(origin, changed)

    fun applyBoldSpan(origin: String, changed: String) = app.util.boldDiff(origin, changed)

    fun highlight(origin: String, changed: String) = app.util.boldDiff(origin, changed)

    fun highlightText(origin: String, changed: String) = app.util.boldDiff(origin, changed)

    fun highlightMatch(origin: String, changed: String) = app.util.boldDiff(origin, changed)

    fun boldAllChanges(origin: String, changedList: List<String>) = app.util.boldAllChanges(origin, changedList)

    fun sizeDiff(origin: String, changed: String, textSize: Int, setBold: Boolean = false) =
        app.util.sizeDiff(origin, changed, textSize, setBold)

    fun shrinkSuffix(origin: String, changed: String, textSize: Int) = app.util.sizeDiff(origin, changed, textSize)
}

/**
 * The text with the first occurrence of part in bold; a part that is not found leaves the text
 * plain, and a null or empty part bolds nothing.
 */
fun String?.toBoldSpan(part: String?): Spannable {
    val text = this.orEmpty()
    val span = SpannableString(text)
    val start = if (part.isNullOrEmpty()) -1 else text.indexOf(part)
    if (start >= 0) {
        span.setSpan(StyleSpan(Typeface.BOLD), start, start + part!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return span
}
