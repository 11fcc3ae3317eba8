/*
 * Sends the ad-related requests to the SDK's ad URL, and each call runs through
 * schedulerTransformer so its work happens on the IO scheduler and results arrive on the main
 * thread. The AdService is resolved in init from the endpoint the SDK reports at that moment, and
 * initService resolves it again from whatever endpoint is current. Each POST call starts from the
 * SDK's tracking parameters as a JSONObject, adds fields for that call, and sends the result as a
 * JSON body.
 */
package offerwall.api

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.FindChildAdResult
import co.vellezo.offerwall.data.Participate
import co.vellezo.offerwall.data.ShareLinkResult
import co.vellezo.offerwall.data.TagList
import io.reactivex.Observable
import network.ServiceLocator
import offerwall.core.OfferWallSdk
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

object AdRepository2 : RxSchedulerBase() {
    /** The repository itself, for callers that reach it as an instance. */
    val instance: AdRepository2 get() = this

    /**
     * Set by init before any method can run, so later calls find it assigned; each initService
     * call replaces it.
     */
    private lateinit var service: AdService
    /**
     * Public because PostbackRepository builds its body with the same media type.
     */
    val jsonMediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    init {
        initService()
    }

    fun initService() {
        val endpoint = OfferWallSdk.getEndpoint().adUrl
        service = ServiceLocator.instance.resolve(AdService::class.java, baseUrl = endpoint)
    }

    fun getTags(): Observable<TagList> {
        return service.getTags().compose(schedulerTransformer())
    }

    fun getAd(placementId: Int, from: String): Observable<Ad> {
        // is_click is "1" only when the ad is opened from the ad list
        return service.getAd(placementId, from, if (from == "ad_list") "1" else "0").compose(schedulerTransformer())
    }

    fun participate(placementId: Int): Observable<Participate> {
        val sdk = OfferWallSdk.instance
        val params = JSONObject(sdk.params.buildTrackingParams())
        // Extras with null values are skipped, and a non-null extra replaces a tracking parameter
        // that has the same key, because JSONObject.put overwrites.
        sdk.impressionBatch.extras.forEach { (k, v) -> v?.let { params.put(k, v) } }
        val body = RequestBody.create(jsonMediaType, params.toString())
        return service.participate(placementId, body).compose(schedulerTransformer())
    }

    fun sendImpressions(ads: List<JSONObject>): Observable<Unit> {
        val sdk = OfferWallSdk.instance
        val params = JSONObject(sdk.params.buildTrackingParams())
        // This is the same batch request id that agreeToTerms sends.
        params.put("request_id", sdk.impressionBatch.requestId)
        val array = JSONArray()
        // Ads are added in list order, so an empty list still sends "ads": [].
        ads.map { array.put(it) }
        params.put("ads", array)
        val body = RequestBody.create(jsonMediaType, params.toString())
        return service.sendImpressions(body).compose(schedulerTransformer())
    }

    fun agreeToTerms(): Observable<Unit> {
        val sdk = OfferWallSdk.instance
        val params = JSONObject(sdk.params.buildTrackingParams())
        params.put("request_id", sdk.impressionBatch.requestId)
        val body = RequestBody.create(jsonMediaType, params.toString())
        return service.agreeToTerms(body).compose(schedulerTransformer())
    }

    fun findChildAd(adId: Int): Observable<FindChildAdResult> {
        return service.findChildAd(adId).compose(schedulerTransformer())
    }

    fun createShareLink(adId: Int, target: String): Observable<ShareLinkResult> {
        val params = JSONObject(OfferWallSdk.instance.params.buildTrackingParams())
        params.put("ad_id", adId)
        // The extension toRequestBody builds the same JSON body as the RequestBody.create calls
        // above.
        val body = params.toString().toRequestBody(jsonMediaType)
        return service.createShareLink(target, body).compose(schedulerTransformer())
    }
}
