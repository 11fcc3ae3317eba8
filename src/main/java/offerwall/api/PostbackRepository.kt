/*
 * Sends the SDK click postback as a JSON body, using a PostbackService that is resolved lazily
 * against the postback URL.
 */
package offerwall.api

import io.reactivex.Observable
import okhttp3.RequestBody
import org.json.JSONObject

object PostbackRepository : RxSchedulerBase() {

    fun getPostbackService() = postbackService.value

    fun sendClickPostback(clickKey: String): Observable<Unit> {
        val params = JSONObject()
        params.put("click_key", clickKey)
        val body = RequestBody.create(AdRepository2.jsonMediaType, params.toString())
        return getPostbackService().sendSdkPostback(body).compose(schedulerTransformer())
    }

    /**
     * PostbackServiceProvider is only invoked on the first getPostbackService call, and Kotlin's
     * default lazy makes that call synchronized.
     */
    private val postbackService: Lazy<PostbackService> = lazy(PostbackServiceProvider)
}
