package com.renlavel.on.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can build this with a no-arg constructor; keys missing
 * from the JSON stay false or null.
 */
data class PackageIconConfig(
    @SerializedName("defaultIconUse")
    val defaultIconUse: Boolean = false,

    @SerializedName("testmode")
    val testmode: Boolean = false,              // 테스트 모드 여부

    @SerializedName("testMember")
    val testMember: List<String>? = null,       // 이벤트 테스트용 회원번호 리스트

    @SerializedName("eventIconList")
    val eventIconList: List<IconConfig>? = null,    // 이벤트아이콘 리스트

    @SerializedName("testEventIconList")
    val testEventIconList: List<IconConfig>? = null    // 테스트 이벤트아이콘 리스트
)
