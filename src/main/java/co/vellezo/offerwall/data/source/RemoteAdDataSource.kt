// Stands in for the offerwall SDK's co.vellezo.offerwall.data.source.RemoteAdDataSource: the
// server side of AdRepository (CSServerAdDataSource). Beside AdRepository (not in stubs/) because it
// hands on Ads.
package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.data.Ads
import io.reactivex.Observable

interface RemoteAdDataSource : AdDataSource {

    fun fetchTagList()

    fun getAds(from: String): Observable<Ads>

    /**
     * True once the server's ad list has passed its expiry time.
     */
    fun isExpired(): Boolean
}
