/*
 * Holds the set list that Gson fills from the dpLnkDpTgtSetList key; it stays null when that key
 * is absent.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DpSet

data class VideoData(

    @SerializedName("dpLnkDpTgtSetList")
    var dpSetList: List<DpSet>? = null,
)
