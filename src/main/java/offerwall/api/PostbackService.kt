/*
 * Retrofit declaration of the single SDK postback POST, which takes a raw request body.
 */
package offerwall.api

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PostbackService {
    @POST("api/postbacks/sdk")
    fun sendSdkPostback(@Body body: RequestBody): Observable<Unit>
}
