package app.list

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * String null이 아닐 때만 접미사를 붙인다.
 * String? 반환 (null이면 null 유지).
 */
fun String?.appendIfNotNull(afterfix: String): String? =
    this?.let { it + afterfix }

/** 빈 문자열을 null로 변환. */
fun String?.nullIfEmpty(): String? =
    if (this.isNullOrEmpty()) null else this

/** nullIfEmpty for callers that pass the text as the argument. */
@JvmName("nullIfEmptyOf")
fun nullIfEmpty(text: String?): String? = text.nullIfEmpty()

/** 빈 문자열 또는 공백뿐인 문자열을 null로 변환. */
fun String?.nullIfBlank(): String? =
    if (this.isNullOrBlank()) null else this

/** nullIfBlank for callers that pass the text as the argument. */
@JvmName("nullIfBlankOf")
fun nullIfBlank(text: String?): String? = text.nullIfBlank()

fun String?.isNumberGreaterThan(number: Int): Boolean {
    return this?.let {
        // Decimals, values outside Int range and non-numeric text all yield false.
        it.toIntOrNull()?.let { i -> i > number }
    } ?: false
}

/**
 * Blank text and strings like "00" or "-0" count as zero. Non-numeric text such as "abc" is false.
 */
fun String?.isZeroOrNull(): Boolean = this.isNullOrBlank() || this.toIntOrNull() == 0

/**
 * Example: "abcdef".takeUpTo(3) is "abc". Shorter strings come back whole.
 */
inline fun String.takeUpTo(length: Int): String =
    substring(0, this.length.coerceAtMost(length))

/**
 * 숫자 배지 텍스트.
 *
 * 99를 넘으면 "99+", 그 외 숫자는 문자열 그대로 반환한다.
 * null이거나 숫자가 아닌 문자열은 표시하지 않음(빈 문자열).
 */
fun String?.capCountText(): String {
    if (this == null) return ""
    val n = this.toIntOrNull() ?: return ""
    // The original text is returned, so "007" stays "007" and "100" becomes "99+".
    return if (n > 99) "99+" else this
}

/** 색상 문자열 파싱. null/빈 문자열이거나 parse 실패 시 defaultColor 사용. */
fun String?.parseColorOr(@ColorInt  defaultColor: Int): Int =
    if (this.isNullOrEmpty()) defaultColor
    else try { Color.parseColor(this) } catch (e: Exception) { defaultColor }
