/*
 * Declares the notice check, delivered through an RxJava Single, and the shop preload JSON,
 * fetched by a suspend call with the caller's v value.
 */
package app.network.api

import com.google.gson.JsonElement
import com.renlavel.on.retrofit.model.NoticeCheckData

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface NoticeApi {

    @GET("/m/app/notice.json")
    fun getNoticeCheckData(): Single<NoticeCheckData>

    @GET("/display/json/preload/shop_APP_android_preload.json")
    suspend fun getShopPreloadJson(@Query("v") timeStamp: String): JsonElement

}
