/*
 * Retrofit declarations for the offerwall endpoints, with paths relative to the base URL each
 * repository resolves this interface against: the ad URL in AdRepository2 and the content URL in
 * ContentRepository. getAds and getPlacements emit the whole Response, which lets callers read the
 * status and headers. The other calls emit only the parsed body, and an HTTP failure reaches the
 * subscriber as an error.
 */
package offerwall.api

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AdList
import co.vellezo.offerwall.data.Banners
import co.vellezo.offerwall.data.FindChildAdResult
import co.vellezo.offerwall.data.Participate
import co.vellezo.offerwall.data.PlacementList
import co.vellezo.offerwall.data.Popups
import co.vellezo.offerwall.data.ShareLinkResult
import co.vellezo.offerwall.data.TagList
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AdService {
    @GET("api/banners")
    fun getBanners(): Observable<Banners>

    @GET("api/popups")
    fun getPopups(): Observable<Popups>

    @GET("api/ads")
    fun getAds(@Query("from") from: String): Observable<Response<AdList>>

    @GET("api/tags")
    fun getTags(): Observable<TagList>

    @GET("api/placements")
    fun getPlacements(): Observable<Response<PlacementList>>

    /**
     * The placement id passed here fills the {id} path segment.
     */
    @GET("api/ads/{id}")
    fun getAd(@Path("id") placementId: Int, @Query("from") from: String, @Query("is_click") isClick: String): Observable<Ad>

    @POST("api/ads/{id}/participate")
    fun participate(@Path("id") placementId: Int, @Body body: RequestBody): Observable<Participate>

    @POST("api/ads/impression")
    fun sendImpressions(@Body body: RequestBody): Observable<Unit>

    @POST("api/uids/agreement")
    fun agreeToTerms(@Body body: RequestBody): Observable<Unit>

    @GET("api/ads/{id}/find_child_ad")
    fun findChildAd(@Path("id") adId: Int): Observable<FindChildAdResult>

    /**
     * target becomes a path segment, so its value picks the share endpoint.
     */
    @POST("api/share_links/{target}")
    fun createShareLink(@Path("target") target: String, @Body body: RequestBody): Observable<ShareLinkResult>
}
