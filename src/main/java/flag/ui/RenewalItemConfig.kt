/*
 * Pixel sizes and font weight the flag adapter applies to each chip; a null weight means Regular.
 */
package flag.ui

import app.list.FontWeight2

data class RenewalItemConfig(
    var itemHeight: Int = 0,
    var itemMargin: Int = 0,
    var itemHorizontalPadding: Int = 0,
    var itemTextSize: Int = 0,
    var itemFontWeight: FontWeight2? = null
)
