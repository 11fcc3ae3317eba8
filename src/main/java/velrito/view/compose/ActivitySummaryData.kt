/*
 * Holds a title, a preformatted count text and a click callback.
 */
package velrito.view.compose

data class ActivitySummaryData(
    val title: String,
    val count: String,
    val onClick: () -> Unit
)
