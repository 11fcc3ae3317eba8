package com.renlavel.on.lotteplus.retrofit.model

import com.google.gson.annotations.SerializedName

/** The answer of the Kakao local API's coordinate-to-address call: the addresses found. */
data class KakaoAddressResponse(
    val documents: List<Document>? = null,
) {
    data class Document(
        val address: Address? = null,
        @SerializedName("road_address")
        val roadAddress: Address? = null,
    )

    data class Address(
        @SerializedName("address_name")
        val addressName: String? = null,
    )
}
