// Stands in for the offerwall SDK's co.vellezo.offerwall.data.BrandItemType: the rows of a brand tab's
// list (BrandAdapter), each with the view type that picks its holder. Beside Ad.kt (not in stubs/)
// because its rows hold Ads.
package co.vellezo.offerwall.data

sealed class BrandItemType(val viewType: ViewType) {

    enum class ViewType(val type: Int) {
        BrandBanner(0),
        Toolbox(1),
        FeedType(2),
        ListType(3),
        BrandList(4),
        Footer(5),
        Empty(6)
    }

    data class BrandBanner(val brandBannerEntity: BrandBannerEntity) : BrandItemType(ViewType.BrandBanner)

    // the sort row: the chosen sort and the rewards still to be earned
    data class Toolbox(val selectedSortType: Ad.SortType, val rewards: Int) : BrandItemType(ViewType.Toolbox)

    data class FeedType(val ad: Ad) : BrandItemType(ViewType.FeedType)

    data class ListType(val ad: Ad) : BrandItemType(ViewType.ListType)

    data class BrandList(val ad: Ad) : BrandItemType(ViewType.BrandList)

    object Footer : BrandItemType(ViewType.Footer)

    object Empty : BrandItemType(ViewType.Empty)
}
