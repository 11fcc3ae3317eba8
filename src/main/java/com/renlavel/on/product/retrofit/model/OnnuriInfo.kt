/*
 * Immutable data class of nullable strings and string lists, read by Gson, where three of the text
 * fields sit beside lists named as their highlights.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnnuriInfo(
    @SerializedName("imgUrl")
    val imgUrl: String?,
    @SerializedName("linkUrl")
    val linkUrl: String?,
    @SerializedName("notPurMsgHighlight")
    val notPurMsgHighlight: List<String>?,
    @SerializedName("notPurchaseMessage")
    val notPurchaseMessage: String?,
    @SerializedName("purMsgHighlight")
    val purMsgHighlight: List<String>?,
    @SerializedName("purchaseMessage")
    val purchaseMessage: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("subTitleHighlight")
    val subTitleHighlight: List<String>?,
    @SerializedName("title")
    val title: String?
)
