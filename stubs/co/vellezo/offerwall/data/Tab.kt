// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.Tab: a tab of the offerwall (server JSON,
// sent with the ad list). Ad.tabId names the tab an ad belongs to.
package co.vellezo.offerwall.data

data class Tab(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
    val adListDisplayTypeId: AdListDisplayType? = null,
    // the brand header of a BRAND tab
    val viewItems: TabViewItems? = null
)
