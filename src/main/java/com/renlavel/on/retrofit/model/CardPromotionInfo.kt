/*
 * Styled text entry that Gson fills from the keys text, textColor and boldYn.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.annotations.SerializedName

data class CardPromotionInfo(
    @SerializedName("text") val text: String? = null,
    @SerializedName("textColor") val textColor: String? = null,
    @SerializedName("boldYn") val boldYn: String? = null,
) {
    /**
     * Only an exact "Y" gives true, so null, "y" or any other value give false.
     */
    val isBold : Boolean
        get() = this.boldYn == "Y"
}
