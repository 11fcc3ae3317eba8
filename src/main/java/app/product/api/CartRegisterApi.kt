/*
 * Declares Retrofit calls that add items to the cart. A single item list returns an Observable,
 * and a list of lists is sent in one request returning a Single.
 */
package app.product.api

import com.renlavel.on.product.retrofit.model.MultiCartRegResponse
import com.renlavel.on.product.retrofit.model.RegistCartReqModel
import com.renlavel.on.product.retrofit.model.RegistCartResModel
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.BaseResModelNullable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface CartRegisterApi {
    /**
     * The leading slash resolves from the host root. The next path has none, so it is resolved
     * relative to the base URL's path.
     */
    @POST("/m/order/cart/registerCartItem")
    fun registCartItem(@Body registCartReqModel : List<RegistCartReqModel>): Observable<BaseResModel<RegistCartResModel>>

    /**
     * Each inner list is one group of request models.
     */
    @POST("m/order/cart/registerMultiCartItem")
    fun registMultiCartItem(@Body param: List<List<RegistCartReqModel>>) : Single<BaseResModelNullable<MultiCartRegResponse>>
}
