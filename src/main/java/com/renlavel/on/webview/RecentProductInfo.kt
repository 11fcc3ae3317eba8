/*
 * Holds the recently viewed products response, which Gson fills through the SerializedName keys,
 * and reduces it to a single image URL with getRecentImageUrl.
 */
package com.renlavel.on.webview

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import util.ListUtils

@Keep
@StabilityInferred(parameters = 0)
data class RecentProductInfo (
    @SerializedName("data")
    val data : Data?,
    @SerializedName("dataCount")
    val dataCount : Int?,
    @SerializedName("message")
    val message : String?,
    @SerializedName("messageType")
    val messageType : Any?,
    @SerializedName("returnCode")
    val returnCode : String?,
    @SerializedName("subMessages")
    val subMessages : Any?
){
    @Keep
    @StabilityInferred(parameters = 0)
    data class Data (
        @SerializedName("imageList") val imageList: List<ImageList>?,
        @SerializedName("totalCount") val totalCount: Int?
    ){
        @Keep
        @StabilityInferred(parameters = 1)
        data class ImageList(
            @SerializedName("sitmNo") val sitmNo: String?,
            @SerializedName("imgUrl") val imgUrl: String?,
        )
    }

    /**
     * 최근 본 상품 목록에서 상품의 이미지 url을 리턴한다.
     */
    fun getRecentImageUrl(): String? {
        // The returns inside these inline run blocks leave getRecentImageUrl itself, so once
        // imageList is non-null the result is whatever the element lookup below yields, even null.
        data?.run {
            imageList?.run {
                return ListUtils.elementOrNull(imageList)?.imgUrl
            }
        }

        // Reached only when data or imageList is null.
        return null
    }
}
