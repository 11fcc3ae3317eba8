/*
 * Posts a user event body to a URL chosen per call, with the key in the x-api-key header, and
 * emits the parsed response.
 */
package app.network.api

import com.renlavel.on.moloco.UserEventRequest
import com.renlavel.on.moloco.UserEventResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface UserEventApi {

    /**
     * Because key comes first and has a default, callers that omit it must name the url and
     * reqData arguments.
     */
    @POST
    fun postUserEvent(
        @Header("x-api-key") key: String = "YOUR_API_KEY",
        @Url url: String,
        @Body reqData: UserEventRequest
    ): Observable<UserEventResponse>

}
