/*
 * Response envelope that Gson maps for the Review03 request. Every field is nullable, and
 * Review03Converter reads only data, the product list.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.RawProductItem

data class Review03Response(
    @SerializedName("returnCode"   ) val returnCode   : String?,
    @SerializedName("message"      ) val message      : String?,
    @SerializedName("subMessages"  ) val subMessages  : Any?,
    @SerializedName("messageType"  ) val messageType  : Any?,
    @SerializedName("dataCount"    ) val dataCount    : Int?,
    @SerializedName("data"         ) val data         : List<RawProductItem>?
)
