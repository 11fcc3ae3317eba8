package com.renlavel.on.sample.retrofit.other

import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The sample screen's mock-server test call (sent to the base URL SampleViewModel sets). The path
 * is this project's choice: nothing in the app names it.
 */
interface SampleRequestMockyInterface {
    @GET("products")
    fun getData(): Observable<List<SampleJacksonProduct>>
}
