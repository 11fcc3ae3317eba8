/*
 * Loads ads, placements and tags from the remote content and ad repositories and hands the results
 * to callbacks or, in getAds, down an Observable. Each ad-list response also writes shared
 * preferences: the ad-list and tooltip expiry times from response headers, and a tag timestamp
 * that decides whether getTagList runs again. isExpired reads the stored ad-list expiry, so it
 * only reflects a fetch after getAdList or getAds has stored that header.
 */
package co.vellezo.offerwall.data.source.remote

import android.annotation.SuppressLint
import co.vellezo.offerwall.data.AdList
import co.vellezo.offerwall.data.Ads
import co.vellezo.offerwall.data.PlacementList
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.RemoteAdDataSource
import io.reactivex.Observable
import offerwall.api.AdRepository2
import offerwall.api.ContentRepository
import offerwall.core.OfferWallSdk
import offerwall.core.OfferwallSdk
import offerwall.core.PrefsStore
import offerwall.core.PrefsStore.PrefsAccessor.PrefKey.AD_LIST_EXPIRED_AT
import offerwall.core.PrefsStore.PrefsAccessor.PrefKey.TAG_LAST_UPDATED_AT
import offerwall.core.PrefsStore.PrefsAccessor.PrefKey.TOOL_TIP_EXPIRED_AT
import app.util2.DateUtils
import retrofit2.Response
import offerwall.storage.TagStorage
import java.text.SimpleDateFormat

internal class CSServerAdDataSource : RemoteAdDataSource {

    /**
     * Resolved on first use by getTagList, and the SDK context must be non-null by then or the !!
     * throws.
     */
    private val pref by lazy { TagStorage.preferences(OfferWallSdk.instance.context!!) }

    override fun fetchTagList() {
        // Tags are requested here only when no timestamp has been stored yet. Later refreshes come
        // from the header check in the ad-list methods.
        if (PrefsStore.accessor.getString(TAG_LAST_UPDATED_AT) == null) {
            getTagList()
        }
    }

    @SuppressLint("CheckResult")
    override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {

        // The subscription is not kept, so the request cannot be cancelled, and a null ad reaches
        // neither callback.
        AdRepository2.instance.getAd(adId, from).subscribe(
            { ad ->
                ad?.let { callback.onAdLoaded(ad) }
            },
            { error ->
                callback.onDataNotAvailable(error)
            }
        )

    }


    @SuppressLint("CheckResult")
    override fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) {
        ContentRepository.fetchAds(from).subscribe(
            { response: Response<AdList> ->

                response.headers().get("X-Expired-At")?.let {
                    // The pattern's Z expects a numeric offset such as +0900, and the parsed
                    // instant is stored as epoch milliseconds.
                    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(it)

                    PrefsStore.accessor.putLong(AD_LIST_EXPIRED_AT, date.time)
                }

                response.headers().get("X-Tooltip-Expired-At")?.let {
                    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(it)

                    PrefsStore.accessor.putLong(TOOL_TIP_EXPIRED_AT, date.time)
                }

                // A missing header reads as null, so any stored stamp differs and tags are
                // fetched. The stamp is written only after a successful tag fetch, so a failed
                // fetch is retried on the next list load.
                if (PrefsStore.accessor.getString(TAG_LAST_UPDATED_AT) != response.headers().get("X-Tag-Last-Updated-At")) {
                    getTagList()
                }

                // The header values above are stored even when the status is unsuccessful, and
                // then the callback gets a Throwable with no message.
                if (response.isSuccessful) {
                    response.body()?.let {
                        callback.onAdListLoaded(it.ads, it.tabs)
                    }

                } else {
                    callback.onDataNotAvailable(Throwable())
                }
            },
            { error ->
                callback.onDataNotAvailable(error)
            }
        )
    }

    override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2) {
        // Intentionally empty.
    }

    override fun getAds(from: String): Observable<Ads> {
        return ContentRepository.fetchAds(from)
            .map { response ->
                response.headers().get("X-Expired-At")?.let {
                    val date = DateUtils.instance.parseDate(it)

                    PrefsStore.accessor.putLong(AD_LIST_EXPIRED_AT, date.time)
                }

                response.headers().get("X-Tooltip-Expired-At")?.let {
                    val date = DateUtils.instance.parseDate(it)

                    PrefsStore.accessor.putLong(TOOL_TIP_EXPIRED_AT, date.time)
                }

                val headerTagUpdatedAt = response.headers().get("X-Tag-Last-Updated-At")
                if (PrefsStore.accessor.getString(TAG_LAST_UPDATED_AT) != headerTagUpdatedAt) {
                    getTagList()
                }

                if (response.isSuccessful) {
                    response.body()?.let {
                        return@map Ads(it.ads, it.tabs)
                    }
                } else {
                    // Turns an unsuccessful status into an Observable error, after the header
                    // values above have already been stored.
                    throw Exception("response is not successful")
                }
            }
    }

    override fun getPlacementList(callback: AdDataSource.LoadPlacementListCallback) {
        ContentRepository.fetchPlacements().subscribe(
            { response: Response<PlacementList> ->
                if (response.isSuccessful) {
                    response.body()?.let {
                        // A successful response with no body calls no callback.
                        callback.onPlacementListLoaded(it.placements)
                    }
                } else {
                    callback.onDataNotAvailable(Throwable())
                }

            },
            { error ->
                callback.onDataNotAvailable(error)
            }
        )
    }

    fun getTagList() {
        AdRepository2.instance.getTags().subscribe(
            { tagList ->
                TagStorage.saveTags(pref, tagList.tags)
                // The stamp is written only after saveTags returns, so it is never stored for a
                // batch whose save threw.
                PrefsStore.accessor.putString(TAG_LAST_UPDATED_AT, tagList.lastUpdatedAt)
            },
            { error ->
                // errors are ignored
            }
        )
    }

    override fun isExpired(): Boolean {
        // With no stored expiry, the default 0 makes any positive server time count as expired.
        // For example, a stored 1000 and a server time of 1500 gives true.
        return OfferwallSdk.currentServerTimeMillis > PrefsStore.accessor.getLong(AD_LIST_EXPIRED_AT, 0)
    }
}
