// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.TagList: the server's tag list
// (api/tags) with the time it was last changed.
package co.vellezo.offerwall.data

data class TagList(
    val tags: List<Tag> = emptyList(),
    val lastUpdatedAt: String? = null
)
