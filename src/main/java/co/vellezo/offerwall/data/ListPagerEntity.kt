// Stands in for the offerwall SDK's co.vellezo.offerwall.data.ListPagerEntity: what the tab pager
// loads first, the ads, the tabs and the popups. Beside Ad.kt (not in stubs/) because it holds Ads.
package co.vellezo.offerwall.data

data class ListPagerEntity(
    val ads: List<Ad>,
    val tabs: List<Tab>,
    val popupEntities: List<PopupEntity>
)
