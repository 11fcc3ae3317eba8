/*
 * Gson-mapped model for a response whose data holds a title, remarks and a list of tab entries,
 * each with its own product list and an optional more-view button, next to dataCount, message
 * fields, returnCode and subMessages. Every field is nullable, so a missing JSON key arrives as
 * null and readers must null-check each level; lists can also hold null elements. @Keep keeps the
 * classes from being removed or renamed by the shrinker, so the @SerializedName mapping still
 * applies in release builds.
 */
package com.renlavel.on.retrofit.converter.converters.async

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

@Keep
@StabilityInferred(parameters = 0)
data class PdTabN03Response(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("dataCount")
    val dataCount: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageType")
    val messageType: Any?,
    @SerializedName("returnCode")
    val returnCode: String?,
    @SerializedName("subMessages")
    val subMessages: List<String?>?
) {
    /**
     * Both tabList and its entries are nullable, so consumers must handle an absent list as well
     * as null entries inside it.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class Data(
        @SerializedName("tabList")
        val tabList: List<TabItem?>?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("remarks")
        val remarks: String?,
    ) {
        @Keep
        @StabilityInferred(parameters = 0)
        data class TabItem(
            @SerializedName("tabNm")
            val tabNm: String?,
            @SerializedName("tabSubNm")
            val tabSubNm: String?,
            @SerializedName("tabImgUrl")
            val tabImgUrl: String?,
            @SerializedName("tabApi")
            val tabApi: String?,
            @SerializedName("productList")
            val productList: List<RawProductItem?>?,
            @SerializedName("moreViewButton")
            val moreViewButton: MoreViewButton?,
        ) {
            /**
             * blank is a nullable Boolean, so a missing key leaves it null rather than false.
             */
            @Keep
            @StabilityInferred(parameters = 1)
            data class MoreViewButton(
                @SerializedName("text")
                val text: String?,
                @SerializedName("boldText")
                val boldText: String?,
                @SerializedName("url")
                val url: String?,
                @SerializedName("blank")
                val blank: Boolean?,
            )
        }
    }
}
