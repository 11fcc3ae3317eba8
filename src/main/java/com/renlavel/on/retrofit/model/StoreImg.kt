package com.renlavel.on.retrofit.model

import com.google.gson.annotations.SerializedName

/** The broadcasting store's images of a live item: its media (logo) URL and its image URL. */
data class StoreImg(
    @SerializedName("mediaUrl") val mediaUrl: String? = null,
    @SerializedName("imgUrl") val imgUrl: String? = null,
)
