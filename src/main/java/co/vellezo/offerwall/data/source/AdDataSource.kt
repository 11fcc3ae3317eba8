// Stands in for the offerwall SDK's co.vellezo.offerwall.data.source.AdDataSource: the source of ads,
// tabs and placements, with the callbacks that report them. Beside AdRepository (not in stubs/)
// because it hands on Ads.
package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.Tag

interface AdDataSource {

    interface GetAdCallback {
        fun onAdLoaded(ad: Ad?)
        fun onDataNotAvailable(throwable: Throwable)
    }

    interface LoadAdListCallback {
        fun onAdListLoaded(adList: List<Ad>, tabs: List<Tab>)
        fun onDataNotAvailable(throwable: Throwable)
    }

    /**
     * Reports one tab's cached ads with the tags to pick from.
     */
    interface LoadAdListCallback2 {
        fun onAdListLoaded(adList: List<Ad>, tags: List<Tag>)
        fun onDataNotAvailable(throwable: Throwable)
    }

    interface LoadPlacementListCallback {
        fun onPlacementListLoaded(placementList: List<Placement>)
        fun onDataNotAvailable(throwable: Throwable)
    }

    fun getAd(adId: Int, from: String, callback: GetAdCallback)

    fun getAdList(from: String, callback: LoadAdListCallback)

    fun getCachedAdList(tabSlug: String, callback: LoadAdListCallback2)

    fun getPlacementList(callback: LoadPlacementListCallback)
}
