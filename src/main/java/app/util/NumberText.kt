package app.util

/** The number with thousands separators, e.g. 1200 as "1,200". */
fun Int.addNumberSuffix(): String = formatNumber(this)
