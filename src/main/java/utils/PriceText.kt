package utils

import app.util.formatNumber

/**
 * A price as shown next to its unit: the number grouped by thousands ("12900" gives "12,900").
 * A missing price reads as "0".
 */
fun String?.toPriceText(): String = if (this.isNullOrBlank()) "0" else formatNumber(this)
