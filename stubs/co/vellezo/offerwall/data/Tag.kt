// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.Tag: a tag of the offerwall (api/tags).
// Ad.tagIds name the tags an ad carries.
package co.vellezo.offerwall.data

data class Tag(
    val id: Int = 0,
    val name: String = "",
    val slug: String = ""
)
