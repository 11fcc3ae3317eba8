/*
 * Converts dp to pixels, truncating the result: 3 dp at density 2.75 gives 8.
 */
package app.util2

import android.content.Context

fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}
