/*
 * Declares the Retrofit call for the bottom ad product, returned as an RxJava Observable.
 */
package app.product.api

import com.renlavel.on.product.retrofit.model.BottomADProductResModel
import com.renlavel.on.retrofit.model.BaseResModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

//bottomAD api
interface BottomAdApi {
    @GET
    fun getBottomAdProduct(
        @Header("X-Auth-Token") token: String,
        @Header("User-Agent") userAgent: String,
        @Url url : String,
    ): Observable<BaseResModel<BottomADProductResModel>>
}
