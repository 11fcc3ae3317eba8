package app.util

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import util.drawNinePatch as drawNinePatchBehind

/** Zero-width space: lets a line break between any two characters. */
private const val WRAP_POINT = "\u200B"

/**
 * The text with a break point after every character but the last, as CharWrapTextView does,
 * never inside a surrogate pair.
 */
private fun String.withWrapPoints(): String {
    if (length < 2) return this
    val source = this
    return buildString {
        source.forEachIndexed { i, c ->
            append(c)
            if (source.breaksAfter(i)) append(WRAP_POINT)
        }
    }
}

/** Whether a break point follows the character at [index]: not the last, not a pair's first half. */
private fun String.breaksAfter(index: Int): Boolean =
    index < lastIndex && !(this[index].isHighSurrogate() && this[index + 1].isLowSurrogate())

/**
 * The annotated text with a break point after every character but the last; each style keeps
 * covering the same characters (indices move with the inserted break points).
 */
private fun AnnotatedString.withWrapPoints(): AnnotatedString {
    if (length < 2) return this
    val pos = IntArray(length + 1)
    for (i in 0 until length) pos[i + 1] = pos[i] + if (text.breaksAfter(i)) 2 else 1
    fun map(index: Int) = pos[index]
    fun mapEnd(end: Int) = if (end == 0) 0 else pos[end - 1] + 1
    return buildAnnotatedString {
        append(text.withWrapPoints())
        spanStyles.forEach { addStyle(it.item, map(it.start), mapEnd(it.end)) }
        paragraphStyles.forEach { addStyle(it.item, map(it.start), mapEnd(it.end)) }
    }
}

/** Text that may break between any two characters (Korean product names, long words). */
@Composable
fun CharWrapText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(
        text = text.withWrapPoints(),
        modifier = modifier,
        fontSize = fontSize,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
    )
}

/** [CharWrapText] for styled text. */
@Composable
fun CharWrapAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(
        text = text.withWrapPoints(),
        modifier = modifier,
        fontSize = fontSize,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
    )
}

@Composable
fun HeightSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

@Composable
fun WidthSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

/**
 * The app's small Compose helpers under one name: text sizes in dp, spacers, char-wrapping text,
 * click without ripple and the accessibility modifiers.
 */
object ComposableUtil {

    @Composable
    fun dpToSp(dp: Int): TextUnit = dp.dpToSp()

    @Composable
    @JvmName("dpToSpOfReceiver")
    fun Int.dpToSp(): TextUnit = app.util.dpToSp(this)

    fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = clickableNoRipple(this, onClick)

    @JvmName("clickableNoRippleOf")
    fun clickableNoRipple(modifier: Modifier, onClick: () -> Unit): Modifier =
        app.util.clickableNoRipple(modifier, onClick)

    @Composable
    fun HeightSpacer(height: Dp) = app.util.HeightSpacer(height)

    @Composable
    fun WidthSpacer(width: Dp) = app.util.WidthSpacer(width)

    @Composable
    fun CharWrapText(
        text: String,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
        color: Color = Color.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        maxLines: Int = Int.MAX_VALUE,
    ) = app.util.CharWrapText(text, modifier, fontSize, color, fontWeight, textAlign, overflow, maxLines)

    @Composable
    fun CharWrapAnnotatedText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
        color: Color = Color.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        maxLines: Int = Int.MAX_VALUE,
    ) = app.util.CharWrapAnnotatedText(text, modifier, fontSize, color, fontWeight, textAlign, overflow, maxLines)

    @Composable
    fun ExcludeFontPaddingText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
    ) = app.util.ExcludeFontPaddingText(text, modifier, color, fontSize, fontWeight, textAlign, maxLines)

    /** A filled circle [sizeDp] dp wide. */
    @Composable
    fun OvalCircle(sizeDp: Int, color: Color) {
        Box(Modifier.size(sizeDp.dp).background(color, CircleShape))
    }

    fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** A text keeps its own height, centred where it is placed. */
    fun textModifier(modifier: Modifier): Modifier = modifier.baseTextModifier()

    /**
     * Before Android 9 text is laid out without fallback line spacing and sits 2dp higher than on
     * later versions; this moves it down there, so it lines up the same everywhere.
     */
    fun Modifier.paddingForApi(): Modifier =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) padding(top = 2.dp) else this

    @JvmName("paddingForApiOf")
    fun paddingForApi(modifier: Modifier): Modifier = modifier.paddingForApi()

    /** Adds [text] as what screen readers say for this element. */
    fun Modifier.contentDescription(text: String): Modifier = semantics { contentDescription = text }

    /** Same as [contentDescription]. */
    fun Modifier.ttsDescription(text: String): Modifier = contentDescription(text)

    /** Screen readers say [text] for this element and nothing of its content. */
    fun Modifier.clearAndSetContentDescription(text: String): Modifier =
        clearAndSetSemantics { contentDescription = text }

    /** Screen readers skip this element and its content. */
    fun Modifier.ttsHidden(): Modifier = clearAndSetSemantics { }

    fun Modifier.drawNinePatch(@DrawableRes drawableRes: Int): Modifier = drawNinePatchBehind(drawableRes)
}
