package extensions

import app.list.formatCappedCount
import app.list.wrapInParentheses

/** A count as shown after a rating: grouped and capped, in brackets ("(1,234)", "(999,999+)"). */
fun Int.toCountText(): String = formatCappedCount().wrapInParentheses()
