package app.network.api

import com.renlavel.on.retrofit.model.AdBaseResModel

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Leading slashes make both paths absolute from the base URL's host, dropping any path in the base
 * URL; deviceType defaults to the Android value.
 */
interface AdApi {

    /**
     * @param invId inventory Id (String)
     * @param deviceType 디바이스 타입 (String)
     */
    @GET("/adv/v1/adReq/bannerAd")
    suspend fun getBannerAd2(
        @Query("invId") invId: String,
        @Query("deviceType") deviceType: String = "MA_Android"
    ): AdBaseResModel

    /**
     * @param invId inventory Id (String)
     * @param deviceType 디바이스 타입 (String)
     */
    @GET("/adv/v1/adReq/bannerAdsAd")
    suspend fun getBannerCardMotionAd(
        @Query("invId") invId: String,
        @Query("deviceType") deviceType: String = "MA_Android"
    ): AdBaseResModel

}
