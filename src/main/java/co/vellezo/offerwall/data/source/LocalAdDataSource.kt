// Stands in for the offerwall SDK's co.vellezo.offerwall.data.source.LocalAdDataSource: the local copy
// of the ad list, tabs and placements that AdRepository reads between server loads. Beside
// AdRepository (not in stubs/) because it holds Ads.
package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Ads
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.Tag
import io.reactivex.Observable

interface LocalAdDataSource {

    // the saved ads and tabs
    val ads: Ads

    fun isEmpty(): Boolean

    fun isPlacementEmpty(): Boolean

    fun saveAdList(adList: List<Ad>)

    fun saveTabList(tabs: List<Tab>)

    fun savePlacementList(placementList: List<Placement>)

    fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback)

    fun getAdListWithSync(): List<Ad>

    fun getPlacementList(callback: AdDataSource.LoadPlacementListCallback)

    fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2)

    /**
     * One tab's ads ("all" gives every ad) with the tags to pick from.
     */
    fun getCachedAdList(tabSlug: String): Observable<Pair<List<Ad>, List<Tag>>>

    fun clear()
}
