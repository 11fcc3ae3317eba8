package app.list

import app.ui.decor.runSafely
import app.util.SpanUtils

private const val STAT_FORMAT_MAX = 1000000

fun Int?.formatCappedCount(cap: Int = STAT_FORMAT_MAX): String {
    if (this == null) return ""
    // At or above cap this shows cap - 1 plus "+". With the default cap, 1500000 becomes
    // formatNumber(999999) + "+".
    return if (this >= cap) "${SpanUtils.formatNumber(cap - 1)}+" else SpanUtils.formatNumber(this)
}

fun String?.wrapInParentheses(): String = "(${this ?: ""})"

fun String.reviewLabel(): String = "리뷰 $this"

fun Int.formatCountShort(divisor: Int = 10_000): String {
    val count = this / divisor
    // The label counts ten thousands (만) whatever the divisor is; the divisor only sets the
    // threshold, and less than 10_000 never shows as 만. With defaults, 25000 gives "2만+", and 9999
    // gives formatNumber(9999) + "개".
    val den = this / 10_000
    return if (count >= 1 && den >= 1) "${den}만+" else "${SpanUtils.formatNumber(this)}개"
}

val Int?.isInRange1To20: Boolean get() = this != null && this in 1..20

val Int?.isAtLeastThree: Boolean get() = (this ?: 0) >= 3

/**
 * A null result from runSafely counts as false.
 */
val String?.isStringCountAtLeastThree: Boolean get() = if (this != null) runSafely(this) { toInt().isAtLeastThree } ?: false else false

val Int?.isPositive: Boolean get() = (this ?: 0) > 0

fun Int?.hasPositiveCount(orZero: String? = null): Boolean = this != null && this > 0
