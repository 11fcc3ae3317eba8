package com.renlavel.on.sample.retrofit.other

import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The sample screen's API test call (sent to the base URL SampleViewModel sets). The path is this
 * project's choice: nothing in the app names it.
 */
interface SampleRequestInterface {
    @GET("android")
    fun getData(): Observable<List<Android>>
}
