// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.AOHighlightBadge: the highlight badge
// of an ad (server JSON), with the text and colour that the list rows show.
package co.vellezo.offerwall.data

data class AOHighlightBadge(
    val text: String? = null,
    // a colour string for Color.parseColor, e.g. "#ff5500"
    val color: String = ""
)
