// Stands in for the offerwall SDK's co.vellezo.offerwall.data.source.local.MemoryCacheAdDataSource:
// keeps the ad list, tabs and placements in memory. The tags come from TagStorage, where
// CSServerAdDataSource saves the server's tag list. Beside the vendored data sources (not in stubs/)
// because it holds Ads.
package co.vellezo.offerwall.data.source.local

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Ads
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.LocalAdDataSource
import io.reactivex.Observable
import offerwall.core.OfferWallSdk
import offerwall.storage.TagStorage

class MemoryCacheAdDataSource : LocalAdDataSource {

    @Volatile
    private var adList: List<Ad> = emptyList()

    @Volatile
    private var tabs: List<Tab> = emptyList()

    @Volatile
    private var placements: List<Placement> = emptyList()

    override val ads: Ads
        get() = Ads(adList, tabs)

    override fun isEmpty(): Boolean = adList.isEmpty()

    override fun isPlacementEmpty(): Boolean = placements.isEmpty()

    override fun saveAdList(adList: List<Ad>) {
        this.adList = adList.toList()
    }

    override fun saveTabList(tabs: List<Tab>) {
        this.tabs = tabs.toList()
    }

    override fun savePlacementList(placementList: List<Placement>) {
        placements = placementList.toList()
    }

    override fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) {
        if (isEmpty()) {
            callback.onDataNotAvailable(IllegalStateException("no cached ads"))
        } else {
            callback.onAdListLoaded(adList, tabs)
        }
    }

    override fun getAdListWithSync(): List<Ad> = adList

    override fun getPlacementList(callback: AdDataSource.LoadPlacementListCallback) {
        if (isPlacementEmpty()) {
            callback.onDataNotAvailable(IllegalStateException("no cached placements"))
        } else {
            callback.onPlacementListLoaded(placements)
        }
    }

    override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2) {
        callback.onAdListLoaded(adsOfTab(tabSlug), savedTags())
    }

    override fun getCachedAdList(tabSlug: String): Observable<Pair<List<Ad>, List<Tag>>> =
        Observable.fromCallable { Pair(adsOfTab(tabSlug), savedTags()) }

    override fun clear() {
        adList = emptyList()
        tabs = emptyList()
        placements = emptyList()
    }

    /**
     * "all" gives every ad; another slug gives the ads whose tabId is that tab's id, none for an
     * unknown slug.
     */
    private fun adsOfTab(tabSlug: String): List<Ad> {
        if (tabSlug == ALL_TAB_SLUG) return adList
        val tab = tabs.firstOrNull { it.slug == tabSlug } ?: return emptyList()
        return adList.filter { it.tabId == tab.id }
    }

    private fun savedTags(): List<Tag> {
        val context = if (OfferWallSdk.hasContext) OfferWallSdk.context else null
        return context?.let { TagStorage.loadTags(TagStorage.preferences(it)) } ?: emptyList()
    }

    companion object {
        private const val ALL_TAB_SLUG = "all"
    }
}
