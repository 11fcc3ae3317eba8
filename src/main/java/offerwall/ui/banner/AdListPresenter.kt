package offerwall.ui.banner

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag

/**
 * The presenter of one offerwall ad list (one tab): it loads the list, keeps the selected tag,
 * sort order and page, and opens an ad. DefaultAdListPresenter is the one in use.
 */
interface AdListPresenter {
    fun getTags(): List<Tag>?

    fun getAds(): List<Ad>?

    fun getSortedAds(): List<Ad>?

    fun filterAndSort()

    fun getPage(): Int

    fun setPage(page: Int)

    fun getSelectedTag(): String

    fun setSelectedTag(tag: String)

    fun getSortType(): Ad.SortType

    fun setSortType(sortType: Ad.SortType)

    fun getTabSlug(): String

    fun isLoading(): Boolean

    fun reload()

    fun openAd(ad: Ad)

    /** The ad was seen on screen: queues its impression for the next send. */
    fun trackImpression(ad: Ad)

    fun onResume()

    fun dispose()
}
