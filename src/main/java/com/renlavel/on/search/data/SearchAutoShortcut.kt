/*
 * Models one autocomplete shortcut read by Gson, with every field optional and null by default.
 * urlEventInvoker and mallNo sit outside the constructor, so equality and copy ignore them, and a
 * consumer sets them after parsing.
 */
package com.renlavel.on.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchAutoShortcut(
    @SerializedName("displayText")
    val displayText: String? = null,
    @SerializedName("displayType")
    val displayType: String? = null,
    @SerializedName("mLandingUrl")
    val mLandingUrl: String? = null,
    @SerializedName("mLogoUrl")
    val mLogoUrl: String? = null,
    @SerializedName("keyword")
    val keyword: String? = null,
    @SerializedName("searchKeyword")
    val searchKeyword: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("priority")
    val priority: String? = null,
) {

    var urlEventInvoker: ((String) -> Unit)? = null
    var mallNo: String = ""

}
