/*
 * Wraps several optional API services behind suspend calls and parses JSON responses into
 * caller-given types, with a new Gson each time. Calls that go to a missing optional service
 * return null without making a request. fetchWithFallback and fetchShopDetail pick which service
 * to use from the URL: either its host or whether a route path was given.
 */
package app.event

import android.net.Uri
import server.ServerUrlProvider
import network.NetworkModule
import app.network.api.AdApi
import app.network.api.VelriToApi as ReviewApi
import app.network.api.ShopApi
import app.network.api.UrlApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renlavel.on.retrofit.model.AdBaseResModel
import com.renlavel.on.retrofit.model.RequestReviewData
import com.renlavel.on.retrofit.model.ReviewData
import com.renlavel.on.retrofit.model.TabDetail
import java.lang.reflect.Type
import java.net.URL

class ShopRepository(
    val mainRequestService: ShopApi,
    val reviewService: ReviewApi? = null,
    val hostRegistry: NetworkModule? = null
    ,
    val dataService: UrlApi? = null,
    val adService: AdApi? = null,
    private val backupDataService: UrlApi? = null
) {
    suspend fun fetchAd(url: String): AdBaseResModel? {
        return adService?.getBannerAd2(url)
    }

    suspend fun fetchAdAlternate(url: String): AdBaseResModel? {
        return adService?.getBannerCardMotionAd(url)
    }

    suspend fun <T> fetchParsed(url: String, type: Class<T>): T? {
        // Returns null without a request when reviewService is absent; postAndParse follows the
        // same rule.
        reviewService ?: return null
        return Gson().fromJson(reviewService.fetchJsonFromUrl(url), type)
    }

    suspend fun fetchMainRequest(route: String): TabDetail {
        return mainRequestService.getUrlTabDetail(route)
    }

    suspend fun <T> fetchParsedObject(url: String, type: Class<T>): T? {
        return Gson().fromJson(mainRequestService.getUrlJsonObject(url), type)
    }

    suspend fun <T> fetchWithFallback(url: String, type: Class<T>): T? {
        // The URL constructor throws MalformedURLException for an unparseable string, so a bad url
        // fails here before any service is chosen.
        val sourceHost = extractHost(url)
        val builtinDataHost = extractHost(ServerUrlProvider.getBaseUrl())
        val builtinShopHost = extractHost(ServerUrlProvider.getSubBaseUrl())
        // Branches are checked in order, so if the base and sub-base hosts are equal the
        // mainRequestService branch wins; a null reviewService or backupDataService yields null.
        return when {
            sourceHost == builtinDataHost -> Gson().fromJson(mainRequestService.getUrlJsonObject(url), type)
            sourceHost == builtinShopHost -> reviewService?.fetchJsonFromUrl(url)?.let { Gson().fromJson(it, type) }
            else -> backupDataService?.getUrlJsonObject(url)?.let { Gson().fromJson(it, type) }
        }
    }

    suspend fun fetchReview(payload: RequestReviewData): ReviewData? = reviewService?.getReviewData(payload)

    suspend fun fetchShopDetail(
        shopNo: String,
        dpshopNo: String?,
        groupNo: String?,
        shopRoutePath: String?
    ): TabDetail {
        // The route path is used only when hostRegistry and dataService both exist; otherwise the
        // built-in endpoint below is used.
        if (!shopRoutePath.isNullOrEmpty()
            && hostRegistry != null && dataService != null) {
            val netUrl = URL(shopRoutePath)
            // The base URL is set from the route's scheme and host before the request, which gets
            // only the path, plus ?query when present, such as /p?q=1.
            hostRegistry.setBaseUrl("${netUrl.protocol}://${netUrl.host}")
            return dataService.getUrlTabDetail(if (netUrl.query != null) "${netUrl.path}?${netUrl.query}" else netUrl.path)
        }
        val baseUri = Uri.parse("${ServerUrlProvider.getBaseUrl()}/m/display/shop/restSeltDpShopAppV2")
            .buildUpon()
            .appendPath(shopNo)
        // dpshopNo is sent as mallCd and groupNo as mnMallCd, each only when non-empty; shopNo is
        // appended as a path segment.
        if (!dpshopNo.isNullOrEmpty()) baseUri.appendQueryParameter("mallCd", dpshopNo)
        if (!groupNo.isNullOrEmpty()) baseUri.appendQueryParameter("mnMallCd", groupNo)
        return mainRequestService.getUrlTabDetail(baseUri.build().toString())
    }

    fun extractHost(url: String): String = URL(url).host

    suspend fun <T> postAndParse(url: String, body: JsonObject, type: Type): T? {
        reviewService ?: return null
        return Gson().fromJson<T>(reviewService.postJsonToUrl(url, body), type)
    }
}
