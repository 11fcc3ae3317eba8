package util

import java.text.NumberFormat
import java.util.Locale

/** The number as shown to people, with thousands separators: 12345 gives "12,345". */
fun Int.toDisplayString(): String = NumberFormat.getNumberInstance(Locale.KOREA).format(this)
