/*
 * Serves offerwall ads, tabs, placements, banners and popups by choosing between locally cached
 * data and remote sources. After each remote ad-list load it also recomputes reward totals per
 * reward type and stores them as JSON in preferences. The callback methods and the Observable
 * methods follow the same route: check whether the local store is empty or marked dirty, fetch
 * remotely if so, save the result locally, then answer from the local store. Two dirty flags, one
 * for ads and one for placements, are the shared state that clearAll sets and successful remote
 * loads clear. When the user's logic list is enabled, ad results are zipped with banners or popups
 * and turned into display entities filtered against the loaded ads.
 */
package co.vellezo.offerwall.data.source

import app.util2.Logger
import app.util2.RewardRegistry
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Ads
import co.vellezo.offerwall.data.Banner
import co.vellezo.offerwall.data.BannerDisplayType
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.ListEntity
import co.vellezo.offerwall.data.ListPagerEntity
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.Popup
import co.vellezo.offerwall.data.PopupDisplayType
import co.vellezo.offerwall.data.PopupEntity
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.data.ShareLinkResult
import co.vellezo.offerwall.data.ShowStatus
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.data.source.local.LocalBannerDataSource
import co.vellezo.offerwall.data.source.remote.RemoteLogicListDataSource
import co.vellezo.offerwall.data.toAdBannerEntity
import co.vellezo.offerwall.data.toAdPopupEntity
import co.vellezo.offerwall.data.toImageBannerEntity
import co.vellezo.offerwall.data.toImagePopupEntity
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import offerwall.api.AdRepository2
import offerwall.core.OfferWallSdk
import offerwall.core.PrefsStore
import offerwall.core.PrefsStore.PrefsAccessor.PrefKey.TOOL_TIP_EXPIRED_AT
import offerwall.core.PrefsStore.PrefsAccessor.PrefKey.TOTAL_VALID_REWARDS
import offerwall.core.OfferwallSdk
import org.json.JSONException
import org.json.JSONObject

/**
 * localDataSource and remoteDataSource are public vars, so callers can replace them, and every
 * read goes through whichever instance is current at that moment.
 */
class AdRepository(
    var localDataSource: LocalAdDataSource,
    var remoteDataSource: RemoteAdDataSource,
    private val localBannerDataSource: LocalBannerDataSource,
    private val remoteLogicListDataSource: RemoteLogicListDataSource
) : AdDataSource {

    /**
     * Setting false only clears the stored flag. The getter still reports dirty while
     * remoteDataSource.isExpired() is true, so expiry forces a remote reload even right after a
     * successful load.
     */
    var cacheIsDirty: Boolean = false
        get() = field || remoteDataSource.isExpired()

    /**
     * Starts true, so the first getPlacementList call always goes remote even if the local store
     * already holds placements.
     */
    var placementCacheIsDirty = true

    /**
     * Empties both local stores and marks both caches dirty, so the next getAdList, getAds and
     * getPlacementList calls fetch from remote. The stored reward totals are not touched here.
     */
    fun clearAll() {
        localDataSource.clear()
        localBannerDataSource.clear()
        cacheIsDirty = true
        placementCacheIsDirty = true
    }

    /**
     * Delegates entirely to AdRepository2.instance; nothing is cached or saved here.
     */
    @Throws(JSONException::class)
    fun generateShareLink(
        adId: Int, target: String
    ): Observable<ShareLinkResult>  = AdRepository2.instance.createShareLink(adId, target)

    /**
     * Always fetches remotely; single ads neither read nor fill the local cache.
     */
    override fun getAd(
        adId: Int, from: String, callback: AdDataSource.GetAdCallback
    ) {
        getAdFromRemoteDataSource(adId, from, callback)
    }

    override fun getAdList(
        from: String, callback: AdDataSource.LoadAdListCallback
    ) {
        // A remote load happens when nothing is cached, or when the flag or remote expiry marks
        // the cache dirty. Otherwise the local store answers directly.
        if (localDataSource.isEmpty() || cacheIsDirty) {
            getAdListFromRemoteDataSouce(from, callback)
        } else {
            localDataSource.getAdList(from, callback)
        }
    }

    /**
     * Always hits remote, whatever the cache state. On success the caller is answered from the
     * local store after saving. On failure nothing is saved and the dirty flag keeps its value.
     */
    fun getAdListFromRemoteDataSouce(
        from: String, callback: AdDataSource.LoadAdListCallback
    ) {
        remoteDataSource.getAdList(from, object : AdDataSource.LoadAdListCallback {
            override fun onDataNotAvailable(throwable: Throwable) {
                callback.onDataNotAvailable(throwable)
            }

            override fun onAdListLoaded(
                adList: List<Ad>, tabs: List<Tab>
            ) {
                cacheIsDirty = false
                localDataSource.saveTabList(tabs)
                localDataSource.saveAdList(adList)

                // calculate rewards and save them
                try {
                    // Only ads the user can still act on are counted: not completed, status NONE
                    // or NORMAL, and call-to-action enabled. The list is read back from the local
                    // store, so it reflects what saveAdList kept.
                    val rewardList = localDataSource.getAdListWithSync().asSequence().filter {
                        !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) && it.isCallToActionEnabled
                    }
                    // Groups by reward type id and sums accumulableReward per group; groupBy never
                    // yields an empty group, so reduce cannot fail. Each result is ((typeId, ads),
                    // sum), which is why the id is read as it.first.first below. Example: type 1
                    // ads worth 100 and 50 plus a type 2 ad worth 30 give sums 150 and 30.
                    val rewardSum = rewardList.groupBy { it.rewardTypeId }.toList().map {
                        it to it.second.asSequence().map { it.accumulableReward }.reduce { acc, i -> acc + i }
                    }
                    val jsonObj = JSONObject()
                    rewardSum.forEach {
                        // Types the registry cannot find, or that give a null JSON key, are left
                        // out of the stored totals.
                        RewardRegistry.instance.findRewardTypeById(it.first.first)?.toJsonString()
                            ?.let { key ->
                                jsonObj.put(key, it.second)
                            }
                    }
                    // Overwrites the previous totals; getTotalValidRewardsImpl parses this string
                    // back into a map.
                    PrefsStore.accessor.putString(TOTAL_VALID_REWARDS, jsonObj.toString())
                } catch (e: Exception) {
                    // A failure in the totals step is only logged, so the ad list is still
                    // delivered below and the previously stored totals remain.
                    Logger.error(e.message)
                }


                // The caller gets what the local store returns for this from value, not adList
                // from the remote callback.
                localDataSource.getAdList(from, callback)
            }
        })
    }

    /**
     * Same cache decision as getAdList, but as an Observable.
     */
    fun getAds(from: String): Observable<Ads> {
        return if (localDataSource.isEmpty() || cacheIsDirty) {
            getAdsRemoteDataSource(from)
        } else {
            // Observable.just reads localDataSource.ads at call time, not at subscription.
            Observable.just(localDataSource.ads)
        }
    }

    /**
     * Placements use their own flag, which is not tied to remote expiry.
     */
    override fun getPlacementList(callback: AdDataSource.LoadPlacementListCallback) {
        if (localDataSource.isPlacementEmpty() || placementCacheIsDirty) {
            getPlacementListFromRemote(callback)
        } else {
            localDataSource.getPlacementList(callback)
        }
    }

    /**
     * Reads only the local store and never triggers a remote load, even when the cache is empty or
     * dirty.
     */
    override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2) {
        localDataSource.getCachedAdList(tabSlug, callback)
    }

    /**
     * Builds the list for one tab from cached ads. Banner entities are added only when the user's
     * logic list is enabled; otherwise the banner list is empty.
     */
    fun getListEntity(tabSlug: String): Observable<ListEntity> {
        val ads = localDataSource.getCachedAdList(tabSlug)
        return if (!OfferWallSdk.instance.userInfo.isLogicListEnabled()) {
            ads.map {
                ListEntity(
                    it.first,
                    it.second,
                    emptyList()
                )
            }
        } else {
            val banners = getBanners()
            // zip emits only once both sources have emitted. getBanners turns its errors into an
            // empty list, so a banner failure yields a ListEntity without banners instead of
            // failing the stream.
            Observable.zip<Pair<List<Ad>, List<Tag>>, List<Banner>, ListEntity>(
                ads, banners, BiFunction { pair, banners ->
                    ListEntity(
                        pair.first,
                        pair.second,
                        createBannerEntities(pair.first, banners)
                    )
                }
            )
        }
    }

    /**
     * Like getListEntity, but over the whole ad set from getAds, which may load remotely, and with
     * popup entities instead of banner entities.
     */
    fun getListPagerEntity(from: String): Observable<ListPagerEntity> {
        val ads = getAds(from)
        return if (!OfferWallSdk.instance.userInfo.isLogicListEnabled()) {
            ads.map {
                ListPagerEntity(it.ads, it.tabs, emptyList())
            }
        } else {
            val banners = getBanners()
            val popups = getPopups()
            // Banners are subscribed as part of the zip, so getBanners may fetch and cache them,
            // but the entity is built from ads, tabs and popups only. zip waits for all three
            // sources before emitting.
            Observable.zip<Ads, List<Banner>, List<Popup>, ListPagerEntity>(
                ads, banners, popups, Function3 { it, _, popups ->
                    ListPagerEntity(
                        it.ads,
                        it.tabs,
                        createPopupEntities(it.ads, popups)
                    )
                }
            )
        }

    }

    /**
     * Wraps the caller's callback and forwards both outcomes unchanged.
     */
    private fun getAdFromRemoteDataSource(
        adId: Int, from: String, callback: AdDataSource.GetAdCallback
    ) {
        remoteDataSource.getAd(adId, from, object : AdDataSource.GetAdCallback {
            override fun onAdLoaded(ad: Ad?) {
                callback.onAdLoaded(ad)
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                callback.onDataNotAvailable(throwable)
            }
        })
    }

    private fun getAdsRemoteDataSource(from: String): Observable<Ads> {
        // Saving and the totals step run inside map, so they happen on each emission of the remote
        // Observable, on the thread it emits on.
        return remoteDataSource.getAds(from).map {
            cacheIsDirty = false
            localDataSource.saveTabList(it.tabs)
            localDataSource.saveAdList(it.ads)
            try {
                val rewardList = localDataSource.getAdListWithSync().asSequence().filter {
                    !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) && it.isCallToActionEnabled
                }
                val rewardSum = rewardList.groupBy { it.rewardTypeId }.toList().map {
                    it to it.second.asSequence().map { it.accumulableReward }.reduce { acc, i -> acc + i }
                }
                val jsonObj = JSONObject()
                rewardSum.forEach {
                    RewardRegistry.instance.findRewardTypeById(it.first.first)?.toJsonString()?.let { key ->
                        jsonObj.put(key, it.second)
                    }
                }
                PrefsStore.accessor.putString(TOTAL_VALID_REWARDS, jsonObj.toString())
            } catch (e: Exception) {
                Logger.error(e.message)
            }
            // The emitted Ads come from the local store after saving, not from the remote
            // response.
            localDataSource.ads
        }
    }

    private fun getPlacementListFromRemote(callback: AdDataSource.LoadPlacementListCallback) {
        remoteDataSource.getPlacementList(object : AdDataSource.LoadPlacementListCallback {
            override fun onDataNotAvailable(throwable: Throwable) {
                callback.onDataNotAvailable(throwable)
            }

            override fun onPlacementListLoaded(placementList: List<Placement>) {
                // The flag is cleared only on success, so after a failed load the next call
                // retries remotely.
                placementCacheIsDirty = false
                localDataSource.savePlacementList(placementList)
                // As with the ad list, the caller receives placements read back from the local
                // store.
                localDataSource.getPlacementList(callback)
            }
        })
    }

    private fun getPopups(): Observable<List<Popup>> {
        // Popups are fetched remotely on every call and never cached; the list is sorted with the
        // highest priority first.
        return remoteLogicListDataSource.getPopups().map {
            it.popups
                .sortedWith(POPUP_PRIORITY_DESC)
        }.onErrorReturn {
            // Errors become an empty list, so the zip in getListPagerEntity still emits ads.
            Logger.error("Repository getPopups Error : ${it.message}")
            emptyList()
        }
    }

    private fun getBanners(): Observable<List<Banner>> {
        // Banners are fetched remotely only while the local banner store reports null; otherwise
        // the stored banners are emitted.
        return if (localBannerDataSource.isNull()) {
            remoteLogicListDataSource.getBanners().map {
                localBannerDataSource.saveBanners(it)
                // Emits what the local store holds after saving, rather than the remote response.
                localBannerDataSource.banners
            }
        } else {
            Observable.just(localBannerDataSource.banners)
        }.onErrorReturn {
            // Covers both branches. On error nothing is saved, so the next call tries remote
            // again.
            Logger.error("Repository getBanners Error : ${it.message}")
            emptyList()
        }
    }

    /**
     * Turns visible popups into display entities and drops any whose campaign has no usable ad.
     */
    private fun createPopupEntities(
        ads: List<Ad>, popups: List<Popup>
    ): List<PopupEntity> =
        if (popups.isEmpty()) {
            emptyList()
        } else {
            popups.mapNotNull {
                if (!it.isVisible) return@mapNotNull null
                // With a campaign id, the popup needs a matching ad whose call-to-action is
                // enabled, and the return@mapNotNull lines drop it otherwise. Without a campaign
                // id, ad stays null.
                val ad = it.campaignId?.let { campaignId ->
                    ads.find { ad -> ad.campaignId == campaignId }.let { ad ->
                        if (ad == null) return@mapNotNull null
                        if (!ad.isCallToActionEnabled) return@mapNotNull null
                        // ads with show status -1 are only shown on tester popups
                        if (ad.showStatus == -1 && it.showStatus != ShowStatus.TESTER) return@mapNotNull null
                        ad
                    }
                }
                // When ad is null, the landing url is kept unchanged.
                val landingUrl = ad.replaceLandingUrl(it.landingUrl)
                when (it.popupDisplayTypeId) {
                    PopupDisplayType.POPUP_IMAGE_ONLY -> it.toImagePopupEntity(landingUrl)
                    // AD_RESOURCE needs an ad, so such a popup without a campaign id is dropped;
                    // any other display type is dropped too.
                    PopupDisplayType.AD_RESOURCE -> ad?.let { foundAd -> it.toAdPopupEntity(foundAd, landingUrl) }
                    else -> null
                }
            }
        }

    /**
     * Same filtering and mapping as createPopupEntities, applied to banners and their display
     * types.
     */
    private fun createBannerEntities(
        ads: List<Ad>, banners: List<Banner>
    ): List<BannerEntity> =
        if (banners.isEmpty()) {
            emptyList()
        } else {
            banners.mapNotNull {
                if (!it.isVisible) return@mapNotNull null
                val ad = it.campaignId?.let { campaignId ->
                    ads.find { ad -> ad.campaignId == campaignId }.let { ad ->
                        if (ad == null) return@mapNotNull null
                        if (!ad.isCallToActionEnabled) return@mapNotNull null
                        // ads with show status -1 are only shown on tester banners
                        if (ad.showStatus == -1 && it.showStatus != ShowStatus.TESTER) return@mapNotNull null
                        ad
                    }
                }
                val landingUrl = ad.replaceLandingUrl(it.landingUrl)
                when (it.bannerDisplayTypeId) {
                    BannerDisplayType.POPUP_IMAGE_ONLY -> it.toImageBannerEntity(landingUrl)
                    BannerDisplayType.AD_RESOURCE -> ad?.let { foundAd -> it.toAdBannerEntity(foundAd, landingUrl) }
                    else -> null
                }
            }
        }

    // fills the "{ad_id}" placeholder of a landing url with the ad's id
    private fun Ad?.replaceLandingUrl(landingUrl: String) = this?.let {
        // Replaces every occurrence. Example: for ad id 42, "offer?id={ad_id}" becomes
        // "offer?id=42". A null receiver falls through the elvis and returns landingUrl as given.
        if (landingUrl.contains("{ad_id}")) {
            return@let landingUrl.replace("{ad_id}", "${it.id}")
        } else {
            landingUrl
        }
    } ?: landingUrl

    // stored totals are reused until the tooltip expiry time, otherwise the ad list is reloaded
    fun getTotalValidRewards(callBack: (Map<RewardType, Int>) -> Unit) {
        val prefsAccessor = PrefsStore.accessor
        // Stored JSON is reused only when it is present and the tooltip expiry, read with 0 as
        // default, is not before current server time. When no expiry is stored, 0 is earlier than
        // the server time, so the totals are reloaded.
        if (prefsAccessor.getString(TOTAL_VALID_REWARDS) != null // not null
            && prefsAccessor.getLong(TOOL_TIP_EXPIRED_AT, 0) >= OfferwallSdk.currentServerTimeMillis
        ) {
            callBack.invoke(getTotalValidRewardsImpl())
        } else {
            // Cleared before reloading, so a failed reload cannot leave outdated totals to be
            // reused.
            prefsAccessor.putString(TOTAL_VALID_REWARDS, null)
            // Goes straight to remote and skips the cache check, so the totals are always
            // rewritten on success.
            getAdListFromRemoteDataSouce("tooltip",
                object : AdDataSource.LoadAdListCallback {
                    override fun onDataNotAvailable(throwable: Throwable) {
                        // On failure the callback still runs, but it reads the preference cleared
                        // above instead of fresh totals.
                        callBack.invoke(getTotalValidRewardsImpl())
                    }

                    override fun onAdListLoaded(
                        adList: List<Ad>,
                        tabs: List<Tab>
                    ) {
                        callBack.invoke(getTotalValidRewardsImpl())
                    }
                }
            )
        }
    }

    /**
     * Keys that RewardType.fromJson does not recognise are skipped.
     */
    fun getTotalValidRewardsImpl(): Map<RewardType, Int> {
        val map = mutableMapOf<RewardType, Int>()
        try {
            val jsonStr = PrefsStore.accessor.getString(TOTAL_VALID_REWARDS)
            val json = JSONObject(jsonStr)
            json.keys().forEach { key ->
                RewardType.fromJson(key)?.let {
                    map[it] = json.getInt(key)
                }
            }
        } catch (e: Exception) {
            // On any exception the entries collected so far are returned, which is an empty map
            // when the stored string cannot be parsed at all.
            Logger.error(e.message)
        }
        return map
    }

    companion object {
        /**
         * Compares rhs against lhs, so higher priority comes first: priorities 5, 1, 3 sort as 5,
         * 3, 1. sortedWith keeps equal priorities in their original order.
         */
        private val POPUP_PRIORITY_DESC =
            Comparator<Popup> { lhs, rhs -> rhs.priority.compareTo(lhs.priority) } // descending order
    }
}
