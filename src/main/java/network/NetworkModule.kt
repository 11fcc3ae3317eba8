package network

import app.network.BaseUrlInterceptor
import io.reactivex.Observable
import retrofit2.Retrofit

/**
 * One configured API client: builds Retrofit services and points its host selector at a base URL
 * or session.
 */
class NetworkModule(
    private val retrofit: Retrofit,
    private val hostSelectionInterceptor: BaseUrlInterceptor,
) {
    /** How getApiObservable combines several calls. */
    enum class API_MODE { MODE_ZIP, MODE_MERGE, MODE_MERGE_DELAY_ERROR }

    fun <T> getApiService(service: Class<T>): T = retrofit.create(service)

    fun <T> createService(service: Class<T>): T = retrofit.create(service)

    /** Sends this module's calls to baseUrl instead of its default host. */
    fun setBaseUrl(baseUrl: String) {
        hostSelectionInterceptor.setCustomUrl(baseUrl)
    }

    /** Sends the session id with this module's calls. */
    fun updateHeader(sessionId: String) {
        hostSelectionInterceptor.setSid(sessionId)
    }

    /**
     * The calls combined: ZIP emits all results together as one list, MERGE emits each result as
     * it comes (stopping at the first error), MERGE_DELAY_ERROR reports errors after the rest.
     */
    fun <T : Any> getApiObservable(apis: List<Observable<T>>, mode: API_MODE): Observable<Any> = when (mode) {
        API_MODE.MODE_ZIP -> Observable.zip(apis) { results -> results.toList() }
        API_MODE.MODE_MERGE -> Observable.merge(apis).map { it }
        API_MODE.MODE_MERGE_DELAY_ERROR -> Observable.mergeDelayError(apis).map { it }
    }
}
