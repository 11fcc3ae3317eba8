package com.renlavel.on.ext

import java.text.NumberFormat
import java.util.Locale

/** Review counts from this many on are shown as "999+". */
private const val REVIEW_COUNT_LIMIT = 1000

/** A stock this low (and above 0) gets the "almost sold out" badge. */
const val ALMOST_SOLD_OUT_STOCK = 10

private fun formatCount(count: Int): String = NumberFormat.getNumberInstance(Locale.KOREA).format(count)

/** The review count as shown in lists: "999+" from 1,000 on, "0" for none. */
@JvmName("reviewCountText")
fun Int?.convertReviewCountForOverThousand(): String {
    val count = this ?: 0
    return if (count >= REVIEW_COUNT_LIMIT) "${REVIEW_COUNT_LIMIT - 1}+" else count.toString()
}

fun convertReviewCountForOverThousand(count: Int?): String = count.convertReviewCountForOverThousand()

/** The text in round brackets, e.g. "(12)"; null gives "()". */
@JvmName("bracketed")
fun String?.addBracket(): String = "(${this.orEmpty()})"

fun addBracket(text: String?): String = text.addBracket()

/** A review count is shown only when there is at least one review. */
@JvmName("hasReviewCount")
fun Int?.isVisibleReviewCount(): Boolean = (this ?: 0) > 0

fun isVisibleReviewCount(count: Int?): Boolean = count.isVisibleReviewCount()

/** A discount rate ("10", "12.5") is shown only when it is a number above 0. */
fun String?.isVisiblePercent(): Boolean = (this?.trim()?.toDoubleOrNull() ?: 0.0) > 0.0

/**
 * A sales or stock count with thousands separators ("12,345"); from maxCount on it is shown as
 * maxCount with a "+" ("1,000,000+"). null counts as 0.
 */
@JvmName("salesCountText")
fun Int?.convertSalesCount(maxCount: Int = Int.MAX_VALUE): String {
    val count = this ?: 0
    return if (count >= maxCount) "${formatCount(maxCount)}+" else formatCount(count)
}

fun convertSalesCount(count: Int?, maxCount: Int = Int.MAX_VALUE): String = count.convertSalesCount(maxCount)

/** True when a few items are left: more than 0 and at most [ALMOST_SOLD_OUT_STOCK]. */
fun isVisibleAlmostSoldOut(stockCount: Int?): Boolean = (stockCount ?: 0) in 1..ALMOST_SOLD_OUT_STOCK

/** A sales count is shown only when at least one was sold. */
@JvmName("hasSalesCount")
fun Int?.isVisibleSalesCount(): Boolean = (this ?: 0) > 0
